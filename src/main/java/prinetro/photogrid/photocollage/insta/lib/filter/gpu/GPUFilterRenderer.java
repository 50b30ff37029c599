package prinetro.photogrid.photocollage.insta.lib.filter.gpu;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

/**
 * Renders a filter over a bitmap on the calling thread.
 */
public class GPUFilterRenderer {

    /**
     * Returns a new bitmap with the filter applied; the source is left as it is.
     */
    public static Bitmap render(Bitmap bitmap, GPUImageFilter filter) {
        return filter.render(bitmap);
    }

    /**
     * With destroy set, the filter drops what it computed for rendering.
     */
    public static void release(GPUImageFilter filter, boolean destroy) {
        if (destroy) {
            filter.destroy();
        }
    }
}
