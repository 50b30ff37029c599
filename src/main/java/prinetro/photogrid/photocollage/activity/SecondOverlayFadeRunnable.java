package prinetro.photogrid.photocollage.activity;

import android.animation.ObjectAnimator;
import android.view.View;

class SecondOverlayFadeRunnable implements Runnable {
  final PCPPhotoSelectorActivity activity;

  SecondOverlayFadeRunnable(PCPPhotoSelectorActivity activityParam) {
    activity = activityParam;
  }

  public void run() {
    // Fades the second overlay out over one second and makes revealView visible.
    ObjectAnimator.ofFloat(activity.secondOverlay, "alpha", new float[]{1.0F, 0.0F}).setDuration(1000L).start();
    activity.revealView.setVisibility(View.VISIBLE);
  }
}
