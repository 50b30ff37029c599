/*
 * Apply button handler for PCPWhiteBeautyBar: it calls onApply on the bar's listener and does
 * nothing while no listener is registered.
 */
package prinetro.photogrid.photocollage.square.makeup;

import android.view.View;

class WhiteApplyClickListener implements View.OnClickListener {
    final PCPWhiteBeautyBar bar;

    WhiteApplyClickListener(PCPWhiteBeautyBar pcpWhiteBeautyBar) {
        super();
        this.bar = pcpWhiteBeautyBar;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onApply();
        }
    }
}
