/*
 * Click listener that passes every click on its view to the bar's onBarClicked.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

import android.view.View;

class StickerBarClickListener implements View.OnClickListener {
    final StickerNewBarView bar;

    StickerBarClickListener(StickerNewBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        this.bar.onBarClicked();
    }
}
