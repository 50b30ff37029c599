package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.view.animation.Animation;

/**
 * The album list counts as open from the start of its slide-in, so back closes it.
 */
class ListShowAnimationListener implements Animation.AnimationListener {
    final PhotoSelectActivity activity;

    ListShowAnimationListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.inPickerMode = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
