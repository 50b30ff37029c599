package prinetro.photogrid.photocollage.insta.lib.service;

import android.content.Context;

/**
 * The album load task under the name the single-photo picker uses.
 */
public class MediaLoaderTask extends BMMediaLoadTask {

    public MediaLoaderTask(Context context) {
        super(context);
    }

    public void setOnMediaLoadedListener(OnMediaLoadedListener listener) {
        setCallback(listener);
    }
}
