package prinetro.photogrid.photocollage.insta.lib.text.sticker.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import prinetro.photogrid.photocollage.base.common.image.sticker.StickerHelper;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * A text as a sticker: the sticker's picture is the text drawn by its drawer, at the drawer's
 * natural size.
 */
public class TextStickerItem {
    private final BMTextDrawer drawer;
    private StickerHelper sticker;

    public TextStickerItem(BMTextDrawer drawer) {
        this.drawer = drawer;
    }

    /** Draws the text on first use; an empty text gives a sticker without a picture. */
    public StickerHelper getSticker() {
        if (sticker == null) {
            int width = drawer.getWidth();
            int height = drawer.getHeight();
            sticker = new StickerHelper(width);
            if (width > 0 && height > 0) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                drawer.draw(new Canvas(bitmap));
                sticker.setBitmap(bitmap);
            }
        }
        return sticker;
    }
}
