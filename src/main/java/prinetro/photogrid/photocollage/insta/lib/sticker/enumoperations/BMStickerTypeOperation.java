/*
 * Maps each StickerType to a new StickerResManager rooted at that kind's assets path, using the
 * context this object was built with.
 */
package prinetro.photogrid.photocollage.insta.lib.sticker.enumoperations;

import android.content.Context;

import java.util.Locale;

import prinetro.photogrid.photocollage.base.core.resource.sticker.manager.StickerResManager;

/**
 * Gives the sticker set of a sticker kind (the assets folder stickers/&lt;kind&gt;).
 */
public class BMStickerTypeOperation {

    /** The sticker kinds. */
    public enum StickerType {
        EMOJI, HEART, CUTE
    }

    private final Context context;

    public BMStickerTypeOperation(Context context) {
        this.context = context;
    }

    public StickerResManager getResManager(StickerType type) {
        // The folder is the enum name in lower case with Locale.ROOT, so the name does not depend
        // on the device locale; EMOJI gives stickers/emoji.
        StickerResManager manager = new StickerResManager("stickers/" + type.name().toLowerCase(Locale.ROOT));
        manager.setContext(context);
        return manager;
    }

    public StickerResManager getSticker(StickerType type) {
        // Builds a new manager on each call, as getResManager does.
        return getResManager(type);
    }
}
