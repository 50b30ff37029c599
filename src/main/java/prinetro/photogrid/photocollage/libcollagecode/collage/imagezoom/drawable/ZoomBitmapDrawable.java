/*
 * Wraps one bitmap as a Drawable that paints it unscaled at the canvas origin, using a shared
 * Paint set up for dithering, anti-aliasing and bitmap filtering. The bitmap's pixel size is
 * reported as both the intrinsic and the minimum size, and alpha and color filter changes go to
 * the same Paint.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.imagezoom.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ZoomBitmapDrawable extends Drawable implements ZoomDrawableMarker{
    protected Bitmap bitmap;
    protected int width;
    protected int height;
    protected Paint paint;
    private float zoom = 0.0f;
    public ZoomBitmapDrawable(Bitmap bitmap) {
      this.bitmap = bitmap;
      // The size is captured once here, so a null bitmap gives 0 by 0, and later assigning a
      // different bitmap to the protected field does not update width or height.
      this.width = this.bitmap!=null?this.bitmap.getWidth():0;
      this.height = this.bitmap!=null?this.bitmap.getHeight():0;
      this.paint = new Paint();
      this.paint.setDither(true);
      this.paint.setAntiAlias(true);
      this.paint.setFilterBitmap(true);
    }
    public Bitmap getBitmap(){
        return this.bitmap;
    }
    @Override
    public void draw(Canvas canvas) {
      // Bounds set on the drawable are not applied; the bitmap is drawn at (0,0) at its own size.
      canvas.drawBitmap(this.bitmap, 0, 0, this.paint);
    }
    @Override 
    public int getIntrinsicWidth(){
      return this.width;
    }
    @Override 
    public int getIntrinsicHeight(){
      return this.height;
    }
    @Override 
    public int getMinimumWidth(){
      return this.width;
    }
    @Override 
    public int getMinimumHeight(){
      return this.height;
    }
    @Override
    public void setAlpha(int alpha) {
      this.paint.setAlpha(alpha);
    }
    @Override
    public void setColorFilter(ColorFilter filter) {
      this.paint.setColorFilter(filter);
    }
    @Override
    public int getOpacity() {
      // TRANSLUCENT is reported whatever the bitmap's pixels or the paint alpha are.
      return PixelFormat.TRANSLUCENT;
    }
  }
