/*
 * Ends the album list's slide-out by removing the list from the layout, so it neither takes space
 * nor catches taps over the grid.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.view.View;
import android.view.animation.Animation;

/**
 * Takes the album list away once it has slid out, uncovering the photo grid.
 */
class ListHideAnimationListener implements Animation.AnimationListener {
    final PhotoSelectActivity activity;

    ListHideAnimationListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Nothing happens if the activity has no list view by then.
        if (activity.listView != null) {
            activity.listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
