/*
 * Apply button handler for MakeupBeautyBar: it forwards the click to the bar's level listener as
 * onApply and ignores it when there is no listener.
 */
package prinetro.photogrid.photocollage.square.makeup;

import android.view.View;

class MakeupApplyClickListener implements View.OnClickListener {
    final MakeupBeautyBar bar;

    MakeupApplyClickListener(MakeupBeautyBar barView) {
        super();
        this.bar = barView;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onApply();
        }
    }
}
