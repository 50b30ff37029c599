/*
 * Creates the shared MediaLoaderTaskHC and a helper instance through which a picker sets the
 * listener and starts the load. Call init first, because setListener and load go through the
 * static instances it creates.
 */
package prinetro.photogrid.photocollage.insta.lib.service;

import android.content.Context;

/**
 * Starts the shared album load (MediaLoaderTaskHC) for the multi-photo picker.
 */
public class BMMediaLoaderHelper {
    private static BMMediaLoaderHelper instance;

    /**
     * Calling init again replaces the shared task, so a listener set on the earlier task is no
     * longer reached.
     */
    public static synchronized void init(Context context, BMMediaOptions options) {
        MediaLoaderTaskHC.init(context, new MediaLoader());
        instance = new BMMediaLoaderHelper();
    }

    public static synchronized BMMediaLoaderHelper getInstance() {
        return instance;
    }

    public void setListener(OnMediaLoadedListener listener) {
        MediaLoaderTaskHC.getInstance().setOnMediaLoadedListener(listener);
    }

    public void load() {
        MediaLoaderTaskHC.getInstance().start();
    }
}
