/*
 * Keeps the source image and the filter, and renders again whenever either is set. Each render
 * makes a new bitmap from the untouched source, shows it and recycles the one it replaces.
 */
package prinetro.photogrid.photocollage.insta.lib.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

/**
 * Shows its image with its filter applied; requestRender renders it again after the filter's
 * values change.
 */
public class GPUImageView extends ImageView {
    private Bitmap image;
    private GPUImageFilter filter;
    /**
     * The filtered bitmap this view made and owns; the source image is never recycled here.
     */
    private Bitmap rendered;

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap image) {
        this.image = image;
        requestRender();
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    public void requestRender() {
        // Before an image is set, a filter change just waits for setImage.
        if (image == null) {
            return;
        }
        // The old bitmap is recycled only after the new one is shown, so the view never draws a
        // recycled bitmap.
        Bitmap previous = rendered;
        // With no filter nothing is rendered and the source itself is shown.
        rendered = filter == null ? null : GPUFilterRenderer.render(image, filter);
        setImageBitmap(rendered == null ? image : rendered);
        if (previous != null) {
            previous.recycle();
        }
    }
}
