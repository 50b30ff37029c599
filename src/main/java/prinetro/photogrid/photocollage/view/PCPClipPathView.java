/*
 * Shows a photo scaled to fit and centred, and records the finger's trace as a path in view
 * coordinates, closing it on lift. getClipBitmap maps that path back into the photo's pixels
 * through the inverse of the same fit matrix. It then draws only the photo inside the path onto a
 * bitmap the size of the path's bounds. updateMatrix recomputes the fit from the current view size
 * before each draw and each cut.
 */
package prinetro.photogrid.photocollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The photo, fitted in the view, around a part of which the finger draws a line; the part inside
 * the closed line is cut out.
 */
public class PCPClipPathView extends View {
    private Bitmap bitmap;
    private final Path path = new Path();
    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True only after a lift has closed the path. A new touch or a new photo sets it false, and
     * getClipBitmap then returns the whole photo.
     */
    private boolean drawn;

    public PCPClipPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(4f);
        pathPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        path.reset();
        drawn = false;
        invalidate();
    }

    private void updateMatrix() {
        // Example: a 1000×500 photo in a 500×500 view scales by min(0.5, 1.0) = 0.5 and is shifted
        // down by (500 − 250) / 2 = 125.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        canvas.drawPath(path, pathPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(event.getX(), event.getY());
                drawn = false;
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                path.close();
                drawn = true;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * The part of the photo inside the drawn line, at the photo's own pixels, clear outside the
     * line; the whole photo while no line is drawn, null without a photo.
     */
    public Bitmap getClipBitmap() {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        if (!drawn) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        updateMatrix();
        Matrix inverse = new Matrix();
        // The inverse turns view points into photo pixels. With scale 0.5 and offset 125, view
        // point (100, 225) maps to photo pixel (200, 200).
        matrix.invert(inverse);
        Path clip = new Path(path);
        clip.transform(inverse);
        RectF bounds = new RectF();
        clip.computeBounds(bounds, true);
        // intersect trims the bounds to the photo and returns false when they don't overlap it. A
        // cut under one pixel wide or high also yields null.
        if (!bounds.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || bounds.width() < 1 || bounds.height() < 1) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(Math.round(bounds.width()), Math.round(bounds.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifting by the bounds' corner moves that corner to the result's origin, so the clip and
        // the photo line up with the smaller bitmap.
        canvas.translate(-bounds.left, -bounds.top);
        canvas.clipPath(clip);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        return result;
    }
}
