/*
 * Holds at most one OnStickerBarListener for a FrameLayout-based bar; setting a listener replaces
 * the previous one.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.sticker;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The sticker panel's bar, reporting cancel and confirm to its listener.
 */
public class ViewStickerBar extends FrameLayout {

    public interface OnStickerBarListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Package-visible so other classes of this package can call it directly; it stays null until a
     * listener is set.
     */
    OnStickerBarListener listener;

    public ViewStickerBar(Context context) {
        super(context);
    }

    public void setOnStickerBarListener(OnStickerBarListener listener) {
        this.listener = listener;
    }
}
