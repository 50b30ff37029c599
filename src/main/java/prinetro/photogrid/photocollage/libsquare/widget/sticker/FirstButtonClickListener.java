/*
 * Forwards a click to the owning sticker bar's listener as onFirstButtonClick, and ignores the
 * click while no listener is set.
 */
package prinetro.photogrid.photocollage.libsquare.widget.sticker;

import android.view.View;

class FirstButtonClickListener implements View.OnClickListener {

    final ViewStickerBar owner;

    FirstButtonClickListener(ViewStickerBar owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set on the bar after this object is created
        // still receives clicks.
        if (owner.listener != null) {
            owner.listener.onFirstButtonClick();
        }
    }
}
