package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.service.MediaLoader;
import prinetro.photogrid.photocollage.insta.lib.service.MediaLoaderTaskHC;

/**
 * Toggles the album list: an open list slides out; otherwise the albums are loaded afresh and
 * showMediaList slides the list in.
 */
class HeaderButtonClickListener implements View.OnClickListener {
    final PhotoSelectActivity activity;

    HeaderButtonClickListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.inPickerMode) {
            activity.hideList();
            activity.inPickerMode = false;
            return;
        }
        MediaLoaderTaskHC.init(activity, new MediaLoader());
        MediaLoaderTaskHC loader = MediaLoaderTaskHC.getInstance();
        loader.setOnMediaLoadedListener(new MediaServiceLoadedListener(activity));
        loader.start();
    }
}
