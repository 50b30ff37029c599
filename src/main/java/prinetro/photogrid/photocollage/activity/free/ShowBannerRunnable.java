/*
 * Runnable that makes the banner container a_ of the task's activity visible.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.view.View;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;

class ShowBannerRunnable  implements Runnable {
    final BannerLoadRunnable task;
    
    ShowBannerRunnable(BannerLoadRunnable task) {
        this.task = task;
    }

	/**
	 * It changes a view, so it has to run on the UI thread.
	 */
	@Override
	public void run() {
		((FrameLayout) task.activity.findViewById(R.id.a_))
        .setVisibility(View.VISIBLE);		
	}    
}
