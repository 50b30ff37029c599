/*
 * Holds a drawable, a matrix and min and max scales so the image view's four-argument
 * setImageDrawable can run later as a Runnable, for example once the view has been laid out.
 */
package prinetro.photogrid.photocollage.view.imagezoom;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

class DrawableSetter implements Runnable {
    final ImageViewTouchBase imageView;
    final Drawable drawable;
    final Matrix matrix;
    final float minScale;
    final float maxScale;

    DrawableSetter(ImageViewTouchBase base, Drawable drawable, Matrix matrix, float minScale, float maxScale) {
        this.imageView = base;
        this.drawable = drawable;
        this.matrix = matrix;
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    @Override
    public void run() {
        this.imageView.setImageDrawable(this.drawable, this.matrix, this.minScale, this.maxScale);
    }
}
