/*
 * On click, hides the bar's panels, tab selection and soft keyboard, then calls onCloseClicked on
 * the bar's listener if one is set.
 */
package prinetro.photogrid.photocollage.collage.part;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PCPBarrageBarView barView;

    CloseClickListener(PCPBarrageBarView barView) {
        this.barView = barView;
    }

    public void onClick(View view) {
        barView.hideAllPanels();
        if (barView.listener != null) {
            barView.listener.onCloseClicked();
        }
    }
}
