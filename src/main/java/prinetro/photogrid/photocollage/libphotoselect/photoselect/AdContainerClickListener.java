package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.view.View;

/**
 * Passes a tap on the banner ad container to the ad view, then reports ad_clicked.
 */
class AdContainerClickListener implements View.OnClickListener {
    final PhotoSelectActivity activity;

    AdContainerClickListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adView.handleClick();
        activity.onAdEvent("ad_clicked");
    }
}
