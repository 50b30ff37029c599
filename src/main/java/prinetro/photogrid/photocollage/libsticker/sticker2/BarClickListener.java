/*
 * Turns clicks on the bar's close view into onCancelled on the bar's listener, and does nothing
 * while no listener is set.
 */
package prinetro.photogrid.photocollage.libsticker.sticker2;

import android.view.View;

class BarClickListener implements View.OnClickListener {
    final BMLibStickerBarView barView;

    BarClickListener(BMLibStickerBarView barView) {
        this.barView = barView;
    }

    public void onClick(View view) {
        if (barView.listener != null) {
            barView.listener.onCancelled();
        }
    }
}
