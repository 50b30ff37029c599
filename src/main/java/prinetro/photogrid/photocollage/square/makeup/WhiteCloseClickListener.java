/*
 * Close button handler for PCPWhiteBeautyBar: it calls onClose on the bar's listener and does
 * nothing while no listener is registered.
 */
package prinetro.photogrid.photocollage.square.makeup;

import android.view.View;

class WhiteCloseClickListener implements View.OnClickListener {
    final PCPWhiteBeautyBar bar;

    WhiteCloseClickListener(PCPWhiteBeautyBar pcpWhiteBeautyBar) {
        super();
        this.bar = pcpWhiteBeautyBar;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onClose();
        }
    }
}
