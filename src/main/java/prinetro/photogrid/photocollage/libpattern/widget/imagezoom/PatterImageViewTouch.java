/*
 * Draws one bitmap as an endless tiled pattern filling the view, with pinch to zoom and one-finger
 * drag to pan feeding the base class's zoomTo and panBy. The combined matrix from those becomes
 * the tile shader's local matrix on each draw. A shared Paint carries an optional saturation and
 * hue colour filter plus opacity, and it is rebuilt whenever hue, saturation or alpha change.
 * createOutputBitmap reuses the same drawing path at any size by stretching the on-screen matrix
 * to the output, layering the background colour, background bitmap, pattern and overlay in that
 * order.
 */
package prinetro.photogrid.photocollage.libpattern.widget.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.view.imagezoom.ImageViewTouchBase;

/**
 * Shows its bitmap repeated over the whole view, zoomed and moved by pinch and drag, with an
 * optional hue turn; renders the same pattern at any output size.
 */
public class PatterImageViewTouch extends ImageViewTouchBase {

    /**
     * Reused for every draw; its shader is set just before drawing and cleared after, while its
     * colour filter and alpha persist between draws.
     */
    private final Paint patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * The tiles are drawn from this bitmap, not from the drawable the base class holds; null or
     * recycled draws nothing.
     */
    private Bitmap patternBitmap;
    /**
     * Degrees in -180..180; any other value turns the colour filter off.
     */
    private float hueValue = -255.0f;
    /**
     * Applied before the hue turn; 1 leaves colours as they are, 0 makes them grey.
     */
    private float saturation = 1.0f;
    private int alpha = 255;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PatterImageViewTouch(Context context) {
        super(context);
        initGestures();
    }

    public PatterImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestures();
    }

    private void initGestures() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current scale by this step's factor, so steps compound: at scale
                // 2 a factor of 1.1 asks for 2.2, zoomed around the fingers' midpoint.
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances point opposite to the finger's movement, so they are negated to
                // make the pattern follow the finger.
                panBy(-distanceX, -distanceY);
                return true;
            }
        });
    }

    /**
     * With reset the zoom and position go back to the start, else they are kept.
     */
    public void setImageBitmap(Bitmap bitmap, boolean reset) {
        patternBitmap = bitmap;
        // A copy of suppMatrix carries the current zoom and pan into the new drawable; null is
        // passed when a reset is wanted.
        Matrix keep = reset ? null : new Matrix(suppMatrix);
        // A null bitmap clears the drawable as well as the pattern.
        setImageDrawable(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap), keep, minScale, maxScale);
        invalidate();
    }

    public void setImageBitmapWithStatKeep(Bitmap bitmap) {
        setImageBitmap(bitmap, false);
    }

    public void setScaleLimits(float min, float max) {
        minScale = min;
        maxScale = max;
    }

    public void setColorFilterHueValue(float hue) {
        hueValue = hue;
        updateColorFilter();
    }

    /**
     * Saturation (1 keeps it) and opacity (0..255) of the pattern while the hue filter is on.
     */
    public void setFilterParams(float saturation, float alpha) {
        this.saturation = saturation;
        this.alpha = (int) alpha;
        updateColorFilter();
    }

    private void updateColorFilter() {
        // Any hue outside -180..180, such as the starting -255, removes the filter and restores
        // full opacity, so alpha from setFilterParams only takes effect while a hue is set.
        if (hueValue < -180.0f || hueValue > 180.0f) {
            patternPaint.setColorFilter(null);
            patternPaint.setAlpha(255);
        } else {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(saturation);
            // postConcat applies the hue turn after the saturation change.
            matrix.postConcat(hueMatrix(hueValue));
            patternPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
            patternPaint.setAlpha(alpha);
        }
        invalidate();
    }

    /**
     * Turns hues by the given degrees, keeping luminance (the standard luminance-preserving
     * rotation about the grey axis).
     */
    static ColorMatrix hueMatrix(float degrees) {
        // At 0 degrees cos is 1 and sin 0, so the first row becomes 0.213 + 0.787 = 1, 0, 0 and
        // likewise for the others: the identity, leaving colours unchanged.
        float cos = (float) Math.cos(Math.toRadians(degrees));
        float sin = (float) Math.sin(Math.toRadians(degrees));
        float lr = 0.213f;
        float lg = 0.715f;
        float lb = 0.072f;
        return new ColorMatrix(new float[]{
                lr + cos * (1 - lr) + sin * (-lr), lg + cos * (-lg) + sin * (-lg), lb + cos * (-lb) + sin * (1 - lb), 0, 0,
                lr + cos * (-lr) + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * (-lb) + sin * (-0.283f), 0, 0,
                lr + cos * (-lr) + sin * (-(1 - lr)), lg + cos * (-lg) + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event so it can track pinches; the gesture detector is
        // skipped while a pinch runs, so two fingers zoom without also panning. Returning true
        // keeps the rest of each touch stream coming to this view.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The base drawing is not called, so the view shows only the tiled pattern through its
        // current image matrix.
        drawPattern(canvas, getImageViewMatrix(), getWidth(), getHeight());
    }

    private void drawPattern(Canvas canvas, Matrix matrix, int width, int height) {
        if (patternBitmap == null || patternBitmap.isRecycled()) {
            return;
        }
        // REPEAT on both axes tiles the bitmap past its edges, so the rectangle is filled at any
        // zoom or offset.
        BitmapShader shader = new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The local matrix moves and scales the tiles with the user's zoom and pan.
        shader.setLocalMatrix(matrix);
        patternPaint.setShader(shader);
        canvas.drawRect(0, 0, width, height, patternPaint);
        // Cleared so the shared paint does not keep the bitmap's shader between draws.
        patternPaint.setShader(null);
    }

    /**
     * The pattern as shown, scaled to width x height, over the background colour and then the
     * background bitmap (stretched) if there is one, under the resource's image if there is one.
     */
    public Bitmap createOutputBitmap(int width, int height, int bgColor, Bitmap bgBitmap, BMWBImageRes res) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(bgColor);
        Rect dst = new Rect(0, 0, width, height);
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            canvas.drawBitmap(bgBitmap, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        // Copied so that scaling for the output leaves the view's own matrix untouched.
        Matrix matrix = new Matrix(getImageViewMatrix());
        // Skipped before layout, when the width or height is 0 and the division would give
        // infinity; the pattern is then drawn with the unscaled matrix.
        if (getWidth() > 0 && getHeight() > 0) {
            // Stretches screen positions onto the output: a 540 x 540 view and a 1080 x 1080
            // output double the matrix, so a tile 100 px wide on screen is 200 px wide in the
            // result. Unequal ratios stretch the tiles unevenly.
            matrix.postScale(width / (float) getWidth(), height / (float) getHeight());
        }
        drawPattern(canvas, matrix, width, height);
        Bitmap overlay = res == null ? null : res.getLocalImageBitmap();
        if (overlay != null) {
            canvas.drawBitmap(overlay, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return output;
    }
}
