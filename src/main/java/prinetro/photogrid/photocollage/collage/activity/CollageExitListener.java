/*
 * Confirm-dialog callback for leaving the collage screen. On confirm it increments a persisted
 * exit counter, passes bannerView to c.a.b.a_2.b if one has arrived, and finishes the activity.
 * Cancel leaves the screen as it is.
 */
package prinetro.photogrid.photocollage.collage.activity;

import prinetro.photogrid.photocollage.activity.ActivityDialogHelper;
import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;
import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;
import prinetro.photogrid.photocollage.util.RolloutUtils;

class CollageExitListener implements ActivityDialogHelper.ConfirmCallback {

    final PCPCollageActivity activity;

    CollageExitListener(PCPCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        RolloutUtils.incrementCounter(
                PhotoCollageProApplication.getAppContext(),
                AnalyticsEventKeys.exitCountFile,
                AnalyticsEventKeys.exitCountKey
        );
        // bannerView is set only in BannerAdListener.b, which also sets this flag. The flag keeps
        // the call from running before anything has been received.
        if (this.activity.hasLoadedBanner) {
            c.a.b.a_2.b(this.activity.bannerView);
        }
        this.activity.finish();
    }

    @Override
    public void cancel() {
    }
}
