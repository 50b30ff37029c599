/*
 * Builds the sticker group icons shown in the sticker bar and the page count of each group. The
 * constructor adds three built-in asset groups, then a cached icon for each available downloaded
 * material. At the same time it rebuilds a static page-count list: fixed counts for the built-ins,
 * then one count for each material whose folder can be listed, from its numeric file names.
 * getCount and getRes expose the icon list. getGroupCount reads the static list, so the most
 * recently built instance decides what every caller sees.
 */
package prinetro.photogrid.photocollage.libcollage.widget.sticker;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerGroupSource implements BMWBResProvider {
    /**
     * Static, so every new instance's constructor replaces the counts that getGroupCount returns
     * for all callers.
     */
    private static List<Integer> groupPageCounts = new ArrayList();
    private List<BMWBRes> resList = new ArrayList();
    private Context context;
    private int type;

    /**
     * Only available materials get an icon. Icon and image both point at group_icon.pdata in the
     * material's folder and are switched to CACHE, overriding the ASSERT types that createResource
     * sets.
     */
    private void addGroupIcon(MaterialInfo materialInfo) {
        if (materialInfo.isAvailable()) {
            StickerGroupRes groupRes = createResource(this.context, materialInfo.getUniqueName() + "_group_icon", materialInfo.getLocalPath() + "/group_icon.pdata", materialInfo.getLocalPath() + "/group_icon.pdata");
            groupRes.setImageType(BMWBRes.LocationType.CACHE);
            groupRes.setIconType(BMWBRes.LocationType.CACHE);
            this.resList.add(groupRes);
        }
    }

    /**
     * Scans from the last character and returns false at the first non-digit; an empty string
     * returns true.
     */
    private boolean isNumeric(String str) {
        int length = str.length();
        while (true) {
            int i = length - 1;
            if (i < 0) {
                return true;
            }
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
            length = i;
        }


    }

    /**
     * Falls back to 2 pages when i is past the end; with only the three built-in entries,
     * getGroupCount(5) returns 2. A negative i throws from get.
     */
    public static int getGroupCount(int i) {
        return groupPageCounts.size() > i ? ((Integer) groupPageCounts.get(i)).intValue() : 2;
    }

    @Override
    public int getCount() {
        return this.resList.size();
    }

    @Override
    public BMWBRes getRes(int i) {
        return (BMWBRes) this.resList.get(i);
    }

    public StickerGroupSource(Context context, int i, List<MaterialInfo> list) {
        this.context = context;
        this.resList.clear();
        // Cleared and refilled with 2, 3, 2, in the order the three built-in groups are added
        // below.
        groupPageCounts.clear();
        groupPageCounts.add(Integer.valueOf(2));
        groupPageCounts.add(Integer.valueOf(3));
        groupPageCounts.add(Integer.valueOf(2));
        if (this.type == 0) {
            this.resList.add(createResource(this.context, "emoji_0000", "stickers/emoji/icons/icon_1.png", "stickers/emoji/1.png"));
            this.resList.add(createResource(this.context, "heart_0000", "stickers/heart/icons/icon_1.png", "stickers/heart/1.png"));
            this.resList.add(createResource(this.context, "cute_0000", "stickers/cute/icons/icon_1.png", "stickers/cute/1.png"));
        }
        if (list != null) {
            for (MaterialInfo materialInfo : list) {
                addGroupIcon(materialInfo);
                int i2 = 0;
                // File.list returns null when the path is not a readable directory; then no page
                // count is added for this material.
                String[] list2 = new File(materialInfo.getLocalPath()).list();
                if (list2 != null) {
                    int length = list2.length;
                    int i3 = 0;
                    while (i2 < length) {
                        String str = list2[i2];
                        i2++;
                        // Only names made only of digits count as sticker files.
                        i3 = isNumeric(str) ? i3 + 1 : i3;
                    }
                    // pages of ten stickers, rounded up
                    float f = ((float) i3) / 10.0f;
                    int i4 = (int) f;
                    // Rounds up: 23 files give 2.3, truncated to 2, then raised to 3; 20 files
                    // give exactly 2; 0 files give 0.
                    if (f > ((float) i4)) {
                        i4++;
                    }
                    groupPageCounts.add(Integer.valueOf(i4));
                }
            }
        }



    }

    /**
     * Both icon and image are asset paths. The context comes from the field, which the constructor
     * sets before any call here.
     */
    protected StickerGroupRes createResource(Context context, String str, String str2, String str3) {
        StickerGroupRes groupRes = new StickerGroupRes();
        groupRes.setContext(this.context);
        groupRes.setName(str);
        groupRes.setIconFileName(str2);
        groupRes.setIconType(BMWBRes.LocationType.ASSERT);
        groupRes.setImageFileName(str3);
        groupRes.setImageType(BMWBRes.LocationType.ASSERT);
        return groupRes;
    }
}
