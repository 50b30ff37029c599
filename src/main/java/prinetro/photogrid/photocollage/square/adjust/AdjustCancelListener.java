/*
 * Turns a click into a cancel() call on the adjust bar's listener, and drops the click while no
 * listener is set.
 */
package prinetro.photogrid.photocollage.square.adjust;

import android.view.View;

class AdjustCancelListener implements View.OnClickListener{

    final PCPSquareAdjustBarView bar;

    AdjustCancelListener(PCPSquareAdjustBarView bar){
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        if(bar.listener != null){
            bar.listener.cancel();
        }
    }
}
