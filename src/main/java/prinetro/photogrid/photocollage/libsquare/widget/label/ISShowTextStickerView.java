/*
 * Extends the text sticker view so that releasing it also requests a garbage collection, and so
 * the sticker count is read from the inherited canvas view, or is zero when that view is null.
 */
package prinetro.photogrid.photocollage.libsquare.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import prinetro.photogrid.photocollage.insta.instatextview.textview.BMShowTextStickerView;

@SuppressWarnings("unused")
public class ISShowTextStickerView extends BMShowTextStickerView {

    public ISShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void release() {
        super.release();
        System.gc();
    }

    @Override
    public int getStickerCount() {
        return stickerCanvasView != null ? stickerCanvasView.getStickersCount() : 0;
    }
}
