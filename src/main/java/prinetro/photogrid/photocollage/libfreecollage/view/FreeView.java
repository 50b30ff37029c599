package prinetro.photogrid.photocollage.libfreecollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;
import prinetro.photogrid.photocollage.editor.background.BackgroundItem;
import prinetro.photogrid.photocollage.editor.data.pending.PendingItem;
import prinetro.photogrid.photocollage.filter.FilterProcessor;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMShowTextStickerView;
import prinetro.photogrid.photocollage.insta.lib.border.res.BMWBBorderRes;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.sticker.drawonview.BMStickerCanvasView;
import prinetro.photogrid.photocollage.square.border.TBorderRes;
import prinetro.photogrid.photocollage.view.BitmapCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The free collage canvas: the photos lie as items on a background, in one of the arrangements
 * BgLayoutManager lists. A finger moves an item, two fingers turn and scale it, a tap picks it
 * for editing. Stickers and texts lie on a canvas above the photos.
 */
public class FreeView extends FrameLayout {

    public enum BgScaleType {
        BG_11, BG_54, BG_NOFG
    }

    public interface FreeViewListener {
        /** A photo was tapped; the bitmap is a copy the receiver owns. */
        void onImagePicked(Bitmap bitmap, Uri uri);

        /** The canvas was tapped beside the photos. */
        void onEditorDone();

        /** A photo started to move. */
        void closeEditorOnAction();

        /** Filtering of the photos started. */
        void onStickerDone();

        /** The last filtered photo came back. */
        void onBorderDone();
    }

    public interface OnOutputBitmapListener {
        void onOutputBitmap(Bitmap bitmap);
    }

    /** Arrangements for two photos or more; a single photo has the first three. */
    public static final int COMPOSE_COUNT = 6;

    public int imageCount;
    final List<Item> items = new ArrayList<>();
    Item selected;
    private int composeIndex;
    private int canvasWidth;
    private int canvasHeight;
    private int cropSize;
    private Drawable backgroundDrawable;
    private Bitmap backgroundBitmap;
    private Bitmap foreground;
    private TBorderRes borderRes;
    private Bitmap[] borderPieces;
    private BMShowTextStickerView textView;
    private FreeViewListener listener;
    private boolean stopped;
    private int filtering;
    private final BMStickerCanvasView stickerCanvasView;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private float lastSpan;
    private float lastAngle;
    private boolean moved;

    /** One photo on the canvas: its centre as fractions of the canvas, its longer side as a fraction of the shorter canvas side, its turn in degrees. */
    static class Item {
        final Bitmap source;
        Bitmap bitmap;
        final Uri uri;
        int filterVersion;
        float x;
        float y;
        float size;
        float rotation;

        Item(Bitmap source, Uri uri) {
            this.source = source;
            this.bitmap = source;
            this.uri = uri;
        }
    }

    public FreeView(Context context) {
        this(context, null);
    }

    public FreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setColor(Color.WHITE);
        selectPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        stickerCanvasView = new BMStickerCanvasView(context, null);
        addView(stickerCanvasView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewFreePhotoEditorBarOnClickListener(FreeViewListener listener) {
        this.listener = listener;
    }

    /** Puts photo i with uri i on the canvas, in the current arrangement. */
    public void setBitmapList(List<Bitmap> bitmaps, List<Uri> uris) {
        items.clear();
        selected = null;
        for (int i = 0; i < bitmaps.size(); i++) {
            items.add(new Item(bitmaps.get(i), uris != null && i < uris.size() ? uris.get(i) : null));
        }
        applyCompose();
        invalidate();
    }

    /** The longest side, in pixels, an added picture is cut down to. */
    public void setCropSize(int cropSize) {
        this.cropSize = cropSize;
    }

    /** Draws on a canvas of the given size and lays the photos out again in the current arrangement. */
    public void setCanvasSize(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
        applyCompose();
        invalidate();
    }

    /** Changes the canvas size; every photo keeps its place relative to the canvas. */
    public void resizeItems(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
        invalidate();
    }

    public void setComposeIndex(int index) {
        composeIndex = index;
    }

    public int getComposeIndex() {
        return composeIndex;
    }

    /** Lays every photo out in the current arrangement. */
    public void applyCompose() {
        int n = items.size();
        float aspect = canvasAspect();
        for (int i = 0; i < n; i++) {
            float[] place = arrange(composeIndex, i, n, aspect);
            Item item = items.get(i);
            item.x = place[0];
            item.y = place[1];
            item.size = place[2];
            item.rotation = place[3];
        }
    }

    /**
     * Where item i of n lies in arrangement index on a canvas of height/width aspect: centre x and
     * y as fractions of the canvas, longer side as a fraction of the shorter canvas side, and turn
     * in degrees. 0 grid, 1 tilted grid, 2 diagonal, 3 ring, 4 fan, 5 pile.
     */
    public static float[] arrange(int index, int i, int n, float aspect) {
        // canvas sides measured in shorter sides
        float width = aspect >= 1 ? 1 : 1 / aspect;
        float height = aspect >= 1 ? aspect : 1;
        float middle = (n - 1) / 2f;
        float spread = n > 1 ? (i - middle) / (n - 1) : 0;
        switch (index) {
            case 0:
            case 1: {
                int cols = (int) Math.ceil(Math.sqrt(n));
                int rows = (int) Math.ceil(n / (float) cols);
                int row = i / cols;
                int inRow = row == rows - 1 ? n - cols * (rows - 1) : cols;
                float x = (i % cols + 0.5f + (cols - inRow) / 2f) / cols;
                float y = (row + 0.5f) / rows;
                float cell = Math.min(width / cols, height / rows);
                if (index == 0) {
                    return new float[]{x, y, cell * 0.9f, 0};
                }
                return new float[]{x, y, cell * 0.8f, i % 2 == 0 ? -8 : 8};
            }
            case 2: {
                float t = n > 1 ? 0.25f + 0.5f * i / (n - 1) : 0.5f;
                return new float[]{t, t, n > 1 ? 0.5f : 0.6f, 0};
            }
            case 3: {
                if (n == 1) {
                    return new float[]{0.5f, 0.5f, 0.6f, 0};
                }
                double angle = 2 * Math.PI * i / n - Math.PI / 2;
                return new float[]{0.5f + (float) (0.3 * Math.cos(angle)) / width, 0.5f + (float) (0.3 * Math.sin(angle)) / height,
                        n <= 4 ? 0.42f : 0.3f, (float) Math.toDegrees(angle) + 90};
            }
            case 4:
                return new float[]{0.5f + spread * 0.5f, 0.55f + Math.abs(spread) * 0.1f, 0.5f, spread * 60};
            default:
                return new float[]{0.5f + (i - middle) * 0.03f, 0.5f + (i - middle) * 0.03f, 0.6f, (i % 2 == 0 ? -1 : 1) * (3 + 2 * i)};
        }
    }

    /** Number of pictures lying free on the canvas. */
    public int getStickerFreeCount() {
        return items.size();
    }

    /** Takes the pick off the selected photo. */
    public void clearOverlay() {
        selected = null;
        invalidate();
    }

    /** Puts a picture, cut to the crop size, on the middle of the canvas and picks it. */
    public void addImageBitmap(Bitmap bitmap) {
        addImageBitmap(bitmap, null);
    }

    private void addImageBitmap(Bitmap bitmap, Uri uri) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (cropSize > 0 && longer > cropSize) {
            bitmap = BitmapLoader2.scaleBitmap(bitmap, bitmap.getWidth() * cropSize / longer, bitmap.getHeight() * cropSize / longer);
        }
        Item item = new Item(bitmap, uri);
        item.x = 0.5f;
        item.y = 0.5f;
        item.size = 0.4f;
        items.add(item);
        selected = item;
        invalidate();
    }

    public void addItem(PendingItem pendingItem) {
        if (pendingItem != null) {
            addImageBitmap(pendingItem.getBitmap(), pendingItem.getUri());
        }
    }

    /** Puts a pending picture back unless it lies on the canvas already. */
    public void restoreItem(PendingItem pendingItem) {
        if (pendingItem == null) {
            return;
        }
        for (Item item : items) {
            if (item.source == pendingItem.getBitmap()) {
                return;
            }
        }
        addItem(pendingItem);
    }

    /** Turns the selected photo to the given angle. */
    public void setSelectedRotation(float degrees) {
        if (selected != null) {
            selected.rotation = degrees;
            invalidate();
        }
    }

    /** Filters the selected photo; NOFILTER shows it as it came. */
    public void setFilter(GpuFilteredImageRes res) {
        if (selected != null && res != null) {
            filterItem(selected, res.getGpuFilterType());
        }
    }

    public void setFilterAll(GpuFilteredImageRes res) {
        if (res == null) {
            return;
        }
        for (Item item : items) {
            filterItem(item, res.getGpuFilterType());
        }
    }

    private void filterItem(final Item item, GPUFilterType type) {
        final int version = ++item.filterVersion;
        if (type == null || type == GPUFilterType.NOFILTER) {
            showFiltered(item, item.source);
            return;
        }
        if (filtering++ == 0 && listener != null) {
            listener.onStickerDone();
        }
        FilterProcessor.processBitmapAsync(getContext(), item.source, type, new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                if (!stopped && items.contains(item) && bitmap != null && version == item.filterVersion) {
                    showFiltered(item, bitmap);
                }
                if (--filtering == 0 && listener != null) {
                    listener.onBorderDone();
                }
            }
        });
    }

    private void showFiltered(Item item, Bitmap bitmap) {
        if (item.bitmap != item.source && item.bitmap != bitmap && !item.bitmap.isRecycled()) {
            item.bitmap.recycle();
        }
        item.bitmap = bitmap;
        invalidate();
    }

    /** Puts the border pieces of the resource around every photo; null takes the border away. */
    public void setStickerBorderRes(BMWBBorderRes res) {
        recycleAll(borderPieces);
        borderPieces = null;
        borderRes = res instanceof TBorderRes ? (TBorderRes) res : null;
        if (borderRes != null) {
            borderPieces = new Bitmap[]{borderRes.getLeftEdgeBitmap(), borderRes.getTopEdgeBitmap(),
                    borderRes.getRightEdgeBitmap(), borderRes.getBottomEdgeBitmap(), borderRes.getTopLeftCornerBitmap(),
                    borderRes.getTopRightCornerBitmap(), borderRes.getBottomLeftCornerBitmap(),
                    borderRes.getBottomRightCornerBitmap()};
        }
        invalidate();
    }

    /** Shows the picture of the item behind the photos: tiled or stretched as its fit type says; white without one. */
    public void setBackground(BackgroundItem item, BgScaleType type) {
        Bitmap old = backgroundBitmap;
        backgroundBitmap = item != null ? item.getLocalImageBitmap() : null;
        if (backgroundBitmap == null) {
            backgroundDrawable = null;
        } else {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), backgroundBitmap);
            if (item.getScaleType() == BMWBImageRes.FitType.TITLE) {
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            backgroundDrawable = drawable;
        }
        recycle(old);
        invalidate();
    }

    /** Shows the bitmap, stretched over the canvas, behind the photos. */
    public void setBackgroundBitmapDrawable(BitmapDrawable drawable, Bitmap bitmap) {
        backgroundDrawable = drawable;
        invalidate();
    }

    /**
     * Lays the foreground picture of the item, stretched to width x height, over the photos.
     * BG_NOFG, or an item without a foreground, takes the foreground away.
     */
    public void setBackgroundWithSize(BackgroundItem item, int width, int height, BgScaleType type) {
        recycle(foreground);
        foreground = null;
        String path = item != null ? item.getForegroundPath() : null;
        if (type != BgScaleType.BG_NOFG && path != null && !"".equals(path) && width > 0 && height > 0) {
            Bitmap bitmap = BitmapLoader3.loadFromAssets(getResources(), path);
            if (bitmap != null) {
                foreground = Bitmap.createScaledBitmap(bitmap, width, height, true);
                if (foreground != bitmap) {
                    bitmap.recycle();
                }
            }
        }
        invalidate();
    }

    public void setForegroundImage(BackgroundItem item, int width, int height, BgScaleType type) {
        setBackgroundWithSize(item, width, height, type);
    }

    public void setTextView(BMShowTextStickerView textView) {
        this.textView = textView;
    }

    /** The canvas the stickers and texts lie on. */
    public BMStickerCanvasView getSfcView_faces() {
        return stickerCanvasView;
    }

    /**
     * Draws the collage size pixels wide, in the canvas proportions, without the pick outline,
     * stickers and texts included.
     */
    public void exportBitmap(int size, OnOutputBitmapListener listener) {
        int w = drawWidth();
        int h = drawHeight();
        if (w <= 0 || h <= 0 || size <= 0) {
            return;
        }
        float scale = size / (float) w;
        Bitmap bitmap = Bitmap.createBitmap(size, Math.max(1, Math.round(h * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        drawCollage(canvas, w, h, false);
        stickerCanvasView.drawStickers(canvas);
        if (listener != null) {
            listener.onOutputBitmap(bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCollage(canvas, drawWidth(), drawHeight(), true);
    }

    private void drawCollage(Canvas canvas, int w, int h, boolean showPick) {
        canvas.drawColor(Color.WHITE);
        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds(0, 0, w, h);
            backgroundDrawable.draw(canvas);
        }
        float shorter = Math.min(w, h);
        for (Item item : items) {
            if (item.bitmap == null || item.bitmap.isRecycled()) {
                continue;
            }
            float scale = item.size * shorter / Math.max(item.bitmap.getWidth(), item.bitmap.getHeight());
            float hw = item.bitmap.getWidth() * scale / 2;
            float hh = item.bitmap.getHeight() * scale / 2;
            RectF rect = new RectF(-hw, -hh, hw, hh);
            canvas.save();
            canvas.translate(item.x * w, item.y * h);
            canvas.rotate(item.rotation);
            canvas.drawBitmap(item.bitmap, null, rect, bitmapPaint);
            drawBorder(canvas, rect, shorter);
            if (showPick && item == selected) {
                canvas.drawRect(rect, selectPaint);
            }
            canvas.restore();
        }
        if (foreground != null && !foreground.isRecycled()) {
            canvas.drawBitmap(foreground, null, new RectF(0, 0, w, h), bitmapPaint);
        }
    }

    /** Corners at the photo's corners, edges stretched between them; the widths count on a 1024 canvas. */
    private void drawBorder(Canvas canvas, RectF r, float shorter) {
        if (borderRes == null) {
            return;
        }
        float k = shorter / 1024f;
        RectF o = new RectF(r.left - borderRes.getLeftWidth() * k, r.top - borderRes.getTopWidth() * k,
                r.right + borderRes.getRightWidth() * k, r.bottom + borderRes.getBottomWidth() * k);
        drawPiece(canvas, 0, o.left, r.top, r.left, r.bottom);
        drawPiece(canvas, 1, r.left, o.top, r.right, r.top);
        drawPiece(canvas, 2, r.right, r.top, o.right, r.bottom);
        drawPiece(canvas, 3, r.left, r.bottom, r.right, o.bottom);
        drawPiece(canvas, 4, o.left, o.top, r.left, r.top);
        drawPiece(canvas, 5, r.right, o.top, o.right, r.top);
        drawPiece(canvas, 6, o.left, r.bottom, r.left, o.bottom);
        drawPiece(canvas, 7, r.right, r.bottom, o.right, o.bottom);
    }

    private void drawPiece(Canvas canvas, int index, float left, float top, float right, float bottom) {
        Bitmap piece = borderPieces[index];
        if (piece != null && !piece.isRecycled() && right > left && bottom > top) {
            canvas.drawBitmap(piece, null, new RectF(left, top, right, bottom), bitmapPaint);
        }
    }

    private int drawWidth() {
        return canvasWidth > 0 ? canvasWidth : getWidth();
    }

    private int drawHeight() {
        return canvasHeight > 0 ? canvasHeight : getHeight();
    }

    private float canvasAspect() {
        int w = drawWidth();
        int h = drawHeight();
        return w > 0 && h > 0 ? h / (float) w : 1;
    }

    /** The topmost photo under the point, or null. */
    Item itemAt(float px, float py) {
        int w = drawWidth();
        int h = drawHeight();
        float shorter = Math.min(w, h);
        for (int i = items.size() - 1; i >= 0; i--) {
            Item item = items.get(i);
            if (item.bitmap == null || item.bitmap.isRecycled()) {
                continue;
            }
            float scale = item.size * shorter / Math.max(item.bitmap.getWidth(), item.bitmap.getHeight());
            double turn = Math.toRadians(-item.rotation);
            float dx = px - item.x * w;
            float dy = py - item.y * h;
            double lx = dx * Math.cos(turn) - dy * Math.sin(turn);
            double ly = dx * Math.sin(turn) + dy * Math.cos(turn);
            if (Math.abs(lx) <= item.bitmap.getWidth() * scale / 2 && Math.abs(ly) <= item.bitmap.getHeight() * scale / 2) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = itemAt(event.getX(), event.getY());
                if (selected != null) {
                    items.remove(selected);
                    items.add(selected);
                }
                moved = false;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastSpan = span(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    return true;
                }
                if (!moved && Math.hypot(event.getX() - lastX, event.getY() - lastY) < touchSlop && event.getPointerCount() < 2) {
                    return true;
                }
                if (!moved) {
                    moved = true;
                    if (listener != null) {
                        listener.closeEditorOnAction();
                    }
                }
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    float angle = angle(event);
                    if (lastSpan > 0) {
                        selected.size = Math.max(0.1f, Math.min(2f, selected.size * span / lastSpan));
                    }
                    selected.rotation += angle - lastAngle;
                    lastSpan = span;
                    lastAngle = angle;
                } else {
                    selected.x += (event.getX() - lastX) / drawWidth();
                    selected.y += (event.getY() - lastY) / drawHeight();
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                lastSpan = 0;
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(rest);
                lastY = event.getY(rest);
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && listener != null) {
                    if (selected != null) {
                        listener.onImagePicked(selected.bitmap.copy(Bitmap.Config.ARGB_8888, false), selected.uri);
                    } else {
                        listener.onEditorDone();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    /** Lets filter results show again after stopAll. */
    public void resume() {
        stopped = false;
        invalidate();
    }

    /** Drops filter results still on their way. */
    public void stopAll() {
        stopped = true;
    }

    /** Lets go of the listener and frees the background, foreground and border pictures. */
    public void release() {
        listener = null;
        textView = null;
        stickerCanvasView.clearStickers();
        backgroundDrawable = null;
        recycle(backgroundBitmap);
        backgroundBitmap = null;
        recycle(foreground);
        foreground = null;
        recycleAll(borderPieces);
        borderPieces = null;
        borderRes = null;
    }

    /** Frees the filtered copies and forgets the photos; the photos themselves stay with their owner. */
    public void clearBitmaps() {
        for (Item item : items) {
            if (item.bitmap != item.source) {
                recycle(item.bitmap);
            }
        }
        items.clear();
        selected = null;
    }

    private static void recycleAll(Bitmap[] bitmaps) {
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                recycle(bitmap);
            }
        }
    }

    private static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
