/*
 * Builds the sticker groups shown in the group strip and the number of sticker pages in each
 * group. The groups are four built-in asset stickers plus a cached icon for each material that has
 * content. The page counts are kept in a static list that all instances share, so each
 * construction resets it and getEntryCount answers for the list built most recently.
 */
package prinetro.photogrid.photocollage.libsquare.widget.sticker;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerGroupList implements BMWBResProvider {
    private Context context;
    private List<BMWBRes> resources = new ArrayList<BMWBRes>();
    /**
     * Page count for each group index: four fixed entries first, then one entry for each material
     * folder that could be listed.
     */
    private static List<Integer> entryCounts = new ArrayList<Integer>();
    private int type;

    public StickerGroupList(Context context, int type, List<MaterialInfo> makeList) {
        this.context = context;
        resources.clear();
        // Clearing the shared counts before refilling them keeps the list from growing each time a
        // new instance is built.
        entryCounts.clear();

        entryCounts.add(6);
        entryCounts.add(6);
        entryCounts.add(4);
        entryCounts.add(3);


        if (this.type == 0) {
            resources.add(createImageRes(context, "emoji_1", "sticker/emoji/emoji1.png", "sticker/emoji/emoji1.png"));
            resources.add(createImageRes(context, "emoji_2", "sticker/emoji/emoji2.png", "sticker/emoji/emoji2.png"));
            resources.add(createImageRes(context, "5tag", "sticker/5tag/tag1.png", "sticker/5tag/tag1.png"));
            resources.add(createImageRes(context, "tag", "sticker/tag/tag2.png", "sticker/tag/tag2.png"));
        }

        // A page count is added for every material whose root folder lists, whether or not
        // addGroupResource added an icon for it.
        if (makeList != null) {
            for (MaterialInfo info : makeList) {
                addGroupResource(info);
                File rootFile = new File(info.getRootPath());

                String[] tmp = rootFile.list();
                if (tmp != null) {
                    int count = 0;
                    for (String name : tmp) {
                        // Only names made up entirely of digits count as sticker entries.
                        if (isNumeric(name)) {
                            ++count;
                        }
                    }
                    // pages of ten stickers, rounded up
                    float fCount = ((float) count / 10.f);
                    int partCount = (int) fCount;
                    // Example: 23 numeric names give 2.3, which truncates to 2 and is raised to 3
                    // pages. Exactly 20 give 2.0 and stay at 2, and none give 0.
                    partCount = fCount > partCount ? partCount + 1 : partCount;
                    entryCounts.add(partCount);
                }
            }
        }
    }

    /**
     * Reads the group icon from group_icon.pdata under the material's root folder. The location is
     * switched to CACHE so that StickerImageRes decodes the icon from that file.
     */
    private void addGroupResource(MaterialInfo materialInfo) {
        if (materialInfo.hasContent()) {
            StickerImageRes imgRes = createImageRes(context,
                    materialInfo.getName() + "_group_icon", materialInfo.getRootPath() + "/" + "group_icon.pdata",
                    materialInfo.getRootPath() + "/" + "group_icon.pdata");
            imgRes.setImageType(BMWBRes.LocationType.CACHE);
            imgRes.setIconType(BMWBRes.LocationType.CACHE);
            resources.add(imgRes);
        }
    }

    /**
     * Scans from the last character, and any non-digit rejects the name; an empty name therefore
     * counts as numeric.
     */
    private boolean isNumeric(String str) {
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the stored count when the index is in range and 2 otherwise. For example, index 2
     * gives 4, and index 9 with six entries gives 2. A negative type makes the get call throw.
     */
    public static int getEntryCount(int type) {
        int mainEntry = 0;

        if (entryCounts.size() > type) {
            mainEntry = entryCounts.get(type);
        } else {
            mainEntry = 2;
        }
        return mainEntry;
    }


    @Override
    public BMWBRes getRes(int position) {
        return resources.get(position);
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    /**
     * Points both the icon and the image at the given paths with the ASSERT location, and uses the
     * list's own context, not ctx.
     */
    protected StickerImageRes createImageRes(Context ctx, String name,
                                             String resPath, String assertPath) {
        StickerImageRes res = new StickerImageRes();
        res.setContext(this.context);
        res.setName(name);
        res.setIconFileName(resPath);
        res.setIconType(BMWBRes.LocationType.ASSERT);
        res.setImageFileName(assertPath);
        res.setImageType(BMWBRes.LocationType.ASSERT);
        return res;
    }
}
