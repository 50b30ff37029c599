package prinetro.photogrid.photocollage.activity;

import android.animation.ObjectAnimator;
import android.view.View;

class FirstOverlayFadeRunnable implements Runnable {
  final PCPPhotoSelectorActivity activity;

  FirstOverlayFadeRunnable(PCPPhotoSelectorActivity activityParam) {
    activity = activityParam;
  }

  public void run() {
    // Fades the first overlay out over one second and makes revealView visible.
    ObjectAnimator.ofFloat(activity.firstOverlay, "alpha", new float[]{1.0F, 0.0F}).setDuration(1000L).start();
    activity.revealView.setVisibility(View.VISIBLE);
  }
}
