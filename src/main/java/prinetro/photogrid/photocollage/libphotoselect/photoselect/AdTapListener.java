/*
 * Click listener that passes an ad tap to the activity's ad view, then logs an ad_clicked event
 * through the activity.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.view.View;

class AdTapListener implements View.OnClickListener {

    final PhotoSelectActivity2 activity;

    AdTapListener(PhotoSelectActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.adView.handleClick();
        this.activity.logAdEvent("ad_clicked");
    }

}
