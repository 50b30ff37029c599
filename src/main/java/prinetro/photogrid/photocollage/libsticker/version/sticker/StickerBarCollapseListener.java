/*
 * Click listener that collapses the bar by calling setExpanded(false) on each click.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

import android.view.View;

class StickerBarCollapseListener implements View.OnClickListener {
    final StickerNewBarView bar;

    StickerBarCollapseListener(StickerNewBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        this.bar.setExpanded(false);
    }
}
