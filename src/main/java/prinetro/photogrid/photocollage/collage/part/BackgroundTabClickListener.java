/*
 * Switches a PCPBarrageBarView to its background tab: unless that tab is already selected, it
 * hides all panels and the soft keyboard, deselects every tab, then selects this tab and shows the
 * background panel.
 */
package prinetro.photogrid.photocollage.collage.part;

import android.view.View;

class BackgroundTabClickListener implements View.OnClickListener {
    final PCPBarrageBarView barView;

    BackgroundTabClickListener(PCPBarrageBarView barView) {
        this.barView = barView;
    }

    public void onClick(View view) {
        if (!barView.backgroundTab.isSelected()) {
            barView.hideAllPanels();
            barView.backgroundTab.setSelected(true);
            barView.backgroundPanel.setVisibility(View.VISIBLE);
        }
    }
}
