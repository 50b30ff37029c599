/*
 * Load callback that shows the loaded albums through showMediaList, then dismisses the progress
 * indicator.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import prinetro.photogrid.photocollage.insta.lib.service.MediaLoaderResult;
import prinetro.photogrid.photocollage.insta.lib.service.OnMediaLoadedListener;

class MediaLoadCallback implements OnMediaLoadedListener {

    final PhotoSelectActivity2 activity;

    MediaLoadCallback(PhotoSelectActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaLoaded(MediaLoaderResult result) {
        this.activity.showMediaList(result);

        this.activity.dismissProgress();
    }

}
