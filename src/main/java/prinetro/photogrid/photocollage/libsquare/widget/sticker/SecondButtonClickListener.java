/*
 * Forwards a click to the owning sticker bar's listener as onFirstButtonClick, the same callback
 * FirstButtonClickListener makes, and ignores the click while no listener is set.
 */
package prinetro.photogrid.photocollage.libsquare.widget.sticker;

import android.view.View;

class SecondButtonClickListener implements View.OnClickListener {
    final ViewStickerBar owner;

    SecondButtonClickListener(ViewStickerBar owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onFirstButtonClick();
        }
    }
}
