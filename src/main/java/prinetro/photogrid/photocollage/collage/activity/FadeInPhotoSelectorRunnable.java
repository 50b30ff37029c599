/*
 * Runnable that fades the selector's loading view from opaque to transparent over one second,
 * while the middle view becomes visible at once.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.animation.ObjectAnimator;
import android.view.View;

class FadeInPhotoSelectorRunnable implements Runnable {
	final PCPCollagePhotoSelector selector;
	FadeInPhotoSelectorRunnable(PCPCollagePhotoSelector selector) {
		this.selector = selector;
	}
	@Override
	public void run() {
		ObjectAnimator.ofFloat(selector.loading, "alpha", 1f, 0f).setDuration(1000).start();
		selector.middle.setVisibility(View.VISIBLE);
	}
}
