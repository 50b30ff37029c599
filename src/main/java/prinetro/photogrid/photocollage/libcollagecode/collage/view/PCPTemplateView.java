/*
 * Builds one touch view per template slot from the photo list and places each as a child at its
 * slot polygon's bounding box, clipped to a rounded outline. Slot geometry comes from template
 * grid points plus per-line drag offsets, scaled to the view size minus the outer frame and then
 * inset by half the inner width. layoutSlots rebuilds that geometry after any change to size,
 * margins, radius or offsets. onInterceptTouchEvent claims a gesture only when the press lands
 * near a draggable divider; other presses go to the slots. Filters run per slot through a callback
 * stored as the view's tag, and requestBitmap repaints the same layers onto an offscreen canvas
 * scaled to the requested width.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import prinetro.photogrid.photocollage.base.common.net.HttpRequester;
import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;
import prinetro.photogrid.photocollage.filter.FilterProcessor;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.lib.SysSnap.BMDragSnapView;
import prinetro.photogrid.photocollage.insta.lib.collagelib.LibBMMaskImageViewTouch;
import prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage.CollageSlot;
import prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage.LibBMCollagePoint;
import prinetro.photogrid.photocollage.insta.lib.collagelib.template.CollageTemplate;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.sticker.drawonview.BMStickerCanvasView;
import prinetro.photogrid.photocollage.libcollagecode.collage.frame.res.PCPFrameBorderRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.BitmapBackgroundRes;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The grid collage: photo i in slot i of a template, each slot a cell the photo can be moved and
 * zoomed in. The slots are laid out on the 3060 grid scaled to the view, inside the outer frame
 * width and apart by the inner one, with rounded corners. Dragging a line between slots moves every
 * slot corner on it. A tap selects a slot for editing; a long press and then a tap on another slot
 * swaps their photos. Above the slots lie the sticker canvas and the snap texts; requestBitmap draws
 * background, slots, frame and stickers at any size.
 */
public class PCPTemplateView extends FrameLayout {

    /** Receives the clicks of the collage; the editor registers itself. */
    public interface TemplateListener {
    }

    /**
     * Called by setCollageImages with this view, the slot count and a null text.
     */
    public interface TemplateEditListener {
        void onTemplateEdit(View view, int imageCount, String text);
    }

    /**
     * Called by showEditMenu with this view and a null text.
     */
    public interface TemplateSelectedCallback {
        void onTemplateSelected(View view, String text);
    }

    /**
     * Told by showEditMenu and hideEditMenu, each time with a null layout.
     */
    public interface TemplateStateListener {
        void onEditorBarAdded(RelativeLayout layout);

        void onEditorBarRemoved(RelativeLayout layout);
    }

    /**
     * Gets the newly created bitmap of each successful requestBitmap call, before that call
     * returns.
     */
    public interface OnResultBitmapListener {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * The default implementation, SwapModeListener, only mirrors the two modes into swapMode.
     */
    interface SelectionListener {
        void onNormalMode(View view);

        void onSwapMode(View view);
    }

    interface ImageActionListener {
        void onImageAction(View view, int action, Bitmap source);
    }

    interface ImageSelectListener {
        void onImageSelected(View view, Bitmap source);
    }

    /** Something shown over a slot while it is being edited. */
    interface SlotOverlay {
        void dispose();
    }

    public Context context;
    /**
     * Number of slots built by buildSlots, not of distinct photos, because photos repeat when
     * there are fewer photos than slots.
     */
    public int imageCount;
    /**
     * Source photos; slot i shows photo i % size, so the list may hold fewer photos than the
     * template has slots.
     */
    public List<Bitmap> bitmaps;
    /** A photo's source bitmap mapped to the filtered bitmap shown in its slot. */
    public Map<Bitmap, Bitmap> bitmapMap = new HashMap<>();
    public BitmapBackgroundRes currentBackgroundRes;
    public TemplateEditListener editListener;
    public TemplateSelectedCallback selectedListener;
    public TemplateStateListener stateListener;
    /**
     * hideEditMenu dismisses it when it is set and showing.
     */
    PopupWindow popup;
    /**
     * While true, clearSelected leaves highlights, swapMode and originalView untouched.
     */
    boolean longPressed;
    /**
     * Set and cleared through SwapModeListener, and also cleared by buildSlots, reset and
     * clearSelected.
     */
    boolean swapMode;
    /**
     * Slot that setFilter, rotate, flip and getSelBitmap act on; when it is null they do nothing
     * or return null.
     */
    LibBMMaskImageViewTouch selectedView;
    /**
     * Slot a swap starts from; it is set by setOriginalView and cleared by swapImage,
     * clearSelected, buildSlots and destroy.
     */
    LibBMMaskImageViewTouch originalView;
    Bitmap selectedBitmap;
    /**
     * filterSlot indexes imageSources by each view's getIndex, so this array and imageSources are
     * always rebuilt together with the same length.
     */
    LibBMMaskImageViewTouch[] imageViews = new LibBMMaskImageViewTouch[0];
    /**
     * Unfiltered photo per slot; filters always start from it, and swapImage swaps its entries so
     * each slot stays matched with the photo it shows.
     */
    Bitmap[] imageSources = new Bitmap[0];
    SelectionListener selectionListener = new SwapModeListener();
    ImageActionListener imageActionListener;
    ImageSelectListener imageSelectListener;
    SlotOverlay pendingOverlay;
    /**
     * destroy disposes every overlay here and empties the list.
     */
    List<SlotOverlay> overlayHost = new ArrayList<>();

    private CollageTemplate template;
    private int canvasWidth;
    private int canvasHeight;
    private float outerWidth;
    private float innerWidth;
    private float radius;
    /**
     * Applied to every slot view by setRotationDegree and again on each layoutSlots.
     */
    private int rotationDegree;
    private boolean shadow;
    /**
     * drawShadows uses half of it as blur radius (at least 1) and an eighth as downward offset, so
     * the default 10 gives blur 5 and offset 1.25.
     */
    private int shadowValue = 10;
    /** How far each divider was dragged, in grid units, by its line index. */
    private final Map<Integer, Float> lineOffsetX = new HashMap<>();
    /**
     * Same for y lines; a point whose line index is 0 or below never moves.
     */
    private final Map<Integer, Float> lineOffsetY = new HashMap<>();
    /**
     * Rounded slot outlines in view coordinates, rebuilt by layoutSlots and used only for drawing
     * shadows.
     */
    private final List<Path> slotPaths = new ArrayList<>();
    private PCPFrameBorderRes borderRes;
    /**
     * Decoded frame bitmaps keyed by asset path; a failed decode is stored as null so it is not
     * retried, and setFrameBorder recycles and clears them when the frame changes.
     */
    private final Map<String, Bitmap> framePieces = new HashMap<>();
    private TemplateListener templateListener;
    private final BMStickerCanvasView stickerCanvasView;
    private final BMDragSnapView dragSnapView;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Line index of the divider being dragged; 0 means no drag, which works because findDivider
     * only picks indices above 0.
     */
    private int dragIndex;
    /**
     * True when an x line is dragged, so horizontal motion and lineOffsetX are used; false means
     * y.
     */
    private boolean dragAlongX;
    /**
     * Last pointer coordinate on the drag axis in pixels; each move applies only the difference
     * from it.
     */
    private float dragLast;

    public PCPTemplateView(Context context) {
        this(context, null);
    }

    public PCPTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setWillNotDraw(false);
        // The slot outlines are filled white with a shadow layer; the photos are then drawn over
        // the fill, so mainly the shadow shows around them.
        shadowPaint.setColor(Color.WHITE);
        // The sticker canvas is added before the snap view, so the snap view lies above it.
        stickerCanvasView = new BMStickerCanvasView(context, null);
        addView(stickerCanvasView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dragSnapView = new BMDragSnapView(context);
        addView(dragSnapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFilterOnClickListener(TemplateListener listener) {
        this.templateListener = listener;
    }

    /** Lays the template out on a canvas of the given size; a new template starts from its own widths. */
    public void setCollageStyle(CollageTemplate res, int height, int width) {
        // A null template changes nothing.
        if (res == null) {
            return;
        }
        // Identity comparison: passing the same template again only relays out at the new size and
        // keeps the current widths, radius and divider offsets.
        boolean newTemplate = res != template;
        if (newTemplate) {
            template = res;
            outerWidth = res.getOuterFrameWidth();
            innerWidth = res.getInnerFrameWidth();
            radius = res.getCornerRadius();
            lineOffsetX.clear();
            lineOffsetY.clear();
        }
        // Note the parameter order: height arrives before width.
        canvasWidth = width;
        canvasHeight = height;
        // Slots are rebuilt only for a new template with photos present; otherwise the existing
        // views are just relaid out, and with none built there is nothing to place.
        if (newTemplate && bitmaps != null) {
            buildSlots();
        } else {
            layoutSlots();
        }
    }

    /**
     * Only stores the list; slots are built when a new template arrives through setCollageStyle or
     * when setCollageImages is called.
     */
    public void setBitmapList(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    /** Puts photo i in slot i of the current template. */
    public void setCollageImages(List<Bitmap> images, boolean fit) {
        this.bitmaps = images;
        // Every call rebuilds all slot views, which drops the selection and any pending swap.
        buildSlots();
        if (editListener != null) {
            editListener.onTemplateEdit(this, imageCount, null);
        }
    }

    /**
     * Replaces all slot views. Slot i gets photo i % count (two photos in three slots give photos
     * 0, 1, 0), shown through a live filtered copy from bitmapMap when there is one. Views are
     * then added with ordinary slots before top-layer ones, so top-layer slots draw above them.
     */
    private void buildSlots() {
        for (LibBMMaskImageViewTouch view : imageViews) {
            removeView(view);
        }
        // The old views are gone, so references into them are dropped.
        selectedView = null;
        originalView = null;
        swapMode = false;
        // With no template or no photos the arrays are left empty, so every loop over slots does
        // nothing.
        if (template == null || bitmaps == null || bitmaps.isEmpty()) {
            imageViews = new LibBMMaskImageViewTouch[0];
            imageSources = new Bitmap[0];
            return;
        }
        List<CollageSlot> slots = template.getSlotList();
        imageViews = new LibBMMaskImageViewTouch[slots.size()];
        imageSources = new Bitmap[slots.size()];
        for (int i = 0; i < slots.size(); i++) {
            Bitmap source = bitmaps.get(i % bitmaps.size());
            imageSources[i] = source;
            LibBMMaskImageViewTouch view = new LibBMMaskImageViewTouch(getContext(), i);
            Bitmap shown = bitmapMap.get(source);
            // A recycled filtered copy falls back to the source photo.
            view.setImageBitmap(shown != null && !shown.isRecycled() ? shown : source, true);
            view.setMask(slots.get(i).getMaskBitmap(getContext()), slots.get(i).isMaskFill());
            view.setOnItemTouchListener(new TemplateSelectListener(this));
            view.setOnItemLongPressListener(new TemplatePressListener(this));
            imageViews[i] = view;
        }
        // Inserting at indices counting up from 0 keeps all slots below the sticker and snap views
        // added in the constructor.
        int layer = 0;
        for (int i = 0; i < slots.size(); i++) {
            if (!slots.get(i).isTopLayer()) {
                addView(imageViews[i], layer++);
            }
        }
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).isTopLayer()) {
                addView(imageViews[i], layer++);
            }
        }
        imageCount = imageViews.length;
        layoutSlots();
    }

    private int viewWidth() {
        // Before the first layout the width is 0, so the size given to setCollageStyle is used
        // instead; viewHeight does the same.
        return getWidth() > 0 ? getWidth() : canvasWidth;
    }

    private int viewHeight() {
        return getHeight() > 0 ? getHeight() : canvasHeight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Slot geometry depends on the view size, so a resize recomputes every slot.
        layoutSlots();
    }

    /** The corners of slot i in view coordinates, with dragged dividers and the inner spacing. */
    List<PointF> slotPolygon(int i) {
        CollageSlot slot = template.getSlotList().get(i);
        // The 3060 by 3060 grid is stretched over the area inside the outer frame. For example, a
        // 1080 px wide view with outer width 30 gives scaleX = 1020/3060 = 1/3, so grid x 1530
        // lands at 30 + 510 = 540 px.
        float scaleX = (viewWidth() - 2 * outerWidth) / 3060f;
        float scaleY = (viewHeight() - 2 * outerWidth) / 3060f;
        List<PointF> polygon = new ArrayList<>();
        for (LibBMCollagePoint p : slot.getPoints()) {
            float x = p.getPoint().x;
            float y = p.getPoint().y;
            // Only adjustable slots follow dragged dividers and get the inner spacing; other slots
            // keep the template's exact shape.
            if (slot.isAdjustable()) {
                x += offset(lineOffsetX, p.getIndexX());
                y += offset(lineOffsetY, p.getIndexY());
            }
            polygon.add(new PointF(outerWidth + x * scaleX, outerWidth + y * scaleY));
        }
        // Half the inner width on each side of a shared edge leaves the full inner width between
        // neighbouring slots.
        return slot.isAdjustable() ? inset(polygon, innerWidth / 2f) : polygon;
    }

    /**
     * Index 0 or below marks a point on no draggable line, so it gets no offset.
     */
    private static float offset(Map<Integer, Float> offsets, int index) {
        Float value = index > 0 ? offsets.get(index) : null;
        return value == null ? 0 : value;
    }

    /** Moves every edge of a convex polygon inwards by d. */
    static List<PointF> inset(List<PointF> polygon, float d) {
        int n = polygon.size();
        // A zero or negative distance, or fewer than three corners, returns the same list
        // unchanged.
        if (d <= 0 || n < 3) {
            return polygon;
        }
        // Twice the signed area by the shoelace sum; its sign sets the normal direction so edges
        // move inward whichever way the corners run. With y pointing down,
        // (0,0),(10,0),(10,10),(0,10) sums to +200, and the first edge's normal is (0,1), pointing
        // into the square.
        float area = 0;
        for (int i = 0; i < n; i++) {
            PointF a = polygon.get(i);
            PointF b = polygon.get((i + 1) % n);
            area += a.x * b.y - b.x * a.y;
        }
        float sign = area > 0 ? 1 : -1;
        List<PointF> result = new ArrayList<>();
        // Each new corner is where its two adjacent edges cross after each edge is shifted d along
        // its inward normal.
        for (int i = 0; i < n; i++) {
            PointF prev = polygon.get((i + n - 1) % n);
            PointF cur = polygon.get(i);
            PointF next = polygon.get((i + 1) % n);
            PointF n1 = inwardNormal(prev, cur, sign);
            PointF n2 = inwardNormal(cur, next, sign);
            PointF a1 = new PointF(prev.x + n1.x * d, prev.y + n1.y * d);
            PointF b1 = new PointF(cur.x + n1.x * d, cur.y + n1.y * d);
            PointF a2 = new PointF(cur.x + n2.x * d, cur.y + n2.y * d);
            PointF b2 = new PointF(next.x + n2.x * d, next.y + n2.y * d);
            PointF cross = intersect(a1, b1, a2, b2);
            // Parallel neighbouring edges have no crossing, so the shifted end of the first edge
            // is used.
            result.add(cross != null ? cross : b1);
        }
        return result;
    }

    /**
     * Unit left normal of a to b, multiplied by sign; a zero-length edge gives (0,0), so that edge
     * is not shifted.
     */
    private static PointF inwardNormal(PointF a, PointF b, float sign) {
        float dx = b.x - a.x;
        float dy = b.y - a.y;
        float len = (float) Math.hypot(dx, dy);
        if (len == 0) {
            return new PointF(0, 0);
        }
        return new PointF(-dy / len * sign, dx / len * sign);
    }

    /**
     * Crossing of the infinite lines through a1-b1 and a2-b2, found as a1 plus t times the first
     * direction; a near-zero cross product means the lines are parallel and gives null.
     */
    private static PointF intersect(PointF a1, PointF b1, PointF a2, PointF b2) {
        float d = (b1.x - a1.x) * (b2.y - a2.y) - (b1.y - a1.y) * (b2.x - a2.x);
        if (Math.abs(d) < 1e-6f) {
            return null;
        }
        float t = ((a2.x - a1.x) * (b2.y - a2.y) - (a2.y - a1.y) * (b2.x - a2.x)) / d;
        return new PointF(a1.x + t * (b1.x - a1.x), a1.y + t * (b1.y - a1.y));
    }

    /** The polygon with its corners rounded by r, moved by (-dx, -dy). */
    static Path roundedPath(List<PointF> polygon, float r, float dx, float dy) {
        Path path = new Path();
        int n = polygon.size();
        for (int i = 0; i < n; i++) {
            PointF prev = polygon.get((i + n - 1) % n);
            PointF cur = polygon.get(i);
            PointF next = polygon.get((i + 1) % n);
            // The rounding is capped at half of each adjacent edge so the curves of two corners
            // never overlap on one edge; with r = 40 and a 60 px edge the cap is 30.
            float r1 = Math.min(r, (float) Math.hypot(cur.x - prev.x, cur.y - prev.y) / 2f);
            float r2 = Math.min(r, (float) Math.hypot(next.x - cur.x, next.y - cur.y) / 2f);
            // The path runs straight to a point r1 before the corner, then curves quadratically,
            // with the corner as control point, to a point r2 after it.
            PointF start = towards(cur, prev, r1);
            PointF end = towards(cur, next, r2);
            if (i == 0) {
                path.moveTo(start.x - dx, start.y - dy);
            } else {
                path.lineTo(start.x - dx, start.y - dy);
            }
            path.quadTo(cur.x - dx, cur.y - dy, end.x - dx, end.y - dy);
        }
        path.close();
        return path;
    }

    /**
     * Point at distance along from towards to; equal points return a copy of from.
     */
    private static PointF towards(PointF from, PointF to, float distance) {
        float len = (float) Math.hypot(to.x - from.x, to.y - from.y);
        if (len == 0) {
            return new PointF(from.x, from.y);
        }
        return new PointF(from.x + (to.x - from.x) / len * distance, from.y + (to.y - from.y) / len * distance);
    }

    /**
     * Computes each slot's polygon, sizes and places its view at the polygon's bounding box
     * through FrameLayout margins, clips the view with the rounded outline in its own coordinates,
     * and stores the same outline in view coordinates for the shadows.
     */
    private void layoutSlots() {
        // Cleared first so an early return leaves no stale shadow outlines.
        slotPaths.clear();
        if (template == null || viewWidth() <= 0 || viewHeight() <= 0) {
            return;
        }
        for (int i = 0; i < imageViews.length; i++) {
            List<PointF> polygon = slotPolygon(i);
            // Bounds start at the first corner and grow by union; starting from a zero rect would
            // pull the origin into them.
            RectF bounds = new RectF(polygon.get(0).x, polygon.get(0).y, polygon.get(0).x, polygon.get(0).y);
            for (PointF p : polygon) {
                bounds.union(p.x, p.y);
            }
            // At least 1 px each way, so a degenerate slot still gets a valid size.
            LayoutParams lp = new LayoutParams(Math.max(1, Math.round(bounds.width())), Math.max(1, Math.round(bounds.height())));
            lp.leftMargin = Math.round(bounds.left);
            lp.topMargin = Math.round(bounds.top);
            imageViews[i].setLayoutParams(lp);
            // The outline is shifted by the rounded margins so it matches the view's own origin.
            imageViews[i].setClipPath(roundedPath(polygon, radius, lp.leftMargin, lp.topMargin));
            imageViews[i].setRotation(rotationDegree);
            slotPaths.add(roundedPath(polygon, radius, 0, 0));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Shadows go under the children and the frame over them; the stickers and snap texts are
        // children too, so on screen the frame covers them.
        drawShadows(canvas);
        super.dispatchDraw(canvas);
        drawFrame(canvas, getWidth(), getHeight());
    }

    private void drawShadows(Canvas canvas) {
        if (!shadow) {
            return;
        }
        // Half-transparent black shadow, blurred by half of shadowValue (at least 1) and offset
        // down by an eighth of it.
        shadowPaint.setShadowLayer(Math.max(1, shadowValue / 2f), 0, shadowValue / 8f, 0x88000000);
        for (int i = 0; i < slotPaths.size() && i < imageViews.length; i++) {
            canvas.save();
            View v = imageViews[i];
            // The outline is turned about the slot view's centre, as the view itself is, so the
            // shadow follows the rotation.
            canvas.rotate(v.getRotation(), v.getLeft() + v.getWidth() / 2f, v.getTop() + v.getHeight() / 2f);
            canvas.drawPath(slotPaths.get(i), shadowPaint);
            canvas.restore();
        }
    }

    // ---- dividers ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only a press that starts on a divider is taken from the slots; the rest of that gesture
        // then comes to onTouchEvent.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && template != null) {
            return findDivider(event.getX(), event.getY());
        }
        return false;
    }

    /** Picks the divider line under (x, y), if any. */
    private boolean findDivider(float x, float y) {
        // Hit distance is half the gap plus 12 dp, so a 10 px gap on a density-2 screen accepts
        // presses within 5 + 24 = 29 px of an edge.
        float slop = innerWidth / 2f + 12 * getResources().getDisplayMetrics().density;
        List<CollageSlot> slots = template.getSlotList();
        for (int i = 0; i < slots.size() && i < imageViews.length; i++) {
            if (!slots.get(i).isAdjustable()) {
                continue;
            }
            List<LibBMCollagePoint> points = slots.get(i).getPoints();
            List<PointF> corners = slotPolygon(i);
            for (int k = 0; k < points.size(); k++) {
                LibBMCollagePoint a = points.get(k);
                LibBMCollagePoint b = points.get((k + 1) % points.size());
                // An edge is draggable when both of its ends share the same positive x line index,
                // or the same positive y index; the first such edge near the press wins.
                boolean alongX = a.getIndexX() > 0 && a.getIndexX() == b.getIndexX();
                boolean alongY = a.getIndexY() > 0 && a.getIndexY() == b.getIndexY();
                // The distance is measured to the inset, laid-out edge, so the press is compared
                // with what is on screen.
                if ((alongX || alongY) && distance(x, y, corners.get(k), corners.get((k + 1) % points.size())) < slop) {
                    dragAlongX = alongX;
                    dragIndex = alongX ? a.getIndexX() : a.getIndexY();
                    dragLast = alongX ? x : y;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Distance from (x, y) to segment a-b. The projection t is clamped to [0, 1], so points beyond
     * an end measure to that end, and a zero-length segment measures to a.
     */
    private static float distance(float x, float y, PointF a, PointF b) {
        float dx = b.x - a.x;
        float dy = b.y - a.y;
        float len2 = dx * dx + dy * dy;
        float t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / len2));
        return (float) Math.hypot(x - (a.x + t * dx), y - (a.y + t * dy));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pixel motion becomes grid units through the inverse of the layout scale: with 1020 px
        // inside the outer frame, a 34 px move is 34 * 3060 / 1020 = 102 units.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragIndex > 0) {
            float pos = dragAlongX ? event.getX() : event.getY();
            float size = (dragAlongX ? viewWidth() : viewHeight()) - 2 * outerWidth;
            if (size > 0) {
                moveDivider(dragAlongX, dragIndex, (pos - dragLast) * 3060f / size);
            }
            // dragLast advances even when the move was refused, so a refused step is not carried
            // into the next move.
            dragLast = pos;
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling ends the drag.
            dragIndex = 0;
        }
        return dragIndex > 0;
    }

    /**
     * Moves the divider with the given line index by delta grid units, taking every slot corner on
     * it along. A move that would leave a slot less than a tenth of the grid wide or tall, or turn it
     * over, is refused. Returns whether the divider moved.
     */
    public boolean moveDivider(boolean alongX, int index, float delta) {
        Map<Integer, Float> offsets = alongX ? lineOffsetX : lineOffsetY;
        Float old = offsets.get(index);
        // The offset is applied first and then checked across the whole template, because one line
        // moves corners of several slots.
        offsets.put(index, (old == null ? 0 : old) + delta);
        if (!slotsValid()) {
            // A refused move restores the exact earlier state, removing the key when there was
            // none before.
            if (old == null) {
                offsets.remove(index);
            } else {
                offsets.put(index, old);
            }
            return false;
        }
        layoutSlots();
        return true;
    }

    /**
     * Checks every adjustable slot in grid units, before inset: its signed shoelace sum must be
     * positive, and its corner spread must be at least 306 units, a tenth of 3060, in both
     * directions.
     */
    private boolean slotsValid() {
        for (CollageSlot slot : template.getSlotList()) {
            if (!slot.isAdjustable()) {
                continue;
            }
            float area = 0;
            float minX = Float.MAX_VALUE;
            float maxX = -Float.MAX_VALUE;
            float minY = Float.MAX_VALUE;
            float maxY = -Float.MAX_VALUE;
            List<LibBMCollagePoint> points = slot.getPoints();
            for (int k = 0; k < points.size(); k++) {
                PointF a = gridPoint(points.get(k));
                PointF b = gridPoint(points.get((k + 1) % points.size()));
                area += a.x * b.y - b.x * a.y;
                minX = Math.min(minX, a.x);
                maxX = Math.max(maxX, a.x);
                minY = Math.min(minY, a.y);
                maxY = Math.max(maxY, a.y);
            }
            if (area <= 0 || maxX - minX < 306 || maxY - minY < 306) {
                return false;
            }
        }
        return true;
    }

    /**
     * Template point plus its lines' offsets, with no scaling or inset; the same offsets
     * slotPolygon applies to adjustable slots.
     */
    private PointF gridPoint(LibBMCollagePoint p) {
        return new PointF(p.getPoint().x + offset(lineOffsetX, p.getIndexX()), p.getPoint().y + offset(lineOffsetY, p.getIndexY()));
    }

    // ---- frame widths, corners, rotation, shadow ----

    /** Sets the inner spacing (second argument) and the outer frame width (third); -1 keeps one. */
    public void setMargins(int margin, int inner, int outer) {
        // Widths are in view pixels; any negative value, not only -1, keeps the current one, and
        // layoutSlots applies the change at once.
        if (inner >= 0) {
            innerWidth = inner;
        }
        if (outer >= 0) {
            outerWidth = outer;
        }
        layoutSlots();
    }

    public float getOuterWidth() {
        return outerWidth;
    }

    public float getInnerWidth() {
        return innerWidth;
    }

    /**
     * Radius in view pixels; roundedPath caps it per corner at half of each adjacent edge.
     */
    public void setCornerRadius(int radius) {
        this.radius = radius;
        layoutSlots();
    }

    public float getRadius() {
        return radius;
    }

    /** Turns every slot by degrees. */
    public void setRotationDegree(int degree) {
        this.rotationDegree = degree;
        for (LibBMMaskImageViewTouch view : imageViews) {
            // Each view turns about its own centre; layoutSlots reapplies the angle on every
            // relayout.
            view.setRotation(degree);
        }
        invalidate();
    }

    public int getRotaitonDegree() {
        return rotationDegree;
    }

    public void setShadow(boolean shadow) {
        // setShadow and setShadowValue only repaint; drawShadows reads the new values on the next
        // draw.
        this.shadow = shadow;
        invalidate();
    }

    public void setShadowValue(int value) {
        this.shadowValue = value;
        invalidate();
    }

    // ---- background ----

    public void setBackgroundBitmap(Bitmap bitmap) {
        // A null or recycled bitmap leaves the current background in place.
        if (bitmap != null && !bitmap.isRecycled()) {
            setBackground(new BitmapDrawable(getResources(), bitmap));
        }
    }

    public void setViewGradientBackground(GradientDrawable drawable) {
        setBackground(drawable);
    }

    /** Shows bitmap as the background, tiled or stretched as res says, and remembers res. */
    public void applyBackground(Bitmap bitmap, BitmapBackgroundRes res) {
        // res is remembered even when the bitmap is unusable and nothing is shown.
        currentBackgroundRes = res;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // The TITLE fit type tiles the bitmap in both directions; any other type leaves the
        // drawable stretching it over the view.
        if (res != null && res.getScaleType() == BMWBImageRes.FitType.TITLE) {
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        setBackground(drawable);
    }

    /**
     * Shows the background the material server keeps under res's name: the cached file when there
     * is one, else the file the server's lookup names, downloaded into the cache first.
     */
    public void setOnlineBackground(BitmapBackgroundRes res) {
        currentBackgroundRes = res;
        // The preference holds a local file path under the background's name; a path whose file no
        // longer exists falls through to the request.
        String cached = PrefsHelper.getString(context, "PicsJoinBg", res.getName());
        if (cached != null && new File(cached).isFile()) {
            applyBackground(BitmapFactory.decodeFile(cached), res);
        } else {
            HttpRequester.get(OnlineBgConfig.bgUrlPrefix + res.getName(),
                    new BackgroundJsonHandler(this, context, res.getName(), new BackgroundBitmapCallback(this, res), res));
        }
    }

    // ---- frame ----

    public void setFrameBorder(PCPFrameBorderRes res) {
        // On a frame change the old frame's cached pieces are recycled and dropped, so the next
        // draw decodes the new frame's files; setting the same frame again keeps the cache.
        if (res != borderRes) {
            for (Bitmap piece : framePieces.values()) {
                if (piece != null) {
                    piece.recycle();
                }
            }
            framePieces.clear();
        }
        this.borderRes = res;
        invalidate();
    }

    /**
     * The frame is sized at draw time from the drawn area in drawFrame.
     */
    public void applyFrameBorder(PCPFrameBorderRes res, int width, int height) {
        setFrameBorder(res);
    }

    public PCPFrameBorderRes getBorderRes() {
        return borderRes;
    }

    public void setBorderRes(PCPFrameBorderRes res) {
        setFrameBorder(res);
    }

    /** A piece of the frame, decoded once per frame. */
    private Bitmap framePiece(String path) {
        if (path == null) {
            return null;
        }
        if (!framePieces.containsKey(path)) {
            Bitmap piece = null;
            try {
                // Pieces are asset paths; a failed open or decode caches null, so a missing piece
                // is skipped from then on without retrying.
                InputStream in = getContext().getAssets().open(path);
                try {
                    piece = BitmapFactory.decodeStream(in);
                } finally {
                    // The inner finally closes the stream even when decoding throws.
                    in.close();
                }
            } catch (Exception e) {
                piece = null;
            }
            framePieces.put(path, piece);
        }
        return framePieces.get(path);
    }

    /** Draws the frame pieces around a w x h area: the corners at their places, the edges stretched between them. */
    private void drawFrame(Canvas canvas, int w, int h) {
        if (borderRes == null || w <= 0 || h <= 0) {
            return;
        }
        // Pieces are scaled for a 360 px short side: on a 1080 x 1440 area the scale is 3, so a 20
        // px wide left edge takes 60 px.
        float scale = Math.min(w, h) / 360f;
        Bitmap left = framePiece(borderRes.getLeftEdgePath());
        Bitmap right = framePiece(borderRes.getRightEdgePath());
        Bitmap top = framePiece(borderRes.getTopEdgePath());
        Bitmap bottom = framePiece(borderRes.getBottomEdgePath());
        // A missing piece takes no room, so the pieces next to it extend over its place.
        float lw = left == null ? 0 : left.getWidth() * scale;
        float rw = right == null ? 0 : right.getWidth() * scale;
        float th = top == null ? 0 : top.getHeight() * scale;
        float bh = bottom == null ? 0 : bottom.getHeight() * scale;
        // Edges fill the space between the corners, and each corner takes its adjacent edge
        // thicknesses, so a corner is lw by th whatever its own bitmap size.
        drawPiece(canvas, left, new RectF(0, th, lw, h - bh));
        drawPiece(canvas, right, new RectF(w - rw, th, w, h - bh));
        drawPiece(canvas, top, new RectF(lw, 0, w - rw, th));
        drawPiece(canvas, bottom, new RectF(lw, h - bh, w - rw, h));
        drawPiece(canvas, framePiece(borderRes.getTopLeftCornerPath()), new RectF(0, 0, lw, th));
        drawPiece(canvas, framePiece(borderRes.getTopRightCornerPath()), new RectF(w - rw, 0, w, th));
        drawPiece(canvas, framePiece(borderRes.getBottomLeftCornerPath()), new RectF(0, h - bh, lw, h));
        drawPiece(canvas, framePiece(borderRes.getBottomRightCornerPath()), new RectF(w - rw, h - bh, w, h));
    }

    private void drawPiece(Canvas canvas, Bitmap piece, RectF target) {
        // Empty targets are skipped, for example when the edges are thicker than the area.
        if (piece != null && target.width() > 0 && target.height() > 0) {
            canvas.drawBitmap(piece, null, target, framePaint);
        }
    }

    // ---- filters and photo edits ----

    /** Filters every photo with res (a filter of the filter list). */
    public void setFilterRes(BMWBRes res) {
        // Resources of any other type are ignored.
        if (!(res instanceof GpuFilteredImageRes)) {
            return;
        }
        for (LibBMMaskImageViewTouch view : imageViews) {
            filterSlot(view, (GpuFilteredImageRes) res);
        }
    }

    /** Filters the photo of the selected slot. */
    public void setFilter(GpuFilteredImageRes res) {
        if (selectedView != null && res != null) {
            filterSlot(selectedView, res);
        }
    }

    private void filterSlot(LibBMMaskImageViewTouch view, GpuFilteredImageRes res) {
        // Filtering always starts from the untouched source photo, so filters never stack.
        Bitmap source = imageSources[view.getIndex()];
        GPUFilterType type = res.getGpuFilterType();
        // The slot keeps its last request, so a result of an earlier choice that comes back later
        // is dropped.
        BitmapLoadCallback callback = new BitmapLoadCallback(this, source, view);
        view.setTag(callback);
        // With no filter the source is passed straight to the same callback, so both cases finish
        // the same way.
        if (type == null || type == GPUFilterType.NOFILTER) {
            callback.onBitmapReady(source);
        } else {
            FilterProcessor.processBitmapAsync(getContext(), source, type, callback);
        }
    }

    /**
     * rotate and flip act only on the selected slot's photo and do nothing when none is selected.
     */
    public void rotate(float degrees) {
        if (selectedView != null) {
            selectedView.rotateImage(degrees);
        }
    }

    public void flip(float degrees) {
        if (selectedView != null) {
            selectedView.flipImage(degrees);
        }
    }

    public Bitmap getSelBitmap() {
        // Returns the bitmap the slot shows, which may be a filtered copy rather than the source.
        return selectedView == null ? null : selectedView.getImageBitmap();
    }

    /** Remembers the slot a swap starts from. */
    public void setOriginalView() {
        originalView = selectedView;
    }

    /** Swaps the photos of the slot the swap started from and target. */
    public void swapImage(LibBMMaskImageViewTouch target) {
        if (originalView == null || target == null || originalView == target) {
            return;
        }
        int a = originalView.getIndex();
        int b = target.getIndex();
        // Sources swap too, so a later filter on each slot starts from the photo it now shows.
        Bitmap source = imageSources[a];
        imageSources[a] = imageSources[b];
        imageSources[b] = source;
        // The shown bitmaps swap as they are, filtered or not, so each photo keeps its filter.
        Bitmap shown = originalView.getImageBitmap();
        originalView.setImageBitmap(target.getImageBitmap(), true);
        target.setImageBitmap(shown, true);
        // Only the starting slot loses its highlight, and the pending swap is used up; swapMode
        // itself is not cleared here.
        originalView.setDrowRectangle(false);
        originalView = null;
    }

    /** Tells the listeners a slot was picked for editing. */
    public void showEditMenu() {
        if (selectedListener != null) {
            // Both listeners get null in place of a text and a layout.
            selectedListener.onTemplateSelected(this, null);
        }
        if (stateListener != null) {
            stateListener.onEditorBarAdded(null);
        }
    }

    public void hideEditMenu() {
        // Closes the popup if it is showing, then tells stateListener.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        if (stateListener != null) {
            stateListener.onEditorBarRemoved(null);
        }
    }

    /** Ends a pending swap. */
    public void reset() {
        // Only the flag is cleared; originalView stays until clearSelected, swapImage or a
        // rebuild.
        swapMode = false;
    }

    /** Drops the highlight of every slot; a long press in progress keeps its slot. */
    public void clearSelected() {
        if (longPressed) {
            return;
        }
        for (LibBMMaskImageViewTouch view : imageViews) {
            view.setDrowRectangle(false);
            view.setDrawLineMode(-1);
        }
        swapMode = false;
        originalView = null;
    }

    public void clearSelection() {
        // Same as clearSelected, including the long-press exception.
        clearSelected();
    }

    // ---- overlays ----

    public BMDragSnapView getDragSnapView() {
        return dragSnapView;
    }

    public BMStickerCanvasView getSfcView_faces() {
        // The sticker canvas, which requestBitmap also draws into its output.
        return stickerCanvasView;
    }

    /** Shows the text view over the collage, unless it already sits in a layout. */
    public void addTextView(View view) {
        if (view != null && view.getParent() == null) {
            // Added last, so the view lies above the slots, stickers and snap view, with the frame
            // drawn over it on screen.
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    // ---- output ----

    /**
     * Draws the collage size pixels wide (the height in the view's proportions): background, slot
     * shadows, photos, frame and stickers, without the selection outlines and the snap texts.
     */
    public void requestBitmap(int size, OnResultBitmapListener listener) {
        int w = viewWidth();
        int h = viewHeight();
        // Before any layout or canvas size is known, or for a non-positive size, nothing is drawn
        // and the listener is never called.
        if (w <= 0 || h <= 0 || size <= 0) {
            return;
        }
        // Everything is drawn at view size and then scaled: a 1080 x 1440 view at size 2160 gives
        // scale 2 and a 2160 x 2880 bitmap.
        float scale = size / (float) w;
        Bitmap bitmap = Bitmap.createBitmap(size, Math.max(1, Math.round(h * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so transparent areas come out white rather than clear.
        canvas.drawColor(Color.WHITE);
        canvas.scale(scale, scale);
        Drawable background = getBackground();
        if (background != null) {
            // The background drawable is drawn with the view's bounds and then given its own
            // bounds back, so the on-screen background is unchanged.
            Rect old = new Rect(background.getBounds());
            background.setBounds(0, 0, w, h);
            background.draw(canvas);
            background.setBounds(old);
        }
        // Shadows reuse the view-space outlines, which the canvas scale enlarges.
        drawShadows(canvas);
        for (LibBMMaskImageViewTouch view : imageViews) {
            canvas.save();
            // Each slot is drawn at its laid-out position and turned about its centre, as on
            // screen.
            canvas.translate(view.getLeft(), view.getTop());
            canvas.rotate(view.getRotation(), view.getWidth() / 2f, view.getHeight() / 2f);
            view.drawContent(canvas);
            canvas.restore();
        }
        drawFrame(canvas, w, h);
        // The stickers come after the frame here, so in the output they lie over it, while on
        // screen the frame covers them; the snap view is not drawn.
        stickerCanvasView.drawStickers(canvas);
        if (listener != null) {
            // The listener runs before requestBitmap returns, and each call hands it a new bitmap.
            listener.onBitmapReady(bitmap);
        }
    }

    /** Forgets the filtered photos and recycles those that are not a source photo. */
    public void recycleImages() {
        for (Map.Entry<Bitmap, Bitmap> entry : bitmapMap.entrySet()) {
            Bitmap filtered = entry.getValue();
            // An entry that maps a photo to itself is left alone; only distinct copies are
            // recycled.
            if (filtered != null && filtered != entry.getKey() && !filtered.isRecycled()) {
                filtered.recycle();
            }
        }
        bitmapMap.clear();
    }

    /** Takes the slots down; the photos themselves stay with their owner. */
    public void destroy() {
        // Only slots and overlays are removed; the sticker and snap views stay as children.
        for (LibBMMaskImageViewTouch view : imageViews) {
            removeView(view);
        }
        imageViews = new LibBMMaskImageViewTouch[0];
        imageSources = new Bitmap[0];
        selectedView = null;
        originalView = null;
        for (SlotOverlay overlay : overlayHost) {
            overlay.dispose();
        }
        overlayHost.clear();
    }

    /** Keeps swapMode in step with the slot touch handling. */
    private class SwapModeListener implements SelectionListener {
        @Override
        public void onNormalMode(View view) {
            swapMode = false;
        }

        @Override
        public void onSwapMode(View view) {
            swapMode = true;
        }
    }
}
