/*
 * Hands a finished album scan to the activity's list; unlike MediaServiceLoadedListener, it does
 * not shut down any loader, so whoever started it must release it.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import prinetro.photogrid.photocollage.insta.lib.service.MediaLoaderResult;
import prinetro.photogrid.photocollage.insta.lib.service.OnMediaLoadedListener;

class MediaTaskLoadedListener implements OnMediaLoadedListener {
    final PhotoSelectActivity activity;

    MediaTaskLoadedListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaLoaded(MediaLoaderResult result) {
        activity.showMediaList(result);
    }
}
