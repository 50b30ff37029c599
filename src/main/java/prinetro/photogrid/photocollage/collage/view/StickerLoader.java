/*
 * Builds the sticker list either from the emoji asset folder or from the folders of downloaded
 * packs, each entry a StickerItem whose name, icon and image all use the same path, typed as an
 * asset or a cache location. Names are sorted within each source, and that order gives the
 * positions the emoji grid asks for by index.
 */
package prinetro.photogrid.photocollage.collage.view;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.sticker.StickerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of stickers: the emoji of the app's assets, or the pictures of downloaded sticker packs
 * (the files of a pack named by a number).
 */
public class StickerLoader {
    private static final String EMOJI_FOLDER = "sticker/emoji";
    private final List<BMWBRes> stickers = new ArrayList<>();

    /** The emoji of the assets. */
    public StickerLoader(Context context) {
        try {
            String[] names = context.getAssets().list(EMOJI_FOLDER);
            if (names != null) {
                // A plain string sort: "10.png" comes before "2.png".
                Arrays.sort(names);
                for (String name : names) {
                    stickers.add(item(context, EMOJI_FOLDER + "/" + name, BMWBRes.LocationType.ASSERT));
                }
            }
        } catch (Exception e) {
            // Any failure while listing or building leaves the list empty rather than partly
            // filled.
            stickers.clear();
        }
    }

    /** The stickers of the downloaded packs. */
    public StickerLoader(Context context, int pageSize, List<MaterialInfo> packs) {
        if (packs == null) {
            return;
        }
        for (MaterialInfo pack : packs) {
            // File.list returns null when the path is missing or not a folder; that pack is
            // skipped.
            String[] names = new File(pack.getContentPath()).list();
            if (names == null) {
                continue;
            }
            // Sorted as strings, so "10" comes before "2".
            Arrays.sort(names);
            for (String name : names) {
                // Only names made entirely of digits are kept; every other file in the pack folder
                // is ignored.
                if (name.matches("\\d+")) {
                    stickers.add(item(context, pack.getContentPath() + "/" + name, BMWBRes.LocationType.CACHE));
                }
            }
        }
    }

    private static StickerItem item(Context context, String path, BMWBRes.LocationType type) {
        StickerItem item = new StickerItem();
        item.setContext(context);
        item.setName(path);
        item.setIconFileName(path);
        item.setIconType(type);
        item.setImageFileName(path);
        item.setImageType(type);
        return item;
    }

    public int getCount() {
        return stickers.size();
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 to getCount() - 1.
     */
    public BMWBRes getRes(int index) {
        return stickers.get(index);
    }
}
