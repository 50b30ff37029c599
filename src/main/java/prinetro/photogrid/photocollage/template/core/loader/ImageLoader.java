package prinetro.photogrid.photocollage.template.core.loader;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Loading the photos of a collage.
 */
public class ImageLoader {

    /**
     * Told, on the main thread, when loading starts, the photos loaded (in the order asked for,
     * without the unreadable ones) and when it is finished.
     */
    public interface ImageLoadCallback {
        void onLoadingStarted();

        void onImagesLoaded(List<Bitmap> bitmaps);

        void onLoadingFinished();
    }
}
