package prinetro.photogrid.photocollage.libsticker.version.sticker2;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * One cell of a sticker grid.
 */
public interface StickerSection {
    /**
     * The cell's picture now, or null when it is fetched and put into view later.
     */
    Bitmap loadBitmap(ImageView view);
}
