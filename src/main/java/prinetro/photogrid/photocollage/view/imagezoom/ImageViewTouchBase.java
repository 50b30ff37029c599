package prinetro.photogrid.photocollage.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import prinetro.photogrid.photocollage.libcollagecode.collage.imagezoom.easing.EaseOutCubic;
import prinetro.photogrid.photocollage.libcollagecode.collage.imagezoom.easing.Easing;

/**
 * Image view showing its drawable through two matrices: the base matrix places the drawable in
 * the view as the display type says, the supplementary matrix holds the user's zoom and pan.
 */
public class ImageViewTouchBase extends ImageView {

    /** How the base matrix places the drawable: whole inside the view, or covering it. */
    public enum DisplayType {
        FIT_TO_SCREEN, FILL_SCREEN
    }

    public Easing easing = new EaseOutCubic();
    public Handler handler = new Handler();
    protected final Matrix baseMatrix = new Matrix();
    protected final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    protected DisplayType displayType = DisplayType.FIT_TO_SCREEN;
    protected float minScale = 0.1f;
    protected float maxScale = 10.0f;
    private Runnable layoutRunnable;

    public ImageViewTouchBase(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the drawable with the given starting zoom matrix; before the view has a size the call
     * waits for the first layout.
     */
    public void setImageDrawable(Drawable drawable, Matrix initialMatrix, float minZoom, float maxZoom) {
        if (getViewWidth() <= 0) {
            layoutRunnable = new DrawableSetter(this, drawable, initialMatrix, minZoom, maxZoom);
            return;
        }
        super.setImageDrawable(drawable);
        minScale = minZoom;
        maxScale = maxZoom;
        suppMatrix.reset();
        if (initialMatrix != null) {
            suppMatrix.set(initialMatrix);
        }
        updateBaseMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Runnable r = layoutRunnable;
        layoutRunnable = null;
        if (r != null) {
            r.run();
        } else if (changed) {
            updateBaseMatrix();
        }
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        updateBaseMatrix();
    }

    /** Recomputes the base matrix from the drawable and the view size and shows the result. */
    protected void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        if (drawable != null && getViewWidth() > 0 && getViewHeight() > 0) {
            getBaseMatrix(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), baseMatrix);
        }
        setImageMatrix(getImageViewMatrix());
    }

    /** Centres a drawable of the given size in the view, scaled as the display type says. */
    protected void getBaseMatrix(float width, float height, Matrix matrix) {
        float widthScale = getViewWidth() / width;
        float heightScale = getViewHeight() / height;
        float scale = displayType == DisplayType.FIT_TO_SCREEN ? Math.min(widthScale, heightScale)
                : Math.max(widthScale, heightScale);
        matrix.postScale(scale, scale);
        matrix.postTranslate((getViewWidth() - width * scale) / 2f, (getViewHeight() - height * scale) / 2f);
    }

    protected float getViewWidth() {
        return getWidth();
    }

    protected float getViewHeight() {
        return getHeight();
    }

    public Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /** The user's zoom, 1 when the drawable is as the base matrix places it. */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /** The drawable's bounds as shown in the view; null without a drawable. */
    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    /** Zooms to the given scale about a point of the view, kept within the zoom limits. */
    public void zoomTo(float scale, float centerX, float centerY) {
        scale = Math.max(minScale, Math.min(maxScale, scale));
        suppMatrix.postScale(scale / getScale(), scale / getScale(), centerX, centerY);
        setImageMatrix(getImageViewMatrix());
    }

    public void panBy(double dx, double dy) {
        suppMatrix.postTranslate((float) dx, (float) dy);
        setImageMatrix(getImageViewMatrix());
    }

    public void scrollBy(float x, float y) {
        panBy(x, y);
    }

    /**
     * The move that centres the drawable on each asked axis where it is smaller than the view, or
     * closes a gap at an edge where it is larger; left and top hold the move.
     */
    public RectF getCenter(boolean horizontal, boolean vertical) {
        RectF rect = getBitmapRect();
        if (rect == null) {
            return new RectF(0, 0, 0, 0);
        }
        float deltaX = horizontal ? centerDelta(rect.left, rect.right, getViewWidth()) : 0;
        float deltaY = vertical ? centerDelta(rect.top, rect.bottom, getViewHeight()) : 0;
        return new RectF(deltaX, deltaY, 0, 0);
    }

    private static float centerDelta(float start, float end, float size) {
        if (end - start < size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
