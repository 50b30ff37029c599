/*
 * Timer task that advances a progress bar by one on each run and cancels itself once the next
 * value would reach 100. Runs execute on the Timer's own thread.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import android.widget.ProgressBar;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final EffectMaterialDetailActivity activity;
    final ProgressBar progressBar;

    ProgressTimerTask(EffectMaterialDetailActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        int progress = progressBar.getProgress();
        progress += 1;
        // From 99 the next value is 100, so the task cancels itself and the bar stays at 99.
        if (progress < 100) {
            progressBar.setProgress(progress);
        } else {
            cancel();
        }
    }
}
