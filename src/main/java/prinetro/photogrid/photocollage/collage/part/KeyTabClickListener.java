/*
 * Switches the bar to its keyboard tab: if not already selected, it hides all panels and the soft
 * keyboard, selects the key tab and calls onKeyTabClicked on the listener, if set.
 */
package prinetro.photogrid.photocollage.collage.part;

import android.view.View;

class KeyTabClickListener implements View.OnClickListener {
    final PCPBarrageBarView barView;

    KeyTabClickListener(PCPBarrageBarView barView) {
        this.barView = barView;
    }

    public void onClick(View view) {
        if (!barView.keyTab.isSelected()) {
            barView.hideAllPanels();
            barView.keyTab.setSelected(true);
            if (barView.listener != null) {
                barView.listener.onKeyTabClicked();
            }
        }
    }
}
