/*
 * Builds the full list of stickers for one group. Groups 0 to 4 are bundled asset sets of fixed
 * size; higher group numbers map to downloaded material packs read from disk. Asset stickers get a
 * sample size so their images decode downsampled, and pack stickers point at cache files. The list
 * is filled once in the constructor and then read by index, as StickerGridAdapter does when
 * paging.
 */
package prinetro.photogrid.photocollage.libpattern.widget.sticker;

import android.content.Context;

import prinetro.photogrid.photocollage.editor.callback.PhotoEditCallback;
import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 贴纸素材源
 */
public class StickerResourceList implements BMWBResProvider,PhotoEditCallback {

    private List<BMWBRes> resources = new ArrayList<BMWBRes>();

    private Context context;

    private int category;

    public StickerResourceList(Context context, int group, List<MaterialInfo> materialInfos) {
        this.context=context;
        resources.clear();

        category = group;

        // Each bundled group uses the same path for icon and image; e.g. food i=7 gives
        // sticker/food/food_7.png. The counts are 53, 24, 63, 43 and 35.
        if (category == 0) { //food_
            for (int i = 1; i <= 53; i++) {
                resources.add(createAssetOfType(this.context, "food_" + String.valueOf(i), "sticker/food/food_" + String.valueOf(i) + ".png", "sticker/food/food_" + String.valueOf(i) + ".png", 2));
            }
        } else if (category == 1) {  //people_
            for (int i = 1; i <= 24; i++) {
                resources.add(createAssetOfType(this.context, "people_" + String.valueOf(i), "sticker/people/people_" + String.valueOf(i) + ".png", "sticker/people/people_" + String.valueOf(i) + ".png", 2));
            }
        } else if (category == 2) { // animal_
            for (int i = 1; i <= 63; i++) {
                resources.add(createAssetOfType(this.context, "animal_" + String.valueOf(i), "sticker/animal/animal_" + String.valueOf(i) + ".png", "sticker/animal/animal_" + String.valueOf(i) + ".png", 2));
            }
        } else if (category == 3) {
            for (int i = 1; i <= 43; i++) {
                resources.add(createAssetOfType(this.context, "animalface_" + String.valueOf(i), "sticker/animalface/animalface_" + String.valueOf(i) + ".png", "sticker/animalface/animalface_" + String.valueOf(i) + ".png", 3));
            }
        } else if(category == 4) {
            for (int i = 1; i <= 35; i++) {
                resources.add(createAssetOfType(this.context, "heart_" + String.valueOf(i), "sticker/heart/heart_" + String.valueOf(i) + ".png", "sticker/heart/heart_" + String.valueOf(i) + ".png", 4));
            }
        } else if(materialInfos != null && category < materialInfos.size() + 5) {
            MaterialInfo info = materialInfos.get(category - 5);
            loadFromDirectory(info);
        }
    }

    /**
     * Only downloaded packs are read. File.list returns null when the folder is missing or cannot
     * be listed, which leaves the list empty.
     */
    private void loadFromDirectory(MaterialInfo info) {
        boolean b = info.isDownloaded();
        if (b) {
            String[] files = new File(info.getFolderPath()).list();
            List<Integer> localImageIds = new ArrayList<Integer>();
            if(files != null) {
                for (String str : files) {
                    // Only all-digit entry names are stickers. A digit name too large for an int
                    // makes Integer.valueOf throw NumberFormatException.
                    if (isAllDigits(str)) {
                        localImageIds.add(Integer.valueOf(str));
                    }
                }
                // Sorting numerically puts 10 after 9, which a sort by name would not do.
                Collections.sort(localImageIds);
                for (int imgId : localImageIds) {
                    // Each numbered subfolder supplies icon.pdata for the icon and main.pdata for
                    // the full image; the types set just below replace the asset types that
                    // createAsset assigns.
                    StickerImageRes sticker = createAsset(this.context, info.getName() + "_name_" + imgId, info.getFolderPath() + "/" + imgId + "/icon.pdata", info.getFolderPath() + "/" + imgId + "/main.pdata");
                    sticker.setImageType(BMWBRes.LocationType.CACHE);
                    sticker.setIconType(BMWBRes.LocationType.CACHE);
                    resources.add(sticker);
                }
            }
        }
    }

    /**
     * Scans from the last character back and fails on the first non-digit.
     */
    private boolean isAllDigits(String str) {
        int num = str.length();
        while (--num >= 0) {
            if (!Character.isDigit(str.charAt(num))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public BMWBRes getRes(int index) {
        return resources.get(index);
    }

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

    /**
     * Like createAsset, but the last argument becomes the sticker's sample size.
     */
    protected StickerImageRes createAssetOfType(Context context, String name, String main, String show, int type) {
        StickerImageRes asset = new StickerImageRes();
        asset.setContext(this.context);
        asset.setName(name);
        asset.setIconFileName(main);
        asset.setIconType(BMWBRes.LocationType.ASSERT);
        asset.setImageFileName(show);
        asset.setImageType(BMWBRes.LocationType.ASSERT);
        asset.setSampleSize(type);

        return asset;

    }

    @Override
    public int getCount() {
        return resources.size();
    }

}
