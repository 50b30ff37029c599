/*
 * Apply button handler for the beauty fun view: it passes the view's current bitmap to the result
 * listener and does nothing when none is set.
 */
package prinetro.photogrid.photocollage.square.makeup;

import android.view.View;

class FunApplyClickListener implements View.OnClickListener {
    final PCPBeautyFunView funView;

    FunApplyClickListener(PCPBeautyFunView barView) {
        super();
        this.funView = barView;
    }

    @Override
    public void onClick(View v) {
        if (funView.listener != null) {
            funView.listener.onBitmapReady(funView.bitmap);
        }
    }
}
