package prinetro.photogrid.photocollage.libsquare.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextStickerView;

@SuppressWarnings("unused")
public class ISShowTextStickerView extends BMTextStickerView {

    public ISShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void dispose() {
        // Requests a collection after the parent has disposed; System.gc is only a hint to the
        // runtime.
        super.dispose();
        System.gc();
    }

    @Override
    public int getStickerCount() {
        return stickerCanvasView != null ? stickerCanvasView.getStickersCount() : 0;
    }
}
