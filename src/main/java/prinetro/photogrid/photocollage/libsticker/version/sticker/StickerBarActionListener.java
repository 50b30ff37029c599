/*
 * Click listener that calls the bar's barListener.onAction on each click, and does nothing while
 * that listener is null.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

import android.view.View;

class StickerBarActionListener implements View.OnClickListener {
    final StickerNewBarView bar;

    StickerBarActionListener(StickerNewBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if(this.bar.barListener != null) {
            this.bar.barListener.onAction();
        }

    }
}
