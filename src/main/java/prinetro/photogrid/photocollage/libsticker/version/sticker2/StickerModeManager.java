package prinetro.photogrid.photocollage.libsticker.version.sticker2;

import android.content.Context;

/**
 * The kinds of sticker lists the older sticker bars show, and the lists for them.
 */
public class StickerModeManager {

    public enum StickerMode {
        STICKERALL, STICKER1, STICKER2, STICKER7, ONLINE
    }

    /**
     * A built-in mode named like the category, else ONLINE: the category is an online group.
     */
    public static StickerMode getMode(String category) {
        for (StickerMode mode : StickerMode.values()) {
            if (mode.name().equalsIgnoreCase(category)) {
                return mode;
            }
        }
        return StickerMode.ONLINE;
    }

    public static StickerListAdapter createAdapter(Context context, StickerMode mode) {
        return new StickerListAdapter(context, mode);
    }

    /**
     * The stickers of group, one entry each.
     */
    public static StickerListAdapter createGroupAdapter(Context context, StickerMode mode, StickerGroup group) {
        StickerListAdapter adapter = new StickerListAdapter(context, mode);
        if (group instanceof StickerItem) {
            adapter.expandStickers((StickerItem) group);
        }
        return adapter;
    }
}
