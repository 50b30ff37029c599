/*
 * Click handler that asks the sticker bar's listener to dismiss. It reads the listener at click
 * time, so a click before one is set does nothing.
 */
package prinetro.photogrid.photocollage.libpattern.widget.sticker;

import android.view.View;

class StickerBarClickListener implements View.OnClickListener {
    final ViewStickerBar bar;

    StickerBarClickListener(ViewStickerBar viewStickerBar) {
        this.bar = viewStickerBar;
    }

    @Override
    public void onClick(View view) {
        if (bar.listener != null) {
            bar.listener.onDismiss();
        }
    }
}
