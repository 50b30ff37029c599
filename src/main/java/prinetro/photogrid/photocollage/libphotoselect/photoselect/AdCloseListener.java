/*
 * Click listener that passes a click on to the ad view's handleClick.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.view.View;

class AdCloseListener implements View.OnClickListener {

    final LibViewAdPhotoAd ad;

    AdCloseListener(LibViewAdPhotoAd ad) {
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        ad.handleClick();
    }

}
