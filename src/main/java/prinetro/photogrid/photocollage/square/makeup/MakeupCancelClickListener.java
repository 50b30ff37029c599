/*
 * Cancel button handler for MakeupBeautyBar: it calls onCancel on the bar's level listener and
 * skips the call when no listener is registered.
 */
package prinetro.photogrid.photocollage.square.makeup;

import android.view.View;

class MakeupCancelClickListener implements View.OnClickListener {
    final MakeupBeautyBar bar;

    MakeupCancelClickListener(MakeupBeautyBar barView) {
        super();
        this.bar = barView;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onCancel();
        }
    }
}
