package bgkit.core.res.source;

import android.graphics.Bitmap;

/**
 * Stand-in for the background kit's BackgroundSource (bgkit.core.res.source, also imported as
 * lib.resource.manager.background; not served): the source the square editor's background bar is
 * given. prepare needs no engine here, so the bitmap is ready at once and goes straight back to
 * the listener.
 */
public class BackgroundSource {

    public static void prepare(Bitmap bitmap, OnReadyListener listener) {
        listener.onReady(bitmap);
    }

    /** Told when the bitmap is ready to serve as the background. */
    public interface OnReadyListener {
        void onReady(Bitmap bitmap);
    }
}
