/*
 * Load callback that shows the loaded albums, then shuts down the shared MediaLoaderTaskHC, and
 * only after that dismisses the progress indicator.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import prinetro.photogrid.photocollage.insta.lib.service.MediaLoaderResult;
import prinetro.photogrid.photocollage.insta.lib.service.MediaLoaderTaskHC;
import prinetro.photogrid.photocollage.insta.lib.service.OnMediaLoadedListener;

class MediaLoadCleanupCallback implements OnMediaLoadedListener {

    final PhotoSelectActivity2 activity;

    MediaLoadCleanupCallback(PhotoSelectActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaLoaded(MediaLoaderResult result) {
        this.activity.showMediaList(result);

        MediaLoaderTaskHC.shutdown();

        this.activity.dismissProgress();
    }

}
