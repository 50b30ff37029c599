/*
 * Click handler for the bar's left button that calls onActionClick on the bar's listener, and
 * ignores the click when none is set.
 */
package prinetro.photogrid.photocollage.libpattern.widget.sticker;

import android.view.View;

class LeftButtonClickListener implements View.OnClickListener {

    final ViewStickerBar bar;

    LeftButtonClickListener(ViewStickerBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        if (bar.listener != null) {
            bar.listener.onActionClick();
        }
    }
}
