/*
 * Keeps an ordered list of StickerMatrixItems, each placed by its own matrix, then its scale
 * matrix, then its translate matrix. Later items are drawn on top and hit-tested first. A touch
 * down picks the topmost movable sticker under the finger, reports it to the callback and frames
 * it. Moves then add to that sticker's translate matrix; with two fingers, the change in finger
 * distance scales it about its centre. Stickers fixed in position are drawn but never picked.
 * lastX, lastY and lastSpan carry the gesture state from one event to the next.
 */
package prinetro.photogrid.photocollage.insta.lib.sticker.drawonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import prinetro.photogrid.photocollage.base.common.image.sticker.StickerHelper;
import prinetro.photogrid.photocollage.base.common.sticker.core.StickerMatrixItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws stickers over a picture. A finger on a sticker picks it and drags it; a second finger
 * pinches it larger or smaller. Touches that miss every sticker pass through.
 */
public class BMStickerCanvasView extends View {

    /** Told which sticker the user picked. */
    public interface StickerCallBack {
        /**
         * Called on each touch down that lands on a movable sticker, after that sticker becomes
         * the selected one.
         */
        void onStickerSelected(StickerHelper sticker);
    }

    /**
     * Drawing order: index 0 is at the bottom and the last added sticker is on top.
     */
    private final List<StickerMatrixItem> stickers = new ArrayList<StickerMatrixItem>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The picked sticker, framed in onDraw and moved by touches; null when nothing is picked.
     */
    private StickerMatrixItem selected;
    private StickerCallBack callBack;
    private float lastX;
    private float lastY;
    /**
     * Finger distance at the last scale step; 0 means no pinch is under way.
     */
    private float lastSpan;

    public BMStickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        // A 2 dp frame line converted to pixels.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Starts with an empty canvas. */
    public void initCanvas() {
        stickers.clear();
        selected = null;
        invalidate();
    }

    public void setStickerCallBack(StickerCallBack callBack) {
        this.callBack = callBack;
    }

    /** Puts a sticker on top: its own transform, then scale, then translation. */
    public void addSticker(StickerHelper sticker, Matrix matrix, Matrix translateMatrix, Matrix scaleMatrix) {
        // A newly added sticker becomes the picked one, so it appears framed.
        selected = new StickerMatrixItem(sticker, matrix, translateMatrix, scaleMatrix);
        stickers.add(selected);
        invalidate();
    }

    public List<StickerMatrixItem> getStickers() {
        return stickers;
    }

    public int getStickersCount() {
        return stickers.size();
    }

    /** The stickers the user may move, leaving out those fixed in place. */
    public int getStickersNoFreePuzzleCount() {
        int count = 0;
        for (StickerMatrixItem item : stickers) {
            if (!item.getSticker().isFixedPosition()) {
                count++;
            }
        }
        return count;
    }

    public void clearStickers() {
        stickers.clear();
        selected = null;
        invalidate();
    }

    public void refreshStickers() {
        invalidate();
    }

    /** Draws the stickers without the frame of the picked one, as a saved picture holds them. */
    public void drawStickers(Canvas canvas) {
        // Clears the picked sticker only for this one draw, so onDraw skips its frame, then
        // restores it; draw() also paints the view's background, if any.
        StickerMatrixItem picked = selected;
        selected = null;
        draw(canvas);
        selected = picked;
    }

    private static Matrix placement(StickerMatrixItem item) {
        // Copies the sticker's matrix so the post-concats leave the stored matrix unchanged;
        // points pass through it first, then the scale, then the translation.
        Matrix m = new Matrix(item.getMatrix());
        m.postConcat(item.getScaleMatrix());
        m.postConcat(item.getTranslateMatrix());
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerMatrixItem item : stickers) {
            Bitmap bitmap = item.getSticker().getBitmap();
            // A missing or recycled bitmap is skipped rather than drawn.
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            Matrix m = placement(item);
            canvas.drawBitmap(bitmap, m, bitmapPaint);
            if (item == selected) {
                // The frame is the bitmap's bounds mapped through the placement, which gives an
                // axis-aligned box around the transformed sticker.
                RectF frame = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                m.mapRect(frame);
                canvas.drawRect(frame, framePaint);
            }
        }
    }

    private StickerMatrixItem stickerAt(float x, float y) {
        // Walks from the top so that, where stickers overlap, the topmost one under the point
        // wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerMatrixItem item = stickers.get(i);
            Matrix inverse = new Matrix();
            // Fixed stickers and placements that can't be inverted, such as one with zero scale,
            // are never hit.
            if (item.getSticker().isFixedPosition() || !placement(item).invert(inverse)) {
                continue;
            }
            float[] p = {x, y};
            inverse.mapPoints(p);
            // The touch is mapped back into the sticker's own coordinates and tested against its
            // width and height; a 100x100 sticker moved by 50,50 catches touch 120,80 as local
            // point 70,30.
            if (p[0] >= 0 && p[1] >= 0 && p[0] < item.getSticker().getWidth() && p[1] < item.getSticker().getHeight()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every new gesture picks again; touching empty space clears the selection and
                // removes the frame.
                selected = stickerAt(event.getX(), event.getY());
                invalidate();
                if (selected == null) {
                    // Returning false lets the touch reach views underneath, and this view then
                    // gets no further events of that gesture.
                    return false;
                }
                if (callBack != null) {
                    callBack.onStickerSelected(selected.getSticker());
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch from the current distance between the first two
                // pointers.
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    return false;
                }
                // With two or more fingers and a pinch under way, the ratio of spans scales the
                // sticker; fingers going from 200 to 250 px apart scale it by 1.25. Otherwise the
                // sticker is dragged by the first pointer's movement.
                if (event.getPointerCount() > 1 && lastSpan > 0) {
                    float span = span(event);
                    scaleSelected(span / lastSpan);
                    lastSpan = span;
                } else {
                    selected.getTranslateMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                // Updated in both branches so that a drag resumed after a pinch starts from the
                // current point instead of jumping.
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Ending the pinch, the last point is taken from the pointer that stays down, so
                // the next move doesn't jump by the distance between the fingers.
                lastSpan = 0;
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            default:
                // Other actions, such as up and cancel, are consumed only while a sticker is
                // picked.
                return selected != null;
        }
    }

    private static float span(MotionEvent event) {
        // Distance between pointers 0 and 1; reached only while at least two pointers are down.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /** Scales the picked sticker about its centre. */
    private void scaleSelected(float factor) {
        // Maps the sticker's centre to the screen before and after scaling, then shifts the
        // translation by the difference so the centre stays put; if scaling moved the centre from
        // 150,150 to 200,200, the sticker is moved back by -50,-50.
        float[] centre = {selected.getSticker().getWidth() / 2f, selected.getSticker().getHeight() / 2f};
        float[] before = centre.clone();
        placement(selected).mapPoints(before);
        selected.getScaleMatrix().postScale(factor, factor);
        float[] after = centre.clone();
        placement(selected).mapPoints(after);
        selected.getTranslateMatrix().postTranslate(before[0] - after[0], before[1] - after[1]);
    }
}
