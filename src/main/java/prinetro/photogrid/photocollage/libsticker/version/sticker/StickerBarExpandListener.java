/*
 * Click listener that expands the bar by calling setExpanded(true) on each click.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

import android.view.View;

class StickerBarExpandListener implements View.OnClickListener {
    final StickerNewBarView bar;

    StickerBarExpandListener(StickerNewBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        this.bar.setExpanded(true);
    }
}
