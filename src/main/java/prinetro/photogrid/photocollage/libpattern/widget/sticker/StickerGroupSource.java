/*
 * Supplies the group icons for the sticker bar's strip and a static table of page counts, one per
 * built-in group. The constructor rebuilds both lists; because categoryIds is static, each new
 * instance resets the table shared by all callers. Each table value matches the group's sticker
 * count split into pages of 12: 53 food stickers need 5 pages, 24 people need 2, 63 animals need
 * 6, 43 animal faces need 4 and 35 hearts need 3.
 */
package prinetro.photogrid.photocollage.libpattern.widget.sticker;

import android.content.Context;

import prinetro.photogrid.photocollage.editor.callback.PhotoEditCallback;
import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴纸分组源
 */

public class StickerGroupSource implements BMWBResProvider,PhotoEditCallback {

    /**
     * Read through getCategoryId by StickerSource to size the sticker pager.
     */
    private static List<Integer> categoryIds = new ArrayList();

    private List<BMWBRes> resources = new ArrayList<BMWBRes>();

    private Context context;

    private int type;

    public StickerGroupSource(Context context, int sample, List<MaterialInfo> materialInfos) {
        this.context=context;
        resources.clear();
        categoryIds.clear();
        categoryIds.add(5);
        categoryIds.add(2);
        categoryIds.add(6);
        categoryIds.add(4);
        categoryIds.add(3);

        // type is never assigned in this class and keeps its default 0, so the five group icons
        // are added on every construction.
        if(type==0){
            resources.add(createAsset(this.context, "food_1",  "sticker/food/food_1.png",  "sticker/food/food_1.png"));
            resources.add(createAsset(this.context, "people_1",  "sticker/people/people_1.png",  "sticker/people/people_1.png"));
            resources.add(createAsset(this.context, "animal",  "sticker/animal/animal_1.png",  "sticker/animal/animal_1.png"));
            resources.add(createAsset(this.context, "animalface",  "sticker/animalface/animalface_g.png",  "sticker/animalface/animalface_g.png"));
            resources.add(createAsset(this.context,"heart","sticker/heart/heart_g.png","sticker/heart/heart_g.png"));
        }
    }

    /**
     * Get the page count of the group at the position
     */
    public static int getCategoryId(int position) {
        if (categoryIds.size() > position) {
            return categoryIds.get(position);
        }
        return 2;
    }

    @Override
    public BMWBRes getRes(int index) {
        return resources.get(index);
    }

    /**
     * Builds an asset-backed sticker that uses one asset path for both icon and image, and takes
     * the context from the field rather than the argument.
     */
    protected StickerImageRes createAsset(Context context, String name, String main, String show) {
        StickerImageRes asset = new StickerImageRes();
        asset.setContext(this.context);
        asset.setName(name);
        asset.setIconFileName(main);
        asset.setIconType(BMWBRes.LocationType.ASSERT);
        asset.setImageFileName(show);
        asset.setImageType(BMWBRes.LocationType.ASSERT);

        return asset;
    }

    @Override
    public int getCount() {
        return resources.size();
    }

}
