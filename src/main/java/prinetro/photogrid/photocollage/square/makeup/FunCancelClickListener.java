/*
 * Cancel button handler for the beauty fun view: it tells the result listener to cancel and does
 * nothing while no listener is registered.
 */
package prinetro.photogrid.photocollage.square.makeup;

import android.view.View;

class FunCancelClickListener implements View.OnClickListener {
    final PCPBeautyFunView funView;

    FunCancelClickListener(PCPBeautyFunView barView) {
        super();
        this.funView = barView;
    }

    @Override
    public void onClick(View v) {
        if (funView.listener != null) {
            funView.listener.onCancel();
        }
    }
}
