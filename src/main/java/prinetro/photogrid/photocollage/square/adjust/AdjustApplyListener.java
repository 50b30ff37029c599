/*
 * Forwards a click on the adjust bar's apply control to the bar's listener as onApply, and ignores
 * the click while no listener is set.
 */
package prinetro.photogrid.photocollage.square.adjust;

import android.view.View;

class AdjustApplyListener implements View.OnClickListener{
    final PCPSquareAdjustBarView bar;

    AdjustApplyListener(PCPSquareAdjustBarView bar){
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        if(bar.listener != null){
            bar.listener.onApply();
        }
    }
}
