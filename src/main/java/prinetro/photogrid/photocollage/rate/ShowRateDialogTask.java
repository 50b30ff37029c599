/*
 * A delayed task that shows the rating dialog through RateManager unless the activity is finishing
 * when it runs. The context must be a FragmentActivity, since run casts it.
 */
package prinetro.photogrid.photocollage.rate;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

class ShowRateDialogTask implements Runnable {
    final Context context;

    final RateManager rateManager;

    ShowRateDialogTask(RateManager rateManager, Context context) {
        this.rateManager = rateManager;
        this.context = context;
    }

    public void run() {
        if (!((FragmentActivity) context).isFinishing()) {
            RateManager rateManager = this.rateManager;
            rateManager.showDialog((FragmentActivity) context, rateManager.shareStyle);
        }
    }
}
