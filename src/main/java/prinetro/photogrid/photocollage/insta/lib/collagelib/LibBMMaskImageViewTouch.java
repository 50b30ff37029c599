/*
 * Draws a bitmap through one Matrix that maps bitmap pixels to view coordinates. fitImage resets
 * it to a centred cover fit, while drags, pinches, rotateImage and flipImage post further changes
 * onto it. Drawing clips to the optional path; when a mask is set, it also draws the mask in
 * DST_IN mode inside an offscreen layer, so the photo stays only under the mask's opaque parts.
 * Every touch event goes to both a scale detector and a gesture detector. A long press sets a flag
 * that blocks dragging until the finger lifts or the gesture is cancelled, and then onItemTouchUp
 * fires.
 */
package prinetro.photogrid.photocollage.insta.lib.collagelib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * One cell of a grid collage: shows its photo cropped to the cell's outline (or its mask picture),
 * moved with one finger and zoomed with two. A tap, a long press and the lifting of the finger
 * after a long press are reported with the cell's index. While selected, the outline is drawn in
 * the line colour.
 */
public class LibBMMaskImageViewTouch extends View {

    public interface OnItemTouchListener {
        void onItemClick(int index);

        void onItemTouchUp(int index);
    }

    public interface OnItemLongPressListener {
        void onItemLongPress(int index);
    }

    private final int index;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * Stays false until fitImage runs with a bitmap and a non-empty view; setImageBitmap and
     * drawContent fit again while it is false.
     */
    private boolean matrixSet;
    private Path clipPath;
    private Bitmap mask;
    private boolean maskFill;
    private boolean drawRectangle;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemTouchListener touchListener;
    private OnItemLongPressListener longPressListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private boolean longPressed;

    public LibBMMaskImageViewTouch(Context context, int index) {
        super(context);
        this.index = index;
        // DST_IN keeps the photo already drawn only where the mask is opaque, weighted by the
        // mask's alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        linePaint.setStyle(Paint.Style.STROKE);
        // 3 dp stroke, for example 9 px at density 3, centred on the outline it traces.
        linePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new GestureListener());
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    public int getIndex() {
        return index;
    }

    public void setOnItemTouchListener(OnItemTouchListener listener) {
        this.touchListener = listener;
    }

    public void setOnItemLongPressListener(OnItemLongPressListener listener) {
        this.longPressListener = listener;
    }

    /** The outline the photo is cut to, in this view's coordinates; null shows the whole view. */
    public void setClipPath(Path clipPath) {
        this.clipPath = clipPath;
        invalidate();
    }

    /** A picture whose opaque parts show the photo: stretched over the view, or kept in proportion. */
    public void setMask(Bitmap mask, boolean fill) {
        this.mask = mask;
        this.maskFill = fill;
        invalidate();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    /** Shows bitmap; with resetMatrix (or a first picture) it fills the view, centred. */
    public void setImageBitmap(Bitmap bitmap, boolean resetMatrix) {
        // A change of size forces a new fit, since the old matrix was scaled for the old
        // dimensions. For example, swapping one 1000x800 bitmap for another keeps the user's pan
        // and zoom unless resetMatrix is true.
        boolean sizeChanged = this.bitmap == null || bitmap == null
                || this.bitmap.getWidth() != bitmap.getWidth() || this.bitmap.getHeight() != bitmap.getHeight();
        this.bitmap = bitmap;
        if (resetMatrix || !matrixSet || sizeChanged) {
            fitImage();
        }
        invalidate();
    }

    public void setDrowRectangle(boolean drawRectangle) {
        this.drawRectangle = drawRectangle;
        invalidate();
    }

    public Boolean getDrowRectangle() {
        return drawRectangle;
    }

    /** The colour the outline of a selected cell is drawn in. */
    public void setDrawLineMode(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    /** Turns the photo by degrees around the cell's centre. */
    public void rotateImage(float degrees) {
        // Post-concatenated, so the turn comes after the existing pan and zoom, around the view
        // centre rather than the bitmap's.
        matrix.postRotate(degrees, getWidth() / 2f, getHeight() / 2f);
        invalidate();
    }

    /** Mirrors the photo: left to right for 0, upside down otherwise. */
    public void flipImage(float degrees) {
        if (degrees == 0) {
            matrix.postScale(-1, 1, getWidth() / 2f, getHeight() / 2f);
        } else {
            matrix.postScale(1, -1, getWidth() / 2f, getHeight() / 2f);
        }
        invalidate();
    }

    /**
     * Cover fit: the larger ratio makes the bitmap fill both dimensions, and the overflow is split
     * evenly on both sides. For example, a 1000x500 bitmap in a 300x300 view gets scale max(0.3,
     * 0.6) = 0.6, which gives 600x300, moved by (-150, 0).
     */
    private void fitImage() {
        matrix.reset();
        matrixSet = false;
        // Before layout the size is 0, so the fit waits; matrixSet stays false, and onSizeChanged
        // or drawContent tries again.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.max(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        matrixSet = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change throws away the user's pan, zoom, rotation and flips.
        fitImage();
    }

    /** Draws the cut-out photo, without the selection outline, onto canvas in view coordinates. */
    public void drawContent(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        if (!matrixSet) {
            fitImage();
        }
        // With a mask, the offscreen layer keeps the DST_IN blend to this photo alone rather than
        // what is already on the canvas below; without a mask, a plain save is enough for the
        // clip.
        int save = mask != null ? canvas.saveLayer(0, 0, getWidth(), getHeight(), null) : canvas.save();
        if (clipPath != null) {
            canvas.clipPath(clipPath);
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (mask != null) {
            canvas.drawBitmap(mask, null, maskBounds(), maskPaint);
        }
        // Restoring to the saved count pops the clip and, for a mask, composites the layer back
        // onto the canvas.
        canvas.restoreToCount(save);
    }

    private RectF maskBounds() {
        if (maskFill) {
            return new RectF(0, 0, getWidth(), getHeight());
        }
        // Contain fit: the smaller ratio keeps the whole mask inside the view, centred. For
        // example, a 200x100 mask in a 300x300 view gets scale 1.5, which gives a rectangle from
        // (0,75) to (300,225).
        float scale = Math.min(getWidth() / (float) mask.getWidth(), getHeight() / (float) mask.getHeight());
        float w = mask.getWidth() * scale;
        float h = mask.getHeight() * scale;
        return new RectF((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawContent(canvas);
        // The outline is drawn after drawContent has restored the canvas, so the stroke is not cut
        // by the clip path.
        if (drawRectangle) {
            if (clipPath != null) {
                canvas.drawPath(clipPath, linePaint);
            } else {
                canvas.drawRect(0, 0, getWidth(), getHeight(), linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so one gesture can pan and zoom at once.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Only a gesture that included a long press reports a touch-up; a plain tap reports
        // onItemClick instead.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && longPressed) {
            longPressed = false;
            if (touchListener != null) {
                touchListener.onItemTouchUp(index);
            }
        }
        // Returning true claims the whole gesture, so the later move and up events reach this
        // view.
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (touchListener != null) {
                touchListener.onItemClick(index);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Cleared again in onTouchEvent on up or cancel.
            longPressed = true;
            if (longPressListener != null) {
                longPressListener.onItemLongPress(index);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The distances are old position minus new, hence the negation, which moves the photo
            // with the finger.
            if (!longPressed) {
                matrix.postTranslate(-distanceX, -distanceY);
                invalidate();
            }
            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is the change in finger span since the last event, applied around the
            // fingers' focus point so the spot under them stays put.
            matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            invalidate();
            return true;
        }
    }
}
