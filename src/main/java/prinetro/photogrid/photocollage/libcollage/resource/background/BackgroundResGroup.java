/*
 * Collects the entries for the background group bar and a static page count for each group. The
 * constructor adds three built-in entries, then one icon entry for each material whose content
 * exists. It also appends one page count for each material folder it can list, rounded up to pages
 * of ten. The counts live in a static list that every new instance clears and rebuilds.
 */
package prinetro.photogrid.photocollage.libcollage.resource.background;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackgroundResGroup implements BMWBResProvider {
    private Context context;
    private int groupType;

    private List<BMWBRes> resources = new ArrayList<>();

    /**
     * Shared by all instances: indices 0 to 2 hold fixed counts for the built-in entries, and each
     * later index holds one count per listed material folder.
     */
    private static List<Integer> groupCounts = new ArrayList<>();

    /**
     * Types at or past the list size fall back to 2; before any instance is built the list is
     * empty, so every such type gives 2.
     */
    public static int getGroupCount(int groupType) {
        if (groupCounts.size() > groupType) {
            return groupCounts.get(groupType);
        } else {
            return 2;
        }
    }

    @Override
    public BMWBRes getRes(int index) {
        return resources.get(index);
    }

    /**
     * Both icon and image are tagged ASSERT here; callers holding file paths switch both to CACHE
     * so CacheBitmapRes decodes them from disk.
     */
    protected CacheBitmapRes createRes(Context context, String resName, String assertPath, String cachePath) {
        CacheBitmapRes res = new CacheBitmapRes();
        res.setContext(this.context);
        res.setName(resName);
        res.setIconFileName(assertPath);
        res.setIconType(BMWBRes.LocationType.ASSERT);
        res.setImageFileName(cachePath);
        res.setImageType(BMWBRes.LocationType.ASSERT);
        return res;
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    private void addGroupIcon(MaterialInfo groupInfo) {
        // Materials whose content is absent get no entry, so the entry list can be shorter than
        // the material list.
        if (groupInfo.isContentExist()) {
            CacheBitmapRes groupIconRes = createRes(context, groupInfo.getName() + "_group_icon",
                    groupInfo.getContentFilePath() + "/group_icon.pdata",
                    groupInfo.getContentFilePath() + "/group_icon.pdata");
            // CACHE makes CacheBitmapRes read the group_icon.pdata file from the material folder
            // for both icon and image.
            groupIconRes.setImageType(BMWBRes.LocationType.CACHE);
            groupIconRes.setIconType(BMWBRes.LocationType.CACHE);
            resources.add(groupIconRes);
        }
    }

    /**
     * Checks every character, so an empty name also counts as all digits.
     */
    private boolean isAllDigits(String name) {
        for (int i = name.length() - 1; i >= 0; i--) {
            if (!Character.isDigit(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public BackgroundResGroup(Context context, int groupType, List<MaterialInfo> groupIndices) {
        this.context = context;
        this.resources.clear();
        this.groupCounts.clear();
        groupCounts.add(3);
        groupCounts.add(2);
        groupCounts.add(2);
        if (this.groupType == 0) {
            //basic
            resources.add(createRes(this.context, "gradient",
                    "bg/total/gradient.png",
                    "bg/total/grid.png"));
            resources.add(createRes(this.context, "color",
                    "bg/total/color.png",
                    "bg/total/color.png"));
            resources.add(createRes(this.context, "dot",
                    "bg/total/basic.png",
                    "bg/total/basic.png"));
        }
        if (groupIndices != null) {
            for (MaterialInfo sticker : groupIndices) {
                addGroupIcon(sticker);
                // File.list gives null when the path is not a readable directory; such materials
                // add no page count.
                String[] fileList = new File(sticker.getContentFilePath()).list();
                if (fileList != null) {
                    int count = 0;
                    for (String file : fileList) {
                        // Only file names made purely of digits are counted as items of the group.
                        if (isAllDigits(file)) {
                            count++;
                        }
                    }

                    // Rounds up to whole pages of ten: 23 items give 2.3, truncated to 2, then
                    // raised to 3; exactly 20 gives 2; zero items give 0.
                    float pageF = count / 10.0f;
                    int page = (int) pageF;
                    if (pageF > page) {
                        page++;
                    }
                    groupCounts.add(page);
                }

            }
        }

    }

}
