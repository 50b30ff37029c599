/*
 * Switches the bar to its sticker tab: unless already selected, it hides all panels and the soft
 * keyboard, deselects every tab, then selects this tab and shows the sticker grid.
 */
package prinetro.photogrid.photocollage.collage.part;

import android.view.View;

class StickerTabClickListener implements View.OnClickListener {
    final PCPBarrageBarView barView;

    StickerTabClickListener(PCPBarrageBarView barView) {
        this.barView = barView;
    }

    public void onClick(View view) {
        if (!barView.stickerTab.isSelected()) {
            barView.hideAllPanels();
            barView.stickerTab.setSelected(true);
            barView.gridView.setVisibility(View.VISIBLE);
        }
    }
}
