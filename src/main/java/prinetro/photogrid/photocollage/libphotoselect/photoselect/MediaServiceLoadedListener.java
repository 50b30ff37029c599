/*
 * Receives the album scan that a header tap started and gives it to the activity. It then shuts
 * down the loader that MediaLoaderTaskHC.init set up; each header tap calls init again before
 * starting.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import prinetro.photogrid.photocollage.insta.lib.service.MediaLoaderResult;
import prinetro.photogrid.photocollage.insta.lib.service.MediaLoaderTaskHC;
import prinetro.photogrid.photocollage.insta.lib.service.OnMediaLoadedListener;

/**
 * Shows the albums, then releases the shared loader.
 */
class MediaServiceLoadedListener implements OnMediaLoadedListener {
    final PhotoSelectActivity activity;

    MediaServiceLoadedListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaLoaded(MediaLoaderResult result) {
        activity.showMediaList(result);
        MediaLoaderTaskHC.shutdown();
    }
}
