/*
 * Shows a crop overlay on the editor's root, with a frame kept in cropRect in photo pixels, not
 * view pixels. Picking a ratio calls onItemClick, then ratioOf and setRatio, which resets the
 * frame to largestCentred and redraws. CropImageView maps cropRect to the screen with its
 * fit-centre matrix on each draw, and turns finger moves back into photo pixels for dragFrame.
 * Confirming crops before disposing, and only then calls the listener. The view shows only while
 * attached to root; handleBack and dispose test for that.
 */
package prinetro.photogrid.photocollage.view.widget.crop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.view.BMResImageLayout;
import prinetro.photogrid.photocollage.lib.common.crop.ImageHolder;

/**
 * The crop screen, laid over the editor's root: the photo of ImageHolder.bitmap with a frame that
 * is moved and resized by touch, the ratio choices (original, free, golden, 1:1, 4:3, 3:4, 16:9,
 * 9:16) and cancel and confirm. Confirm hands the cropped photo to the listener.
 */
public class CropActivity extends FrameLayout implements View.OnClickListener, BMResImageLayout.ItemClickListener {
    /**
     * Choice 8 uses this value for a landscape or square photo, and 1/1.618 ≈ 0.618 for a portrait
     * one.
     */
    static final float GOLDEN_RATIO = 1.618f;

    /** Receives the cropped photo. */
    public interface OnResultBmpListener {
        void onResultBmp(Bitmap bitmap);
    }

    private final ViewGroup root;
    private final Bitmap bitmap;
    private final CropItemListView items;
    final RectF cropRect = new RectF();
    /**
     * Width over height of the frame; 0 means free, with no ratio kept while dragging.
     */
    float ratio;
    private OnResultBmpListener listener;

    public CropActivity(Activity activity, ViewGroup root) {
        super(activity);
        this.root = root;
        // Read once here, so ImageHolder.bitmap must be set before this view is built.
        bitmap = ImageHolder.bitmap;
        LayoutInflater.from(activity).inflate(R.layout.square_crop_view, this, true);
        ((ViewGroup) findViewById(R.id.crop_image)).addView(new CropImageView(activity));
        items = new CropItemListView(activity);
        BMResImageLayout ratios = (BMResImageLayout) findViewById(R.id.crop_ratios);
        ratios.setAdapter(items);
        ratios.itemClickListener = this;
        findViewById(R.id.crop_cancel).setOnClickListener(this);
        findViewById(R.id.crop_ok).setOnClickListener(this);
        // This starts on choice 1, the photo's own ratio, so the first frame covers the whole
        // photo.
        setRatio(ratioOf(1, bitmap.getWidth(), bitmap.getHeight()));
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnResultBmpListener(OnResultBmpListener listener) {
        this.listener = listener;
    }

    /**
     * The width-to-height ratio of a crop choice, by its id in CropItemListView: the photo's own
     * for original (1), 0 for free (2), the golden ratio turned the photo's way (8), else the
     * fixed ratio.
     */
    static float ratioOf(int id, int width, int height) {
        switch (id) {
            case 1:
                return (float) width / height;
            case 3:
                return 1f;
            case 4:
                return 4f / 3f;
            case 5:
                return 3f / 4f;
            case 6:
                return 16f / 9f;
            case 7:
                return 9f / 16f;
            case 8:
                // A 3000×2000 photo gets 1.618, and a 2000×3000 one gets about 0.618.
                return width >= height ? GOLDEN_RATIO : 1f / GOLDEN_RATIO;
            default:
                // Choice 2 (free) and any unknown id land here.
                return 0f;
        }
    }

    /** The largest rect of the ratio centred in a photo of the given size; the whole photo for 0. */
    static RectF largestCentred(float width, float height, float ratio) {
        if (ratio <= 0) {
            return new RectF(0, 0, width, height);
        }
        // For a 4000×3000 photo at 16:9, the width is min(4000, 5333) = 4000 and the height is
        // 2250, giving (0, 375, 4000, 2625). At 1:1 it is 3000 square, giving (500, 0, 3500,
        // 3000).
        float cropWidth = Math.min(width, height * ratio);
        float cropHeight = cropWidth / ratio;
        return new RectF((width - cropWidth) / 2f, (height - cropHeight) / 2f, (width + cropWidth) / 2f,
                (height + cropHeight) / 2f);
    }

    void setRatio(float ratio) {
        this.ratio = ratio;
        // Any earlier drags are dropped; the frame always restarts centred.
        cropRect.set(largestCentred(bitmap.getWidth(), bitmap.getHeight(), ratio));
        invalidateCrop();
    }

    private void invalidateCrop() {
        View image = ((ViewGroup) findViewById(R.id.crop_image)).getChildAt(0);
        // The check guards a crop_image that has no child yet.
        if (image != null) {
            image.invalidate();
        }
    }

    @Override
    public void onItemClick(View view, int id, String name) {
        setRatio(ratioOf(id, bitmap.getWidth(), bitmap.getHeight()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.crop_ok) {
            // The crop is taken first, while the bitmap and frame are still in hand; the listener
            // gets it only after the overlay is removed.
            Bitmap result = crop();
            dispose();
            if (listener != null) {
                listener.onResultBmp(result);
            }
        } else {
            dispose();
        }
    }

    /** The part of the photo inside the frame. */
    Bitmap crop() {
        Rect rect = new Rect();
        cropRect.round(rect);
        // Rounding can push an edge past the photo, so the rect is clipped to the bitmap's bounds.
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // At least 1 px each way, because createBitmap rejects a width or height of zero.
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, Math.max(1, rect.width()), Math.max(1, rect.height()));
    }

    /** The back key closes the crop screen while it is shown; returns whether it did. */
    public boolean handleBack() {
        if (getParent() == null) {
            // False means the overlay was already closed, so the caller handles back itself.
            return false;
        }
        dispose();
        return true;
    }

    public void dispose() {
        if (getParent() != null) {
            root.removeView(this);
        }
        // This runs on every call, even when the view was already detached.
        items.release();
    }

    /**
     * Moves the frame by the given photo pixels, or, with a corner (0 to 3 clockwise from the top
     * left), moves that corner, keeping the ratio when there is one; the frame stays on the photo
     * and at least a tenth of its shorter side.
     */
    void dragFrame(int corner, float dx, float dy) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (corner < 0) {
            // The move is clamped to the room left on each side: with left 100 and right 900 on a
            // width of 1000, dx = -150 becomes -100.
            dx = Math.max(-cropRect.left, Math.min(dx, width - cropRect.right));
            dy = Math.max(-cropRect.top, Math.min(dy, height - cropRect.bottom));
            cropRect.offset(dx, dy);
            return;
        }
        // Corners 0 and 3 are on the left edge, and 0 and 1 on the top; the opposite corner is the
        // anchor that stays put.
        boolean left = corner == 0 || corner == 3;
        boolean top = corner == 0 || corner == 1;
        float anchorX = left ? cropRect.right : cropRect.left;
        float anchorY = top ? cropRect.bottom : cropRect.top;
        // For a 4000×3000 photo the frame can't shrink below 300 px per side.
        float min = Math.min(width, height) / 10f;
        float maxWidth = left ? anchorX : width - anchorX;
        float maxHeight = top ? anchorY : height - anchorY;
        // Dragging a left corner left gives a negative dx, which widens the frame, so dx is
        // negated there.
        float newWidth = Math.max(min, Math.min(maxWidth, cropRect.width() + (left ? -dx : dx)));
        float newHeight = Math.max(min, Math.min(maxHeight, cropRect.height() + (top ? -dy : dy)));
        if (ratio > 0) {
            newHeight = newWidth / ratio;
            // At ratio 1 with frame (500, 0, 3500, 3000), dragging corner 2 by dx = 200 gives a
            // width of 3200, then a height of 3200 > 3000, so both go back to 3000.
            if (newHeight > maxHeight) {
                newHeight = maxHeight;
                newWidth = newHeight * ratio;
            }
        }
        cropRect.set(left ? anchorX - newWidth : anchorX, top ? anchorY - newHeight : anchorY,
                left ? anchorX : anchorX + newWidth, top ? anchorY : anchorY + newHeight);
    }

    /** The photo fitted in the view, dimmed outside the frame, with the frame's grid drawn over it. */
    private class CropImageView extends View {
        private final Matrix matrix = new Matrix();
        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint shadePaint = new Paint();
        private final CropGridDrawable grid;
        private float scale = 1f;
        /**
         * The corner grabbed on touch-down, indexed as in dragFrame; -1 moves the whole frame.
         */
        private int corner;
        /**
         * The previous touch point, in view pixels.
         */
        private float lastX;
        private float lastY;

        CropImageView(Context context) {
            super(context);
            shadePaint.setColor(Color.argb(150, 0, 0, 0));
            grid = new CropGridDrawable(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Fit-centre: a 4000×3000 photo in a 1080×1080 view gets scale 0.27, showing 1080×810
            // with a 135 px band above and below.
            scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
            RectF photo = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(photo);
            RectF frame = new RectF(cropRect);
            matrix.mapRect(frame);
            // The top and bottom bands span the full width; the side strips only span the frame's
            // height, so no area is shaded twice.
            canvas.drawRect(photo.left, photo.top, photo.right, frame.top, shadePaint);
            canvas.drawRect(photo.left, frame.bottom, photo.right, photo.bottom, shadePaint);
            canvas.drawRect(photo.left, frame.top, frame.left, frame.bottom, shadePaint);
            canvas.drawRect(frame.right, frame.top, photo.right, frame.bottom, shadePaint);
            Rect bounds = new Rect();
            frame.round(bounds);
            grid.setBounds(bounds);
            grid.draw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                RectF frame = new RectF(cropRect);
                matrix.mapRect(frame);
                // Clockwise from top left, matching the corner numbers dragFrame expects.
                float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.right, frame.bottom},
                        {frame.left, frame.bottom}};
                float reach = grid.getCornerWidth() * 2f;
                corner = -1;
                for (int i = 0; i < corners.length; i++) {
                    // The last corner in reach wins, so on a tiny frame a higher index takes
                    // priority.
                    if (Math.hypot(event.getX() - corners[i][0], event.getY() - corners[i][1]) < reach) {
                        corner = i;
                    }
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 0) {
                // View pixels become photo pixels: a 27 px finger move at scale 0.27 moves the
                // frame 100 photo pixels.
                dragFrame(corner, (event.getX() - lastX) / scale, (event.getY() - lastY) / scale);
                invalidate();
            }
            // The point is updated on every event, including down, so the first move is measured
            // from where the finger landed.
            lastX = event.getX();
            lastY = event.getY();
            // Consuming the down event is what keeps the move events coming.
            return true;
        }
    }
}
