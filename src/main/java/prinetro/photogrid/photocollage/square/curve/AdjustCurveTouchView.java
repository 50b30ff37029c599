/*
 * Keeps control points, from 0 to 1 on both axes, for each of the four channels, plus a 256-bin
 * histogram per channel, and draws the current channel's curve over its histogram in a square of
 * fixed side. setSourceBitmap fills the histograms, setCurvePreset replaces the points, and
 * setCurveCurrent picks the channel that onDraw shows and onTouchEvent edits. The drawn line comes
 * from curveLevels, which runs the points through a ToneCurveFilter. Each touch that grabs, adds
 * or moves a point repaints and hands a CurveData of the current points to the callback.
 */
package prinetro.photogrid.photocollage.square.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.filters.ToneCurveFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A square for editing one channel's tone curve over the photo's histogram: a touch near a point
 * drags it, a touch elsewhere adds one there; each change goes to the callback.
 */
public class AdjustCurveTouchView extends View {

    /** The channel a curve acts on. */
    public enum CurveColor {
        RGB, Red, Green, Blue
    }

    /** Told the edited curve after each change. */
    public interface CurveTouchEventCallBack {
        void onCurveChanged(CurveData curveData);
    }

    /**
     * Side in pixels; onMeasure always asks for size by size, whatever the parent allows.
     */
    private final int size;
    /**
     * An EnumMap holding a list for every CurveColor from construction on, so curves.get never
     * gives null here.
     */
    private final Map<CurveColor, List<PointF>> curves = new EnumMap<>(CurveColor.class);
    /**
     * Rows follow CurveColor's ordinal: 0 brightness, 1 red, 2 green, 3 blue, which is how onDraw
     * picks a row.
     */
    private final int[][] histograms = new int[4][256];
    private final Paint gridPaint = new Paint();
    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint histogramPaint = new Paint();
    private CurveColor current = CurveColor.RGB;
    private CurveTouchEventCallBack callBack;
    /**
     * The point held by the current gesture, set on the down event and cleared by any action other
     * than down or move.
     */
    private PointF dragged;

    public AdjustCurveTouchView(Context context, int size) {
        super(context);
        this.size = size;
        // Each channel starts as the straight line from (0,0) to (1,1), output equal to input.
        for (CurveColor color : CurveColor.values()) {
            List<PointF> points = new ArrayList<>();
            points.add(new PointF(0f, 0f));
            points.add(new PointF(1f, 1f));
            curves.put(color, points);
        }
        gridPaint.setColor(Color.argb(90, 255, 255, 255));
        gridPaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(3f);
        histogramPaint.setColor(Color.argb(60, 255, 255, 255));
    }

    /** Counts the photo's levels per channel (RGB is the brightness) for the histogram. */
    public void setSourceBitmap(Bitmap bitmap) {
        // Cleared first so a null or recycled bitmap leaves empty histograms rather than the last
        // photo's counts.
        for (int[] histogram : histograms) {
            Arrays.fill(histogram, 0);
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int p : pixels) {
            int r = p >> 16 & 0xFF;
            int g = p >> 8 & 0xFF;
            int b = p & 0xFF;
            // The weights sum to 100, so the index stays within 0 to 255: white gives (255·30 +
            // 255·59 + 255·11) / 100 = 255.
            histograms[0][(r * 30 + g * 59 + b * 11) / 100]++;
            histograms[1][r]++;
            histograms[2][g]++;
            histograms[3][b]++;
        }
        invalidate();
    }

    public void setCurveTouchEventCallBack(CurveTouchEventCallBack callBack) {
        this.callBack = callBack;
    }

    public void setCurveCurrent(CurveColor color) {
        current = color;
        invalidate();
    }

    /** Takes the preset's four curves as the ones to edit. */
    public void setCurvePreset(CurvePreset preset) {
        // Points are copied so that dragging never changes the preset's own arrays.
        for (CurveData data : preset.getCurveList()) {
            List<PointF> points = new ArrayList<>();
            for (PointF point : data.getControlPoints()) {
                points.add(new PointF(point.x, point.y));
            }
            curves.put(data.getCurveColor(), points);
        }
        invalidate();
    }

    /** The current curve's output level, 0 to 255, for each input level. */
    int[] curveLevels() {
        // A gray ramp, pixel i holding level i in red, green and blue, for the filter to map in
        // one 256 by 1 row.
        int[] levels = new int[256];
        for (int i = 0; i < 256; i++) {
            levels[i] = 0xFF000000 | i << 16 | i << 8 | i;
        }
        ToneCurveFilter filter = new ToneCurveFilter();
        // Whatever channel is current, its points are set as the composite curve, so the ramp is
        // mapped by that curve alone.
        filter.setRgbCompositeControlPoints(curves.get(current).toArray(new PointF[0]));
        filter.process(levels, 256, 1);
        for (int i = 0; i < 256; i++) {
            // Only the low byte, the blue level of the filtered pixel, is kept as the output
            // level.
            levels[i] &= 0xFF;
        }
        return levels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = getWidth();
        for (int i = 1; i < 4; i++) {
            canvas.drawLine(side * i / 4f, 0, side * i / 4f, side, gridPaint);
            canvas.drawLine(0, side * i / 4f, side, side * i / 4f, gridPaint);
        }
        canvas.drawRect(0, 0, side - 1, side - 1, gridPaint);
        int[] histogram = histograms[current.ordinal()];
        // Starting at 1 keeps the bar heights from dividing by zero when the histogram is empty;
        // the tallest bin fills the whole height.
        int max = 1;
        for (int count : histogram) {
            max = Math.max(max, count);
        }
        for (int i = 0; i < 256; i++) {
            canvas.drawRect(side * i / 256f, side - side * histogram[i] / max, side * (i + 1) / 256f, side, histogramPaint);
        }
        int[] colors = {Color.WHITE, Color.RED, Color.GREEN, Color.BLUE};
        curvePaint.setColor(colors[current.ordinal()]);
        int[] levels = curveLevels();
        Path path = new Path();
        for (int i = 0; i < 256; i++) {
            // Input level runs left to right over 255 steps and output bottom to top, so y is
            // flipped.
            float x = side * i / 255f;
            float y = side - side * levels[i] / 255f;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, curvePaint);
        curvePaint.setStyle(Paint.Style.FILL);
        // Control points are drawn filled with the same paint; the style goes back to stroke for
        // the next curve pass.
        for (PointF point : curves.get(current)) {
            canvas.drawCircle(point.x * side, side - point.y * side, 8f, curvePaint);
        }
        curvePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float side = getWidth();
        if (side <= 0) {
            return false;
        }
        // Touches become curve units clamped to 0..1, with y flipped so that up means a higher
        // output.
        float x = Math.max(0f, Math.min(1f, event.getX() / side));
        float y = Math.max(0f, Math.min(1f, 1f - event.getY() / side));
        List<PointF> points = curves.get(current);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                // A point within 0.06 of the touch (six percent of the side) is grabbed; when
                // several are that near, the last in the list wins.
                for (PointF point : points) {
                    if (Math.hypot(point.x - x, point.y - y) < 0.06) {
                        dragged = point;
                    }
                }
                // A touch away from every point adds one there, and the list is sorted again.
                if (dragged == null) {
                    dragged = new PointF(x, y);
                    points.add(dragged);
                    Collections.sort(points, new PointXComparator(this));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.set(x, y);
                    Collections.sort(points, new PointXSortComparator(this));
                }
                break;
            // Up, cancel and other actions end the drag and send no callback.
            default:
                dragged = null;
                return true;
        }
        invalidate();
        if (callBack != null) {
            // The array is new, but its PointF objects are the view's own, so later drags change
            // what the callback received.
            callBack.onCurveChanged(new CurveData(current, points.toArray(new PointF[0])));
        }
        return true;
    }
}
