/*
 * Builds and serves the collage layouts for a given photo count as CollageTemplate objects kept in
 * one list. Each slot built in this class is a polygon on a 3060-by-3060 grid. Its points come
 * from the makePoint family of helpers, and createTemplate wraps each slot list as a template;
 * other templates only name an asset folder through createFolderTemplate. A constructor picks the
 * photo count and calls fillTemplates. fillTemplates clears the list and refills it: inline for
 * counts 1, 3 and 4, through buildTemplates for 2, and through helper classes for 5 to 15. getRes
 * and getCount then expose that list by position, while the static renderPreview draws one
 * template filled with bitmaps and reads no catalog state.
 */
package prinetro.photogrid.photocollage.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage.CollageSlot;
import prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage.LibBMCollagePoint;
import prinetro.photogrid.photocollage.insta.lib.collagelib.template.CollageTemplate;
import prinetro.photogrid.photocollage.insta.lib.io.BMFileLocation;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes.FitType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes.LocationType;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the provider contract through getRes and getCount, which both read the templates list
 * directly. After fillTemplates runs again, a position read earlier may name a different template.
 */
public class TemplateCatalog implements BMWBResProvider {
    /**
     * The position in this list is the index getRes reads and the size getCount reports.
     */
    private List<CollageTemplate> templates = new ArrayList();
    /**
     * Set in both constructors: the first stores the caller's context as given, the second the
     * application context. Masked slots, folder templates and the helper classes for counts 5 to
     * 15 all receive this field. Both constructors therefore assign it before they call
     * fillTemplates.
     */
    private Context context;
    /**
     * Together with imageHeight, this is the photo size that type 1 uses to build its fitted
     * g1_n_c template. Only setSize writes these fields. While either is 0 or negative,
     * fillTemplates skips that template, so the first constructor, which never calls setSize,
     * never produces it.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;

    /**
     * Builds the catalog for the given photo count with a 6 dp line width and radius. It does not
     * call setSize, so a layout-1 catalog made here starts at g1_1 rather than g1_n_c.
     */
    public TemplateCatalog(Context context, int layout) {
        this.context = context;
        int borderColor = DisplayUtil.dip2px(context, 0.0f);
        // One pixel value serves as both radius and width. fillTemplates receives it as
        // borderRadius and as borderWidth, and buildTemplates and the per-count helpers get it in
        // both roles.
        int lineWidth = DisplayUtil.dip2px(context, 6.0f);
        fillTemplates(lineWidth, lineWidth, borderColor, layout);
    }

    /**
     * Builds the catalog like the other constructor, but for layout 1 it first records a photo
     * size so that fillTemplates can put the fitted template at position 0. For any other layout,
     * width and height are ignored and imageWidth and imageHeight stay 0.
     */
    public TemplateCatalog(Context context, int layout, int width, int height) {
        int line_width;
        // The field keeps the application context rather than the one passed in; the dip
        // conversion below still uses the passed context.
        this.context = context.getApplicationContext();

        line_width = DisplayUtil.dip2px(context, 6.0f);
        // the single-photo layout also offers a template fitted to the image size
        if (layout == 1) {
            // A zero in either dimension falls back to 300 by 400. Traced through fillTemplates,
            // that portrait size gives w = 300 * 3060 / 400 + 0.5, truncated to 2295, with h =
            // 3060 and dx = (3060 - 2295) / 2 = 382: a centred slot 2295 units wide. Negative
            // sizes are not replaced. setSize stores them, and the > 0 check in fillTemplates then
            // leaves out the fitted template.
            if (width == 0 || height == 0) {
                width = 300;
                height = 400;
            }
            // setSize has to run before fillTemplates. The type-1 branch reads imageWidth and
            // imageHeight only while it builds the list.
            setSize(width, height);
        }
        // The frame colour passed here is 0, and the same 6 dp pixel value serves as both radius
        // and width.
        fillTemplates(line_width, line_width, 0, layout);
    }

    /**
     * Draws one template into a 200 by 200 ARGB_8888 bitmap, filling slot i with photos.get(i).
     * The list must therefore hold at least one bitmap per slot, in slot order; a shorter list
     * fails at the first missing index. Each photo is centre-cropped to its slot's aspect ratio,
     * clipped by the slot's mask image or, without one, by its outline path, and drawn at the
     * slot's scaled rectangle. Later slots are drawn over earlier ones.
     */
    public static Bitmap renderPreview(Context context, CollageTemplate collageTemplate, List<Bitmap> photos) {
        Paint paint = new Paint();
        // The 200-pixel size must match the 200 passed to scaleRect and the 200 / 3060 offsetScale
        // below; changing one without the others misplaces the slots.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filtering and anti-aliasing are set on the paint used for the final draw of each slot
        // bitmap onto this canvas.
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        // Any area no slot covers stays opaque white.
        canvas.drawColor(Color.WHITE);
        // The slot count bounds the loop, and the same i picks the photo, so slot order decides
        // which photo goes where.
        for (int i = 0; i < collageTemplate.getSlotList().size(); i++) {
            CollageSlot collageSlot = (CollageSlot) collageTemplate.getSlotList().get(i);
            // The rectangle is read at scale 1, in the 3060-grid units that scaleRect divides by.
            Rect slotRect = collageSlot.getScaledRect(1.0f);
            // r is the slot's place in the preview. A left-half slot from 0,0 to 1530,3060 comes
            // out as 0,0 to 100,200.
            Rect r = scaleRect(200, slotRect);
            // sw and sh are the pixel size of r and also size the offscreen slot bitmap. Both must
            // be at least 1, since Bitmap.createBitmap rejects a zero dimension.
            int sw = r.right - r.left;
            int sh = r.bottom - r.top;
            Bitmap photo = photos.get(i);
            // The source rectangle inside the photo; the crop below fills it in.
            Rect pr = new Rect();
            int pw = photo.getWidth();
            int ph = photo.getHeight();
            // The slot's width over its height. It is compared below with the photo's own ratio to
            // choose which side of the photo to trim.
            float slotRatio = sw * 1.0f / sh;
            // crop the photo to the slot's aspect ratio, centered
            if (slotRatio > ((float) pw) * 1.0f / ((float) ph)) {
                // Slot wider than the photo: keep the full width and cut the height. A 400 by 300
                // photo in a 100 by 50 slot (ratio 2 against 1.33) gives cropHeight = 400 / 2 =
                // 200, top = (300 - 200) / 2 = 50 and bottom 250, so the middle 400 by 200 band is
                // used.
                int cropHeight = (int) (((float) pw) / slotRatio);
                pr.left = 0;
                pr.top = (int) ((ph - cropHeight) / 2.0f);
                pr.right = pw;
                // ph is overwritten with the crop's bottom edge so that the shared pr.bottom = ph
                // after the if/else is right in both branches; in the other branch ph keeps the
                // photo height.
                ph = pr.top + cropHeight;
            } else {
                // Slot as wide as the photo or narrower: keep the full height and cut the width. A
                // 400 by 300 photo in a 50 by 100 slot (ratio 0.5) gives cropWidth = 300 * 0.5 =
                // 150, left = (400 - 150) / 2 = 125 and right 275. Equal ratios land here and crop
                // nothing beyond rounding.
                int cropWidth = (int) (((float) ph) * slotRatio);
                pr.left = (int) ((pw - cropWidth) / 2.0f);
                pr.top = 0;
                pr.right = pr.left + cropWidth;
            }
            pr.bottom = ph;
            // 200 pixels per 3060 grid units, about 0.0654. It is used for both axes of the
            // outline path in the branch without a mask.
            float offsetScale = 200 * 1.0f / 3060.0f;
            // A non-null mask image selects the first branch; null selects the path branch.
            Bitmap sampleImage = collageSlot.getMaskBitmap(context);
            Bitmap slotBitmap;
            Canvas bitmapCanvas;
            Paint bitmapPaint;
            Rect bitmapClipRect;
            if (sampleImage != null) {
                // The offscreen bitmap is exactly sw by sh, the size of r, so the final drawBitmap
                // into r copies it one to one without scaling.
                slotBitmap = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
                bitmapCanvas = new Canvas(slotBitmap);
                bitmapPaint = new Paint();
                bitmapClipRect = new Rect(0, 0, sw, sh);
                // The mask is stretched over the whole slot bitmap through a null source rect, so
                // its own pixel size does not matter. Only the coverage it leaves decides what the
                // next draw keeps.
                bitmapCanvas.drawBitmap(sampleImage, null, bitmapClipRect, bitmapPaint);
                // SRC_IN keeps the photo's colour only where the destination already has alpha, so
                // the photo drawn next takes the mask's shape. The mode is set after the mask draw
                // so that the mask itself is drawn normally.
                bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                bitmapCanvas.drawBitmap(photo, pr, bitmapClipRect, bitmapPaint);
                // The finished slot goes onto the white preview with the filtered, anti-aliased
                // paint. A slot drawn later covers any area it shares with earlier slots.
                canvas.drawBitmap(slotBitmap, null, r, paint);
            } else {
                slotBitmap = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
                bitmapCanvas = new Canvas(slotBitmap);
                bitmapPaint = new Paint();
                // The fill colour only marks which pixels the path covers for the SRC_IN step that
                // follows. That step replaces those pixels with the photo.
                bitmapPaint.setColor(-16711936);
                bitmapClipRect = new Rect(0, 0, sw, sh);
                // The path is requested with offsetScale on both axes and with the slot's unscaled
                // left and top, and it is drawn into the slot's own bitmap rather than the preview
                // canvas.
                bitmapCanvas.drawPath(collageSlot.getScaledPath(offsetScale, offsetScale, slotRect.left, slotRect.top, 1.0f), bitmapPaint);
                bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                bitmapCanvas.drawBitmap(photo, pr, bitmapClipRect, bitmapPaint);
                canvas.drawBitmap(slotBitmap, null, r, paint);
            }
        }
        // Each call returns a new bitmap; the per-slot offscreen bitmaps stay local.
        return bitmap;
    }

    /**
     * Maps a rectangle in 3060-grid units onto a square of size pixels. Position and size are
     * rounded separately, and right and bottom are rebuilt as left plus width, so slots with equal
     * grid widths get equal pixel widths. With size 200, a rect from 1530,0 to 3060,3060 gives
     * left = 1530 * 0.06536 + 0.5, truncated to 100, with width 100 and height 200.
     */
    private static Rect scaleRect(int size, Rect rc) {
        float scale = ((float) size) / 3060.0f;
        int left = (int) ((((float) rc.left) * scale) + 0.5f);
        int top = (int) ((((float) rc.top) * scale) + 0.5f);
        // Despite its name, right holds the rounded width here, and bottom holds the height; both
        // are added back to left and top below.
        int right = (int) ((((float) (rc.right - rc.left)) * scale) + 0.5f);
        int bottom = (int) ((((float) (rc.bottom - rc.top)) * scale) + 0.5f);
        Rect dst = new Rect();
        dst.left = left;
        dst.top = top;
        dst.right = left + right;
        dst.bottom = top + bottom;
        return dst;
    }

    // adds the two-photo templates and returns the updated template index
    private int buildTemplates(int roundRect, int lineWidth, int lineColor, int templateIndex) {
        List<CollageSlot> slotList;

        // fillTemplates passes borderRadius as roundRect, borderWidth as lineWidth and borderColor
        // as lineColor. Each block below builds one slot list, adds one template and advances
        // templateIndex, which createTemplate receives as its id. A template's position in the
        // list comes only from the order of the adds.
        slotList = new ArrayList();
        List<LibBMCollagePoint> points = new ArrayList();
        // g2_2 splits the grid at x = 1530 into left and right halves. The two divider points
        // carry index 1 on x and 0 on y, and the same coordinates and indices appear again in the
        // right slot, so both slots describe the shared edge the same way.
        points.add(makePoint(0, 0));
        points.add(makeIndexedPoint(1530, 0, 1, 0));
        points.add(makeIndexedPoint(1530, 3060, 1, 0));
        points.add(makePoint(0, 3060));
        slotList.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = new ArrayList();
        points.add(makeIndexedPoint(1530, 0, 1, 0));
        points.add(makePoint(3060, 0));
        points.add(makePoint(3060, 3060));
        points.add(makeIndexedPoint(1530, 3060, 1, 0));
        slotList.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_2", FitType.TITLE, "template/g2_2.png", slotList, lineColor, templateIndex, lineWidth));
        templateIndex++;

        // g2_1 is the same split turned sideways: top and bottom halves meeting at y = 1530, whose
        // points carry index 1 on y instead of x.
        List<CollageSlot> up_down1 = new ArrayList();
        List<LibBMCollagePoint> pointsUp_down1 = new ArrayList();
        pointsUp_down1.add(makePoint(0, 0));
        pointsUp_down1.add(makePoint(3060, 0));
        pointsUp_down1.add(makeIndexedPoint(3060, 1530, 0, 1));
        pointsUp_down1.add(makeIndexedPoint(0, 1530, 0, 1));
        up_down1.add(new CollageSlot(pointsUp_down1, lineColor, lineWidth, roundRect));
        pointsUp_down1 = new ArrayList();
        pointsUp_down1.add(makeIndexedPoint(0, 1530, 0, 1));
        pointsUp_down1.add(makeIndexedPoint(3060, 1530, 0, 1));
        pointsUp_down1.add(makePoint(3060, 3060));
        pointsUp_down1.add(makePoint(0, 3060));
        up_down1.add(new CollageSlot(pointsUp_down1, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_1", FitType.TITLE, "template/g2_1.png", up_down1, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> list7 = new ArrayList();
        points = new ArrayList();
        // g2_7 pairs a rectangle that has its own mask image with a circle-masked square. The
        // square's box overlaps the rectangle by 100 units, from x = 1386 to 1486. Masked slots
        // use the six-argument constructor with this.context, which both constructors set before
        // building.
        points.add(makePoint(243, 793));
        points.add(makePoint(1486, 793));
        points.add(makePoint(1486, 2223));
        points.add(makePoint(243, 2223));
        list7.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_7/img2_7_1.png", this.context));
        // makeQuadPoints takes left, right, top, bottom in that order, not left, top, right,
        // bottom. This is the box from x 1386 to 2820 and y 794 to 2228, a square 1434 units
        // across.
        points = makeQuadPoints(1386, 2820, 794, 2228);
        list7.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/mask_circle.png", this.context));
        templates.add(createTemplate("g2_7", FitType.TITLE, "template/new/2/g2_7.png", list7, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> list8 = new ArrayList();
        // g2_8 holds two masked boxes, x 178 to 1589 by y 985 to 2221 and x 1380 to 2876 by y 817
        // to 2253. They overlap between x 1380 and 1589.
        points = makeQuadPoints(178, 1589, 985, 2221);
        list8.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_8/img2_8_1.png", this.context));
        points = makeQuadPoints(1380, 2876, 817, 2253);
        list8.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_8/img2_8_2.png", this.context));
        templates.add(createTemplate("g2_8", FitType.TITLE, "template/new/2/g2_8.png", list8, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> leftRightList = new ArrayList();
        List<LibBMCollagePoint> allPotn = new ArrayList();
        // g2_n_15 cuts the grid along a slanted line from (2040, 0) at the top to (1020, 3060) at
        // the bottom. Both ends of that line carry index 1 on x in each of the two slots.
        allPotn.add(makePoint(0, 0));
        allPotn.add(makeIndexedPoint(2040, 0, 1, 0));
        allPotn.add(makeIndexedPoint(1020, 3060, 1, 0));
        allPotn.add(makePoint(0, 3060));
        leftRightList.add(new CollageSlot(allPotn, lineColor, lineWidth, roundRect));
        allPotn = new ArrayList();
        allPotn.add(makeIndexedPoint(2040, 0, 1, 0));
        allPotn.add(makePoint(3060, 0));
        allPotn.add(makePoint(3060, 3060));
        allPotn.add(makeIndexedPoint(1020, 3060, 1, 0));
        leftRightList.add(new CollageSlot(allPotn, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_n_15", FitType.TITLE, "template/g2_5.png", leftRightList, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> leftRigrightList = new ArrayList();
        allPotn = new ArrayList();
        // g2_n_16 mirrors g2_n_15, with the divider running from (1020, 0) to (2040, 3060).
        allPotn.add(makePoint(0, 0));
        allPotn.add(makeIndexedPoint(1020, 0, 1, 0));
        allPotn.add(makeIndexedPoint(2040, 3060, 1, 0));
        allPotn.add(makePoint(0, 3060));
        leftRigrightList.add(new CollageSlot(allPotn, lineColor, lineWidth, roundRect));
        allPotn = new ArrayList();
        allPotn.add(makeIndexedPoint(1020, 0, 1, 0));
        allPotn.add(makePoint(3060, 0));
        allPotn.add(makePoint(3060, 3060));
        allPotn.add(makeIndexedPoint(2040, 3060, 1, 0));
        leftRigrightList.add(new CollageSlot(allPotn, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_n_16", FitType.TITLE, "template/g2_6.png", leftRigrightList, lineColor, templateIndex, lineWidth));
        templateIndex++;

        // These five templates carry no slot list; each only names an asset folder, from which
        // createFolderTemplate builds the icon and TemplateInfo.xml paths. They take the list
        // positions between g2_n_16 and g2_13.
        templates.add(createFolderTemplate("g2_24", "template/2/3/", 2, 1, "2", lineWidth, lineColor));
        templates.add(createFolderTemplate("g2_28", "template/2/7/", 2, 1, "2", lineWidth, lineColor));
        templates.add(createFolderTemplate("g2_29", "template/2/8/", 2, 1, "2", lineWidth, lineColor));
        templates.add(createFolderTemplate("g2_30", "template/2/9/", 2, 1, "2", lineWidth, lineColor));
        templates.add(createFolderTemplate("g2_31", "template/2/10/", 2, 1, "2", lineWidth, lineColor));
        // createFolderTemplate takes no index, so the counter is advanced here by five, the number
        // of folder templates just added.
        templateIndex += 5;

        List<CollageSlot> n_7 = new ArrayList();
        // g2_13 holds two masked boxes, x 479 to 1472 by y 896 to 2791 and x 1593 to 2584 by y 271
        // to 2165.
        points = makeQuadPoints(479, 1472, 896, 2791);
        n_7.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_13/img2_13_1.png", this.context));
        points = makeQuadPoints(1593, 2584, 271, 2165);
        n_7.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_13/img2_13_2.png", this.context));
        templates.add(createTemplate("g2_13", FitType.TITLE, "template/new/2/g2_13.png", n_7, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> n_8 = new ArrayList();
        // g2_14 holds two wide masked boxes stacked one above the other: x 934 to 2828 by y 474 to
        // 1567, and x 232 to 2126 by y 1594 to 2587.
        points = makeQuadPoints(934, 2828, 474, 1567);
        n_8.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_14/img2_14_1.png", this.context));
        points = makeQuadPoints(232, 2126, 1594, 2587);
        n_8.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_14/img2_14_2.png", this.context));
        templates.add(createTemplate("g2_14", FitType.TITLE, "template/new/2/g2_14.png", n_8, lineColor, templateIndex, lineWidth));
        templateIndex++;

        up_down1 = new ArrayList();
        pointsUp_down1 = new ArrayList();
        pointsUp_down1.add(makePoint(0, 0));
        pointsUp_down1.add(makePoint(3060, 0));
        // g2_n_13 divides top from bottom along a line from (0, 1020) to (3060, 2040). Both ends
        // carry index 1 on y, like the flat divider of g2_1.
        pointsUp_down1.add(makeIndexedPoint(3060, 2040, 0, 1));
        pointsUp_down1.add(makeIndexedPoint(0, 1020, 0, 1));
        up_down1.add(new CollageSlot(pointsUp_down1, lineColor, lineWidth, roundRect));
        pointsUp_down1 = new ArrayList();
        pointsUp_down1.add(makeIndexedPoint(0, 1020, 0, 1));
        pointsUp_down1.add(makeIndexedPoint(3060, 2040, 0, 1));
        pointsUp_down1.add(makePoint(3060, 3060));
        pointsUp_down1.add(makePoint(0, 3060));
        up_down1.add(new CollageSlot(pointsUp_down1, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_n_13", FitType.TITLE, "template/g2_4.png", up_down1, lineColor, templateIndex, lineWidth));
        templateIndex++;

        up_down1 = new ArrayList();
        pointsUp_down1 = new ArrayList();
        pointsUp_down1.add(makePoint(0, 0));
        pointsUp_down1.add(makePoint(3060, 0));
        // g2_n_14 tilts the divider the other way, from (0, 2040) up to (3060, 1020).
        pointsUp_down1.add(makeIndexedPoint(3060, 1020, 0, 1));
        pointsUp_down1.add(makeIndexedPoint(0, 2040, 0, 1));
        up_down1.add(new CollageSlot(pointsUp_down1, lineColor, lineWidth, roundRect));
        pointsUp_down1 = new ArrayList();
        pointsUp_down1.add(makeIndexedPoint(0, 2040, 0, 1));
        pointsUp_down1.add(makeIndexedPoint(3060, 1020, 0, 1));
        pointsUp_down1.add(makePoint(3060, 3060));
        pointsUp_down1.add(makePoint(0, 3060));
        up_down1.add(new CollageSlot(pointsUp_down1, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_n_14", FitType.TITLE, "template/g2_3.png", up_down1, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> nn_x = new ArrayList();
        points = new ArrayList();
        // g2_n_x holds two 1970 by 1230 boxes. The upper one starts at x 240 and the lower one at
        // x 830, with a 200-unit gap between y 1430 and 1630. They use plain points without
        // indices, and the two boxes share no edge.
        points.add(makePoint(240, 200));
        points.add(makePoint(2210, 200));
        points.add(makePoint(2210, 1430));
        points.add(makePoint(240, 1430));
        nn_x.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = new ArrayList();
        points.add(makePoint(830, 1630));
        points.add(makePoint(2800, 1630));
        points.add(makePoint(2800, 2860));
        points.add(makePoint(830, 2860));
        nn_x.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_n_x", FitType.TITLE, "template/Artboard2_1.png", nn_x, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> n_6 = new ArrayList();
        points = new ArrayList();
        // g2_n_7 holds two boxes of different size, both masked with mask_heart1.png: x 108 to
        // 2316 by y 208 to 2127, and x 1682 to 2950 by y 1723 to 2869. They overlap from x 1682 to
        // 2316 and y 1723 to 2127, where renderPreview draws the second slot on top.
        points.add(makePoint(108, 208));
        points.add(makePoint(2316, 208));
        points.add(makePoint(2316, 2127));
        points.add(makePoint(108, 2127));
        n_6.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/mask_heart1.png", this.context));
        points = new ArrayList();
        points.add(makePoint(1682, 1723));
        points.add(makePoint(2950, 1723));
        points.add(makePoint(2950, 2869));
        points.add(makePoint(1682, 2869));
        n_6.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/mask_heart1.png", this.context));
        templates.add(createTemplate("g2_n_7", FitType.TITLE, "template/g2_n_7.png", n_6, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> poli = new ArrayList();
        points = new ArrayList();
        // g2_n_8 stacks a smaller slot on a full-frame one. The background comes first and covers
        // the whole grid. The square from 1744 to 2591 on both axes, 847 units across, follows it.
        points.add(makePoint(0, 0));
        points.add(makePoint(3060, 0));
        points.add(makePoint(3060, 3060));
        points.add(makePoint(0, 3060));
        poli.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = new ArrayList();
        points.add(makePoint(1744, 1744));
        points.add(makePoint(2591, 1744));
        points.add(makePoint(2591, 2591));
        points.add(makePoint(1744, 2591));
        CollageSlot s = new CollageSlot(points, lineColor, lineWidth, roundRect);
        // Only the inner square gets setTopLayer(true) and setAdjustable(false); the full-frame
        // background is added without either call.
        s.setTopLayer(true);
        s.setAdjustable(false);
        poli.add(s);
        templates.add(createTemplate("g2_n_8", FitType.TITLE, "template/g2_n_8.png", poli, lineColor, templateIndex, lineWidth));
        templateIndex++;

        poli = new ArrayList();
        points = new ArrayList();
        points.add(makePoint(0, 0));
        points.add(makePoint(3060, 0));
        points.add(makePoint(3060, 3060));
        points.add(makePoint(0, 3060));
        poli.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = new ArrayList();
        // g2_n_9 uses a diamond as the overlay. Its vertices sit 1190 units from the centre (1530,
        // 1530), and it is flagged like the g2_n_8 square.
        points.add(makePoint(1530, 340));
        points.add(makePoint(2720, 1530));
        points.add(makePoint(1530, 2720));
        points.add(makePoint(340, 1530));
        s = new CollageSlot(points, lineColor, lineWidth, roundRect);
        s.setTopLayer(true);
        s.setAdjustable(false);
        poli.add(s);
        templates.add(createTemplate("g2_n_9", FitType.TITLE, "template/g2_n_9.png", poli, lineColor, templateIndex, lineWidth));
        templateIndex++;

        poli = new ArrayList();
        points = new ArrayList();
        points.add(makePoint(0, 0));
        points.add(makePoint(3060, 0));
        points.add(makePoint(3060, 3060));
        points.add(makePoint(0, 3060));
        poli.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = new ArrayList();
        // g2_n_10 places a triangle from (398, 760) and (2662, 760) down to (1530, 2720) over the
        // full frame. Unlike the square, diamond and six-point overlays, it gets no setTopLayer or
        // setAdjustable call.
        points.add(makePoint(398, 760));
        points.add(makePoint(2662, 760));
        points.add(makePoint(1530, 2720));
        poli.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_n_10", FitType.TITLE, "template/g2_n_10.png", poli, lineColor, templateIndex, lineWidth));
        templateIndex++;

        poli = new ArrayList();
        points = new ArrayList();
        points.add(makePoint(0, 0));
        points.add(makePoint(3060, 0));
        points.add(makePoint(3060, 3060));
        points.add(makePoint(0, 3060));
        poli.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = new ArrayList();
        // g2_n_11 places a six-point overlay over the full frame, flagged like the g2_n_8 square.
        points.add(makePoint(450, 906));
        points.add(makePoint(1530, 284));
        points.add(makePoint(2610, 906));
        points.add(makePoint(2610, 2154));
        points.add(makePoint(1530, 2777));
        points.add(makePoint(450, 2154));
        s = new CollageSlot(points, lineColor, lineWidth, roundRect);
        s.setTopLayer(true);
        s.setAdjustable(false);
        poli.add(s);
        templates.add(createTemplate("g2_n_11", FitType.TITLE, "template/g2_n_11.png", poli, lineColor, templateIndex, lineWidth));
        templateIndex++;

        poli = new ArrayList();
        points = new ArrayList();
        points.add(makePoint(0, 0));
        points.add(makePoint(3060, 0));
        points.add(makePoint(3060, 3060));
        points.add(makePoint(0, 3060));
        poli.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = new ArrayList();
        // g2_n_12 places an eight-point overlay over the full frame, added without the top-layer
        // and adjustable calls.
        points.add(makePoint(386, 932));
        points.add(makePoint(926, 475));
        points.add(makePoint(1530, 776));
        points.add(makePoint(2133, 475));
        points.add(makePoint(2674, 932));
        points.add(makePoint(2674, 1740));
        points.add(makePoint(1530, 2756));
        points.add(makePoint(386, 1740));
        poli.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_n_12", FitType.TITLE, "template/g2_n_12.png", poli, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> n_6s = new ArrayList();
        points = new ArrayList();
        // g2_n_6 holds two four-point slots that meet along x = 1530 from y 0 to 2478. Their outer
        // top corners drop to y 682.
        points.add(makePoint(0, 682));
        points.add(makePoint(1530, 0));
        points.add(makePoint(1530, 2478));
        points.add(makePoint(0, 3060));
        n_6s.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = new ArrayList();
        points.add(makePoint(1530, 0));
        points.add(makePoint(3060, 682));
        points.add(makePoint(3060, 3060));
        points.add(makePoint(1530, 2478));
        n_6s.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_n_6", FitType.TITLE, "template/g2_n_6.png", n_6s, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> n_4 = new ArrayList();
        points = new ArrayList();
        // g2_n_4 holds two full-width masked bands that overlap. The top one runs from y 0 to 1872
        // and the bottom one from 1188 to 3060, so they share 684 units. Each band has its own
        // mask image.
        points.add(makePoint(0, 0));
        points.add(makePoint(3060, 0));
        points.add(makePoint(3060, 1872));
        points.add(makePoint(0, 1872));
        n_4.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_n_4/img1.png", this.context));
        points = new ArrayList();
        points.add(makePoint(0, 1188));
        points.add(makePoint(3060, 1188));
        points.add(makePoint(3060, 3060));
        points.add(makePoint(0, 3060));
        n_4.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_n_4/img2.png", this.context));

        templates.add(createTemplate("g2_n_4", FitType.TITLE, "template/g2_n_4.png", n_4, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> n_5 = new ArrayList();
        points = new ArrayList();
        // g2_n_5 is g2_n_4 turned sideways: full-height bands from x 0 to 1872 and from 1188 to
        // 3060.
        points.add(makePoint(0, 0));
        points.add(makePoint(1872, 0));
        points.add(makePoint(1872, 3060));
        points.add(makePoint(0, 3060));
        n_5.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_n_5/1.png", this.context));
        points = new ArrayList();
        points.add(makePoint(1188, 0));
        points.add(makePoint(3060, 0));
        points.add(makePoint(3060, 3060));
        points.add(makePoint(1188, 3060));
        n_5.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_n_5/2.png", this.context));

        templates.add(createTemplate("g2_n_5", FitType.TITLE, "template/g2_n_5.png", n_5, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> nn_x2 = new ArrayList();
        points = new ArrayList();
        // g2_x_2 mirrors g2_n_x: the upper box starts at x 830 and the lower one at x 240.
        points.add(makePoint(830, 200));
        points.add(makePoint(2800, 200));
        points.add(makePoint(2800, 1430));
        points.add(makePoint(830, 1430));
        nn_x2.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = new ArrayList();
        points.add(makePoint(240, 1630));
        points.add(makePoint(2210, 1630));
        points.add(makePoint(2210, 2860));
        points.add(makePoint(240, 2860));
        nn_x2.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_x_2", FitType.TITLE, "template/Artboard2_2.png", nn_x2, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> nn_x3 = new ArrayList();
        points = new ArrayList();
        // g2_x_3 holds two 1250 by 1980 boxes side by side. The left one sits lower, at y 880 to
        // 2860, and the right one higher, at y 210 to 2190.
        points.add(makePoint(170, 880));
        points.add(makePoint(1420, 880));
        points.add(makePoint(1420, 2860));
        points.add(makePoint(170, 2860));
        nn_x3.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = new ArrayList();
        points.add(makePoint(1610, 210));
        points.add(makePoint(2860, 210));
        points.add(makePoint(2860, 2190));
        points.add(makePoint(1610, 2190));
        nn_x3.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_x_3", FitType.TITLE, "template/Artboard2_3.png", nn_x3, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> nn_x4 = new ArrayList();
        points = new ArrayList();
        // g2_x_4 reverses that stagger: the left box runs from y 210 to 2190 and the right box
        // from 940 to 2920.
        points.add(makePoint(180, 210));
        points.add(makePoint(1430, 210));
        points.add(makePoint(1430, 2190));
        points.add(makePoint(180, 2190));
        nn_x4.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = new ArrayList();
        points.add(makePoint(1640, 940));
        points.add(makePoint(2890, 940));
        points.add(makePoint(2890, 2920));
        points.add(makePoint(1640, 2920));
        nn_x4.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_x_4", FitType.TITLE, "template/Artboard2_4.png", nn_x4, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> nn_x5 = new ArrayList();
        points = new ArrayList();
        // g2_x_6 holds two full-height columns, x 220 to 1440 and 1640 to 2840, with a 200-unit
        // gap; the right one is 20 units narrower.
        points.add(makePoint(220, 290));
        points.add(makePoint(1440, 290));
        points.add(makePoint(1440, 2810));
        points.add(makePoint(220, 2810));
        nn_x5.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = new ArrayList();
        points.add(makePoint(1640, 290));
        points.add(makePoint(2840, 290));
        points.add(makePoint(2840, 2810));
        points.add(makePoint(1640, 2810));
        nn_x5.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_x_6", FitType.TITLE, "template/Artboard2_6.png", nn_x5, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> nn_xx6 = new ArrayList();
        points = new ArrayList();
        // g2_x_10 holds two 2540 by 1250 rows, at y 180 to 1430 and 1620 to 2870.
        points.add(makePoint(260, 180));
        points.add(makePoint(2800, 180));
        points.add(makePoint(2800, 1430));
        points.add(makePoint(260, 1430));
        nn_xx6.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = new ArrayList();
        points.add(makePoint(260, 1620));
        points.add(makePoint(2800, 1620));
        points.add(makePoint(2800, 2870));
        points.add(makePoint(260, 2870));
        nn_xx6.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_x_10", FitType.TITLE, "template/Artboard2_10.png", nn_xx6, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> n_n_1 = new ArrayList();
        points = new ArrayList();
        points.add(makePoint(0, 0));
        points.add(makePoint(0, 1310));
        // g2_n_1 runs a zigzag across the grid, alternating between y 1310 and 1747 in steps of
        // about 437 units in x. Some zigzag points come from makeFlaggedPoint, which sets point
        // type 1. The flag belongs to each point object, so one coordinate can be flagged in one
        // slot and plain in the other, as (874, 1310) is.
        points.add(makeFlaggedPoint(437, 1747, true));
        points.add(makeFlaggedPoint(874, 1310, true));
        points.add(makePoint(1310, 1747));
        points.add(makePoint(1747, 1310));
        points.add(makePoint(2184, 1747));
        points.add(makeFlaggedPoint(2620, 1310, true));
        points.add(makeFlaggedPoint(3060, 1747, true));
        points.add(makePoint(3060, 0));
        // Both g2_n_1 slots, like those of g2_n_2 and g2_n_3, pass 10 where the other blocks pass
        // lineColor.
        n_n_1.add(new CollageSlot(points, 10, lineWidth, roundRect));
        points = new ArrayList();
        points.add(makePoint(0, 3060));
        points.add(makeFlaggedPoint(0, 1310, true));
        points.add(makeFlaggedPoint(437, 1747, true));
        points.add(makePoint(874, 1310));
        points.add(makePoint(1310, 1747));
        points.add(makePoint(1747, 1310));
        points.add(makeFlaggedPoint(2184, 1747, true));
        points.add(makeFlaggedPoint(2620, 1310, true));
        points.add(makePoint(3060, 1747));
        points.add(makePoint(3060, 3060));
        n_n_1.add(new CollageSlot(points, 10, lineWidth, roundRect));
        templates.add(createTemplate("g2_n_1", FitType.TITLE, "template/g2_n_1.png", n_n_1, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> n_n_2 = new ArrayList();
        points = new ArrayList();
        points.add(makePoint(0, 0));
        points.add(makePoint(0, 3060));
        // g2_n_2 uses a staircase divider with 765-unit steps, climbing from (765, 3060) to (3060,
        // 765). The upper-left slot closes along the left and top edges, and the lower-right slot
        // closes along the right and bottom edges.
        points.add(makeFlaggedPoint(765, 3060, true));
        points.add(makeFlaggedPoint(765, 2295, true));
        points.add(makePoint(1530, 2295));

        points.add(makePoint(1530, 1530));
        points.add(makePoint(2295, 1530));
        points.add(makeFlaggedPoint(2295, 765, true));
        points.add(makeFlaggedPoint(3060, 765, true));
        points.add(makePoint(3060, 0));

        n_n_2.add(new CollageSlot(points, 10, lineWidth, roundRect));
        points = new ArrayList();
        points.add(makePoint(765, 3060));
        points.add(makeFlaggedPoint(765, 2295, true));
        points.add(makeFlaggedPoint(1530, 2295, true));
        points.add(makePoint(1530, 1530));
        points.add(makeFlaggedPoint(2295, 1530, true));
        points.add(makeFlaggedPoint(2295, 765, true));
        points.add(makePoint(3060, 765));
        points.add(makePoint(3060, 3060));
        n_n_2.add(new CollageSlot(points, 10, lineWidth, roundRect));
        templates.add(createTemplate("g2_n_2", FitType.TITLE, "template/g2_n_2.png", n_n_2, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> n_n_3 = new ArrayList();
        points = new ArrayList();
        // g2_n_3 is written on a 1024 grid and scaled by makeScaledPoint, so 256, 512, 768 and
        // 1024 become 765, 1530, 2295 and 3060. The result is a staircase from (0, 765) down to
        // (2295, 3060): the same step size as g2_n_2, running along the other diagonal.
        points.add(makeScaledPoint(0, 0));
        points.add(makeScaledPoint(1024, 0));
        points.add(makeScaledPoint(1024, 1024));
        points.add(makeScaledFlaggedPoint(768, 1024, true));

        points.add(makeScaledFlaggedPoint(768, 768, true));
        points.add(makeScaledPoint(512, 768));
        points.add(makeScaledPoint(512, 512));
        points.add(makeScaledPoint(256, 512));
        points.add(makeScaledFlaggedPoint(256, 256, true));
        points.add(makeScaledFlaggedPoint(0, 256, true));
        n_n_3.add(new CollageSlot(points, 10, lineWidth, roundRect));
        points = new ArrayList();
        points.add(makeScaledPoint(0, 256));
        points.add(makeScaledFlaggedPoint(256, 256, true));
        points.add(makeScaledFlaggedPoint(256, 512, true));
        points.add(makeScaledPoint(512, 512));

        points.add(makeScaledFlaggedPoint(512, 768, true));
        points.add(makeScaledFlaggedPoint(768, 768, true));
        points.add(makeScaledPoint(768, 1024));
        points.add(makeScaledPoint(0, 1024));
        n_n_3.add(new CollageSlot(points, 10, lineWidth, roundRect));
        templates.add(createTemplate("g2_n_3", FitType.TITLE, "template/g2_n_3.png", n_n_3, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> g2_9 = new ArrayList();
        // g2_9 holds two masked bands, x 60 to 3001 by y 61 to 1725 and x 60 to 2998 by y 1365 to
        // 3007. They overlap between y 1365 and 1725.
        points = makeQuadPoints(60, 3001, 61, 1725);
        g2_9.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_9/img2_9_1.png", this.context));
        points = makeQuadPoints(60, 2998, 1365, 3007);
        g2_9.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_9/img2_9_2.png", this.context));
        templates.add(createTemplate("g2_9", FitType.TITLE, "template/new/2/g2_9.png", g2_9, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> g2_10 = new ArrayList();
        // g2_10 holds two masked columns, x 59 to 1691 and 1346 to 3007, which overlap between x
        // 1346 and 1691.
        points = makeQuadPoints(59, 1691, 59, 2998);
        g2_10.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_10/img2_10_1.png", this.context));
        points = makeQuadPoints(1346, 3007, 60, 2999);
        g2_10.add(new CollageSlot(points, 0, lineWidth, lineWidth, "template/mask/2/g2_10/img2_10_2.png", this.context));
        templates.add(createTemplate("g2_10", FitType.TITLE, "template/new/2/g2_10.png", g2_10, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> g2_18 = new ArrayList();
        points = new ArrayList();
        // g2_18 puts a square from 582 to 1499 on both axes, 917 units across, over a full-frame
        // background, flagged like the other overlays.
        points.add(makePoint(0, 0));
        points.add(makePoint(3060, 0));
        points.add(makePoint(3060, 3060));
        points.add(makePoint(0, 3060));
        g2_18.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = makeQuadPoints(582, 1499, 582, 1499);

        s = new CollageSlot(points, lineColor, lineWidth, roundRect);
        s.setTopLayer(true);
        s.setAdjustable(false);
        g2_18.add(s);
        templates.add(createTemplate("g2_18", FitType.TITLE, "template/new/2/g2_18.png", g2_18, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> g2_19 = new ArrayList();
        points = new ArrayList();
        points.add(makePoint(0, 0));
        points.add(makePoint(3060, 0));
        points.add(makePoint(3060, 3060));
        points.add(makePoint(0, 3060));
        g2_19.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        // In g2_19 the overlay square runs from 957 to 2102 on both axes. It is 1145 units across,
        // centred on about 1530.
        points = makeQuadPoints(957, 2102, 957, 2102);
        s = new CollageSlot(points, lineColor, lineWidth, roundRect);
        s.setTopLayer(true);
        s.setAdjustable(false);
        g2_19.add(s);
        templates.add(createTemplate("g2_19", FitType.TITLE, "template/new/2/g2_19.png", g2_19, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> g2_20 = new ArrayList();
        // g2_20 makes the top-left quarter one slot. The other slot is the remaining L shape, six
        // points that go around the quarter's inner corner (1530, 1530).
        points = makeQuadPoints(0, 1530, 0, 1530);
        g2_20.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = new ArrayList();
        points.add(makePoint(1530, 0));
        points.add(makePoint(3060, 0));
        points.add(makePoint(3060, 3060));
        points.add(makePoint(0, 3060));
        points.add(makePoint(0, 1530));
        points.add(makePoint(1530, 1530));

        g2_20.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_20", FitType.TITLE, "template/new/2/g2_20.png", g2_20, lineColor, templateIndex, lineWidth));
        templateIndex++;

        List<CollageSlot> g2_21 = new ArrayList();
        // g2_21 reverses the roles: a six-point L shape first, then the bottom-right quarter from
        // 1530 to 3060 on both axes.
        points = new ArrayList();
        points.add(makePoint(0, 0));
        points.add(makePoint(3060, 0));
        points.add(makePoint(3060, 1530));
        points.add(makePoint(1530, 1530));

        points.add(makePoint(1530, 3060));
        points.add(makePoint(0, 3060));

        g2_21.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        points = makeQuadPoints(1530, 3060, 1530, 3060);
        g2_21.add(new CollageSlot(points, lineColor, lineWidth, roundRect));
        templates.add(createTemplate("g2_21", FitType.TITLE, "template/new/2/g2_21.png", g2_21, lineColor, templateIndex, lineWidth));
        templateIndex++;

        // Five more folder-only templates close the two-photo list.
        templates.add(createFolderTemplate("g2_22", "template/2/1/", 2, 1, "2", lineWidth, lineColor));
        templates.add(createFolderTemplate("g2_23", "template/2/2/", 2, 1, "2", lineWidth, lineColor));
        templates.add(createFolderTemplate("g2_25", "template/2/4/", 2, 1, "2", lineWidth, lineColor));
        templates.add(createFolderTemplate("g2_26", "template/2/5/", 2, 1, "2", lineWidth, lineColor));
        templates.add(createFolderTemplate("g2_27", "template/2/6/", 2, 1, "2", lineWidth, lineColor));
        templateIndex += 4;

        return templateIndex;
    }

    /**
     * Returns the template at position, in the order fillTemplates added them. An empty list
     * yields null for any position. Otherwise the position must lie between 0 and getCount() - 1,
     * because List.get throws for anything outside that range.
     */
    @Override
    public CollageTemplate getRes(int position) {
        if (this.templates == null || this.templates.size() <= 0) {
            return null;
        }
        return this.templates.get(position);
    }

    /**
     * Wraps a slot list in a CollageTemplate whose files are read from assets. The single path
     * scrPath serves as both the icon and the image file. strokeWidth sets the outer frame width,
     * the inner frame width and the corner radius alike, so the corner radius follows the line
     * width, not the borderRadius that fillTemplates receives. strokeColor becomes the frame
     * colour.
     */
    protected CollageTemplate createTemplate(String name, FitType fitType, String scrPath, List<CollageSlot> slotList, int strokeColor, int id, int strokeWidth) {
        CollageTemplate template = new CollageTemplate();
        template.setName(name);
        template.setIconFileName(scrPath);
        template.setIconType(LocationType.ASSERT);
        template.setOuterFrameWidth(strokeWidth);
        template.setInnerFrameWidth(strokeWidth);
        template.setSlotList(slotList);
        template.setFrameColor(strokeColor);
        template.setCornerRadius(strokeWidth);
        template.setImageFileName(scrPath);
        template.setImageType(LocationType.ASSERT);
        template.setFitType(fitType);
        return template;
    }

    /**
     * Makes a template that names an asset folder instead of carrying slots. The icon and layout
     * description paths are the folder followed by icon.png and TemplateInfo.xml, so folder must
     * end with a slash: "template/2/3/" gives "template/2/3/icon.png". The context and photo count
     * are set on the template, and strokeWidth again serves as outer width, inner width and corner
     * radius.
     */
    CollageTemplate createFolderTemplate(String name, String folder, int imageCount, int fitType, String filePrefix, int strokeWidth, int strokeColor) {
        CollageTemplate template = new CollageTemplate();
        template.setContext(this.context);
        template.setName(name);
        template.setTemplateFolder(folder);
        template.setIconType(LocationType.ASSERT);
        template.setPhotoCount(imageCount);
        template.setIconFileName(folder + "icon.png");
        template.setTemplateInfoFile(folder + "TemplateInfo.xml");
        template.setFileLocation(BMFileLocation.ASSERT);
        template.setOuterFrameWidth(strokeWidth);
        template.setInnerFrameWidth(strokeWidth);
        template.setFrameColor(strokeColor);
        template.setCornerRadius(strokeWidth);
        return template;
    }

    /**
     * Stores (x, y) unchanged. For the non-negative coordinates used here, an int times 1.0f plus
     * 0.5 truncates back to the same value: 1530 becomes 1530.5, then 1530. No divider indices or
     * point type are set.
     */
    protected LibBMCollagePoint makePoint(int x, int y) {
        LibBMCollagePoint pt = new LibBMCollagePoint();
        pt.setPoint(new Point((int) ((((float) x) * 1.0f) + 0.5f), (int) ((((float) y) * 1.0f) + 0.5f)));
        return pt;
    }

    /**
     * Like makePoint, but sets point type 1 when isFlagged is true; with false it builds the same
     * point makePoint would.
     */
    protected LibBMCollagePoint makeFlaggedPoint(int x, int y, boolean isFlagged) {
        LibBMCollagePoint pt = new LibBMCollagePoint();
        Point p = new Point((int) ((((float) x) * 1.0f) + 0.5f), (int) ((((float) y) * 1.0f) + 0.5f));
        if (isFlagged) {
            pt.setPointType(1);
        }
        pt.setPoint(p);
        return pt;
    }

    /**
     * Rebuilds the catalog for the given type. The list is cleared first, so a second call
     * replaces the templates instead of appending. Types 1, 3 and 4 are built inline, type 2 in
     * buildTemplates, and types 5 to 15 by the per-count helper classes. Any other type leaves the
     * list empty, so getCount returns 0 and getRes returns null. The order of the adds is the
     * position getRes uses.
     */
    public void fillTemplates(int borderRadius, int borderWidth, int borderColor, int type) {
        // Clearing first turns each call into a full rebuild. Calling again with another type
        // replaces the old templates instead of appending, so positions read through getRes before
        // the call may now name different templates.
        this.templates.clear();
        List<CollageSlot> slotList = new ArrayList();
        CollageSlot bgSlot = new CollageSlot();
        List<LibBMCollagePoint> points = new ArrayList();
        CollageSlot slot;
        int templateIndex;
        int dx;
        int dy;
        int w;
        int h;
        if (type == 1) {
            // For type 1 the optional fitted template takes position 0 and moves each fixed layout
            // down by one.
            templateIndex = 0;
            if (this.imageWidth > 0 && this.imageHeight > 0) {
                // a slot with the image's own aspect ratio, centered in the grid
                if (this.imageHeight > this.imageWidth) {
                    // Portrait photo: the slot uses the full grid height, its width is scaled to
                    // keep the ratio, and it is centred horizontally. A 600 by 900 photo gives w =
                    // 600 * 3060 / 900 = 2040, dx = 510 and dy = 0.
                    w = (int) (((float) this.imageWidth) * 3060.0f / ((float) this.imageHeight) + 0.5f);
                    h = 3060;
                    dx = (3060 - w) / 2;
                    dy = 0;
                } else {
                    w = 3060;
                    // Landscape or square photo: the slot uses the full width, its height is
                    // scaled and it is centred vertically. A 900 by 600 photo gives h = 2040 and
                    // dy = 510, and a square photo fills the whole grid with dx = dy = 0.
                    h = (int) (((float) this.imageHeight) * 3060.0f / ((float) this.imageWidth) + 0.5f);
                    dx = 0;
                    dy = (3060 - h) / 2;
                }
                slotList = new ArrayList();
                points = new ArrayList();
                // The four corners go in clockwise from the top-left, the same order
                // makeQuadPoints uses.
                points.add(makePoint(dx, dy));
                points.add(makePoint(dx + w, dy));
                points.add(makePoint(dx + w, dy + h));
                points.add(makePoint(dx, dy + h));
                slotList.add(new CollageSlot(points, 0, 0, 0));
                // The fitted template takes frame colour 10 and borderWidth, and its one slot is
                // built with 0, 0, 0.
                this.templates.add(createTemplate("g1_n_c", FitType.TITLE, "template/g1_n_c.png", slotList, 10, 0, borderWidth));
                templateIndex++;
            }
            slotList = new ArrayList();
            points = new ArrayList();
            // g1_1 is one square inset 30 units on each side, 3000 units across.
            points.add(makePoint(30, 30));
            points.add(makePoint(3030, 30));
            points.add(makePoint(3030, 3030));
            points.add(makePoint(30, 3030));
            slotList.add(new CollageSlot(points, 10, 30, 30));
            this.templates.add(createTemplate("g1_1", FitType.TITLE, "template/g1_1.png", slotList, 10, templateIndex, borderWidth));
            templateIndex++;
            slotList = new ArrayList();
            points = new ArrayList();
            points.add(makePoint(0, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 3060));
            points.add(makePoint(0, 3060));
            // g1_n_6 is a full-grid slot clipped by the mask_heart.png image, with
            // setMaskFill(true) on the slot.
            slot = new CollageSlot(points, 10, 30, 30, "template/mask/mask_heart.png", this.context);
            slot.setMaskFill(true);
            slotList.add(slot);
            this.templates.add(createTemplate("g1_n_6", FitType.TITLE, "template/g1_n_6.png", slotList, 10, templateIndex, borderWidth));
            templateIndex++;
            slotList = new ArrayList();
            points = new ArrayList();
            points.add(makePoint(0, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 3060));
            points.add(makePoint(0, 3060));
            // g1_n_5 does the same with mask_circle.png and also calls setAdjustable(false).
            slot = new CollageSlot(points, 10, 30, 30, "template/mask/mask_circle.png", this.context);
            slot.setMaskFill(true);
            slot.setAdjustable(false);
            slotList.add(slot);
            this.templates.add(createTemplate("g1_n_5", FitType.TITLE, "template/g1_n_5.png", slotList, 10, templateIndex, borderWidth));
            templateIndex++;
            slotList = new ArrayList();
            points = new ArrayList();
            // g1_n_1 to g1_n_4 are single polygons given point by point: an eight-point outline
            // here, then a diamond with a 310-unit margin, a six-point outline and a slanted
            // four-point quad.
            points.add(makePoint(933, 386));
            points.add(makePoint(1532, 686));
            points.add(makePoint(2133, 386));
            points.add(makePoint(2680, 850));
            points.add(makePoint(2680, 1653));
            points.add(makePoint(1533, 2676));
            points.add(makePoint(386, 1653));
            points.add(makePoint(386, 850));
            slotList.add(new CollageSlot(points, 10, 30, 30));
            this.templates.add(createTemplate("g1_n_1", FitType.TITLE, "template/g1_n_1.png", slotList, 10, templateIndex, borderWidth));
            templateIndex++;
            slotList = new ArrayList();
            points = new ArrayList();
            points.add(makePoint(1530, 310));
            points.add(makePoint(2750, 1530));
            points.add(makePoint(1530, 2750));
            points.add(makePoint(310, 1530));
            slotList.add(new CollageSlot(points, 10, 30, 30));
            this.templates.add(createTemplate("g1_n_2", FitType.TITLE, "template/g1_n_2.png", slotList, 10, templateIndex, borderWidth));
            templateIndex++;
            slotList = new ArrayList();
            points = new ArrayList();
            points.add(makePoint(1530, 310));
            points.add(makePoint(2650, 920));
            points.add(makePoint(2650, 2138));
            points.add(makePoint(1530, 2750));
            points.add(makePoint(409, 2138));
            points.add(makePoint(409, 920));
            slotList.add(new CollageSlot(points, 10, 30, 30));
            this.templates.add(createTemplate("g1_n_3", FitType.TITLE, "template/g1_n_3.png", slotList, 10, templateIndex, borderWidth));
            templateIndex++;
            slotList = new ArrayList();
            points = new ArrayList();
            points.add(makePoint(852, 64));
            points.add(makePoint(2994, 64));
            points.add(makePoint(2207, 2994));
            points.add(makePoint(63, 2994));
            slotList.add(new CollageSlot(points, 10, 30, 30));
            this.templates.add(createTemplate("g1_n_4", FitType.TITLE, "template/g1_n_4.png", slotList, 10, templateIndex, borderWidth));
            templateIndex++;
            slotList = new ArrayList();
            points = new ArrayList();
            // g1_2 uses the whole grid as one slot, with frame colour 0 and 0 for the three slot
            // values.
            points.add(makePoint(0, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 3060));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 0, 0, 0));
            this.templates.add(createTemplate("g1_2", FitType.TITLE, "template/g1_2.png", slotList, 0, templateIndex, borderWidth));
            templateIndex++;
            slotList = new ArrayList();
            points = new ArrayList();
            // g1_3, g1_4 and g1_5 are strips across the full grid: x 500 to 2560, y 500 to 2560,
            // and the narrower x 750 to 2310. These and g1_10 take borderColor as their frame
            // colour, where the earlier single-photo templates pass 10 or 0.
            points.add(makePoint(500, 0));
            points.add(makePoint(2560, 0));
            points.add(makePoint(2560, 3060));
            points.add(makePoint(500, 3060));
            slotList.add(new CollageSlot(points, 10, 0, 0));
            this.templates.add(createTemplate("g1_3", FitType.TITLE, "template/g1_3.png", slotList, borderColor, templateIndex, borderWidth));
            templateIndex++;
            slotList = new ArrayList();
            points = new ArrayList();
            points.add(makePoint(0, 500));
            points.add(makePoint(3060, 500));
            points.add(makePoint(3060, 2560));
            points.add(makePoint(0, 2560));
            slotList.add(new CollageSlot(points, 10, 0, 0));
            this.templates.add(createTemplate("g1_4", FitType.TITLE, "template/g1_4.png", slotList, borderColor, templateIndex, borderWidth));
            templateIndex++;
            slotList = new ArrayList();
            points = new ArrayList();
            points.add(makePoint(750, 0));
            points.add(makePoint(2310, 0));
            points.add(makePoint(2310, 3060));
            points.add(makePoint(750, 3060));
            slotList.add(new CollageSlot(points, 10, 0, 0));
            this.templates.add(createTemplate("g1_5", FitType.TITLE, "template/g1_5.png", slotList, borderColor, templateIndex, borderWidth));
            templateIndex++;
            slotList = new ArrayList();
            points = new ArrayList();
            // g1_10 is a square inset 300 units, 2460 across. It is the last type-1 template, so
            // the counter is not advanced after it.
            points.add(makePoint(300, 300));
            points.add(makePoint(2760, 300));
            points.add(makePoint(2760, 2760));
            points.add(makePoint(300, 2760));
            slotList.add(new CollageSlot(points, 10, 0, 0));
            this.templates.add(createTemplate("g1_10", FitType.TITLE, "template/g1_10.png", slotList, borderColor, templateIndex, borderWidth));
        } else if (type == 2) {
            // Every two-photo template comes from buildTemplates, which adds to the same cleared
            // list.
            buildTemplates(borderRadius, borderWidth, borderColor, 0);
        } else if (type == 3) {
            slotList = new ArrayList();
            points = new ArrayList();
            // g3_5 is the left half, then the right half split at y = 1530 into top and bottom.
            // The point (1530, 1530) carries index 1 on both axes because it lies on both
            // dividers.
            points.add(makePoint(0, 0));
            points.add(makeIndexedPoint(1530, 0, 1, 0));
            points.add(makeIndexedPoint(1530, 3060, 1, 0));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1530, 0, 1, 0));
            points.add(makePoint(3060, 0));
            points.add(makeIndexedPoint(3060, 1530, 0, 1));
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            points.add(makeIndexedPoint(3060, 1530, 0, 1));
            points.add(makePoint(3060, 3060));
            points.add(makeIndexedPoint(1530, 3060, 1, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            // From here on, the id argument is a literal for each template instead of a running
            // counter; it does not change the template's position in the list.
            this.templates.add(createTemplate("g3_5", FitType.TITLE, "template/g3_5.png", slotList, borderColor, 0, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g3_6 mirrors g3_5: the left half split at y = 1530, then a full right half.
            points.add(makePoint(0, 0));
            points.add(makeIndexedPoint(1530, 0, 1, 0));
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            points.add(makeIndexedPoint(0, 1530, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 1530, 0, 1));
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            points.add(makeIndexedPoint(1530, 3060, 1, 0));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1530, 0, 1, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 3060));
            points.add(makeIndexedPoint(1530, 3060, 1, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g3_6", FitType.TITLE, "template/g3_6.png", slotList, borderColor, 1, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g3_8 is the top-left and top-right quarters above a full-width bottom half.
            points.add(makePoint(0, 0));
            points.add(makeIndexedPoint(1530, 0, 1, 0));
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            points.add(makeIndexedPoint(0, 1530, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1530, 0, 1, 0));
            points.add(makeIndexedPoint(3060, 0, 0, 0));
            points.add(makeIndexedPoint(3060, 1530, 0, 1));
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 1530, 0, 1));
            points.add(makeIndexedPoint(3060, 1530, 0, 1));
            points.add(makePoint(3060, 3060));
            points.add(makeIndexedPoint(0, 3060, 0, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g3_8", FitType.TITLE, "template/g3_8.png", slotList, borderColor, 2, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g3_7 is a full-width top half above two bottom quarters.
            points.add(makePoint(0, 0));
            points.add(makePoint(3060, 0));
            points.add(makeIndexedPoint(3060, 1530, 0, 1));
            points.add(makeIndexedPoint(0, 1530, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 1530, 0, 1));
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            points.add(makeIndexedPoint(1530, 3060, 1, 0));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            points.add(makeIndexedPoint(3060, 1530, 0, 1));
            points.add(makePoint(3060, 3060));
            points.add(makeIndexedPoint(1530, 3060, 1, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g3_7", FitType.TITLE, "template/g3_7.png", slotList, borderColor, 3, borderWidth));
            slotList = new ArrayList();
            // g3_n_9 holds two masked bands, x 68 to 2992 by y 68 to 1613 and by y 1428 to 2991. A
            // third box, x 855 to 2205 by y 925 to 2046, straddles both; being last, it is drawn
            // over them in renderPreview.
            points = makeQuadPoints(68, 2992, 68, 1613);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/3/g3_n_9/img_1.png", this.context));
            points = makeQuadPoints(68, 2992, 1428, 2991);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/3/g3_n_9/img_2.png", this.context));
            points = makeQuadPoints(855, 2205, 925, 2046);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/3/g3_n_9/img_3.png", this.context));
            this.templates.add(createTemplate("g3_n_9", FitType.TITLE, "template/g3_n_9.png", slotList, borderColor, 4, borderWidth));
            slotList = new ArrayList();
            // g3_n_10 repeats the layout of g3_n_9 with its own masks; its third box is a square
            // from 1016 to 2044 on both axes.
            points = makeQuadPoints(69, 2992, 68, 1644);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/3/g3_n_10/img_1.png", this.context));
            points = makeQuadPoints(69, 2992, 1428, 2991);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/3/g3_n_10/img_2.png", this.context));
            points = makeQuadPoints(1016, 2044, 1016, 2044);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/3/g3_n_10/img_3.png", this.context));
            this.templates.add(createTemplate("g3_n_10", FitType.TITLE, "template/g3_n_10.png", slotList, borderColor, 5, borderWidth));
            // Folder templates with a photo count of 3 sit between the hand-built ones, and this
            // order of adds fixes their place in the list.
            this.templates.add(createFolderTemplate("g3p_2", "template/3/2/", 3, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_3", "template/3/3/", 3, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_4", "template/3/4/", 3, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_5", "template/3/5/", 3, 1, "2", borderWidth, borderColor));
            slotList = new ArrayList();
            points = new ArrayList();
            // g3_n_1 is three diagonal bands. The first is the triangle above the line from (0,
            // 1530) to (3060, 0), the third is the triangle below the line from (0, 3060) to
            // (3060, 1530), and the middle slot is the four-point band between them.
            points.add(makePoint(0, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(0, 1530));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(0, 1530));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 1530));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(0, 3060));
            points.add(makePoint(3060, 1530));
            points.add(makePoint(3060, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g3_n_1", FitType.TITLE, "template/g3_n_1.png", slotList, borderColor, 10, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g3_n_2 is three slots meeting at (1444, 1502). That point lies on the line from (0,
            // 1020) to (3060, 2040), whose y at x = 1444 is 1020 + 1444 / 3, about 1501. The
            // bottom slot's straight top edge therefore meets the other two to within a unit.
            points.add(makePoint(0, 0));
            points.add(makePoint(2040, 0));
            points.add(makePoint(1444, 1502));
            points.add(makePoint(0, 1020));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(2040, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 2040));
            points.add(makePoint(1444, 1502));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(0, 1020));
            points.add(makePoint(3060, 2040));
            points.add(makePoint(3060, 3060));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g3_n_2", FitType.TITLE, "template/g3_n_2.png", slotList, borderColor, 11, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g3_n_3 is three columns 1020 units wide. Their top and bottom edges slope by 620
            // units in alternating directions, so neighbouring columns share the whole of each
            // vertical edge.
            points.add(makePoint(0, 620));
            points.add(makePoint(1020, 0));
            points.add(makePoint(1020, 2440));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1020, 0));
            points.add(makePoint(2040, 620));
            points.add(makePoint(2040, 3060));
            points.add(makePoint(1020, 2440));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(2040, 620));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 2440));
            points.add(makePoint(2040, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g3_n_3", FitType.TITLE, "template/g3_n_3.png", slotList, borderColor, 12, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g3_1 is three horizontal thirds, whose dividers y = 1020 and y = 2040 carry y
            // indices 1 and 2.
            points.add(makePoint(0, 0));
            points.add(makePoint(3060, 0));
            points.add(makeIndexedPoint(3060, 1020, 0, 1));
            points.add(makeIndexedPoint(0, 1020, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 1020, 0, 1));
            points.add(makeIndexedPoint(3060, 1020, 0, 1));
            points.add(makeIndexedPoint(3060, 2040, 0, 2));
            points.add(makeIndexedPoint(0, 2040, 0, 2));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 2040, 0, 2));
            points.add(makeIndexedPoint(3060, 2040, 0, 2));
            points.add(makePoint(3060, 3060));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g3_1", FitType.TITLE, "template/g3_1.png", slotList, borderColor, 13, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g3_2 is three vertical thirds, with dividers x = 1020 and x = 2040 carrying x
            // indices 1 and 2.
            points.add(makePoint(0, 0));
            points.add(makeIndexedPoint(1020, 0, 1, 0));
            points.add(makeIndexedPoint(1020, 3060, 1, 0));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1020, 0, 1, 0));
            points.add(makeIndexedPoint(2040, 0, 2, 0));
            points.add(makeIndexedPoint(2040, 3060, 2, 0));
            points.add(makeIndexedPoint(1020, 3060, 1, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(2040, 0, 2, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 3060));
            points.add(makeIndexedPoint(2040, 3060, 2, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g3_2", FitType.TITLE, "template/g3_2.png", slotList, borderColor, 14, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g3_n_4 places two top-layer, non-adjustable diamonds centred on (1530, 1530) over a
            // full-frame background. The second is smaller, 1075 units from centre to vertex
            // against 1190, so it lies inside the first and is added after it.
            points.add(makePoint(0, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 3060));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, borderColor, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1530, 340));
            points.add(makePoint(2720, 1530));
            points.add(makePoint(1530, 2720));
            points.add(makePoint(340, 1530));
            slot = new CollageSlot(points, borderColor, borderWidth, borderRadius);
            slot.setTopLayer(true);
            slot.setAdjustable(false);
            slotList.add(slot);
            points = new ArrayList();
            points.add(makePoint(455, 1530));
            points.add(makePoint(1530, 455));
            points.add(makePoint(2606, 1530));
            points.add(makePoint(1530, 2606));
            slot = new CollageSlot(points, borderColor, borderWidth, borderRadius);
            slot.setTopLayer(true);
            slot.setAdjustable(false);
            slotList.add(slot);
            this.templates.add(createTemplate("g3_n_4", FitType.TITLE, "template/g3_n_4.png", slotList, borderColor, 15, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            points.add(makePoint(0, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 3060));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, borderColor, borderWidth, borderRadius));
            points = new ArrayList();
            // g3_n_5 places two six-point overlays in the right part of the grid, one from y 286
            // to 1380 and one from y 1680 to 2774, both spanning x 1880 to 2828.
            points.add(makePoint(1880, 559));
            points.add(makePoint(2354, 286));
            points.add(makePoint(2828, 559));
            points.add(makePoint(2828, 1107));
            points.add(makePoint(2354, 1380));
            points.add(makePoint(1880, 1107));
            slot = new CollageSlot(points, borderColor, borderWidth, borderRadius);
            slot.setTopLayer(true);
            slot.setAdjustable(false);
            slotList.add(slot);
            points = new ArrayList();
            points.add(makePoint(1880, 1953));
            points.add(makePoint(2354, 1680));
            points.add(makePoint(2828, 1953));
            points.add(makePoint(2828, 2501));
            points.add(makePoint(2354, 2774));
            points.add(makePoint(1880, 2501));
            slot = new CollageSlot(points, borderColor, borderWidth, borderRadius);
            slot.setTopLayer(true);
            slot.setAdjustable(false);
            slotList.add(slot);
            this.templates.add(createTemplate("g3_n_5", FitType.TITLE, "template/g3_n_5.png", slotList, borderColor, 16, borderWidth));
            slotList = new ArrayList();
            // g3_n_7 is three plain boxes with no masks: x 251 to 1709 by y 281 to 2779, x 1980 to
            // 2814 by y 479 to 1313, and x 1902 to 2736 by y 1789 to 2623.
            points = makeQuadPoints(251, 1709, 281, 2779);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth));
            points = makeQuadPoints(1980, 2814, 479, 1313);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth));
            points = makeQuadPoints(1902, 2736, 1789, 2623);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth));
            this.templates.add(createTemplate("g3_n_7", FitType.TITLE, "template/g3_n_7.png", slotList, borderColor, 17, borderWidth));
            slotList = new ArrayList();
            // g3_n_8 is a square 1499 units across on the left and two 831-unit squares on the
            // right, starting at y 825 and y 1934.
            points = makeQuadPoints(274, 1773, 294, 1793);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth));
            points = makeQuadPoints(1954, 2785, 825, 1656);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth));
            points = makeQuadPoints(1954, 2785, 1934, 2765);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth));
            this.templates.add(createTemplate("g3_n_8", FitType.TITLE, "template/g3_n_8.png", slotList, borderColor, 18, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            points.add(makePoint(0, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 3060));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, borderColor, borderWidth, borderRadius));
            points = new ArrayList();
            // g3_n_6 places two seven-point halves of one outline over the full frame. Their inner
            // edges run near x = 1500 without sharing points, and neither half is marked top
            // layer.
            points.add(makePoint(386, 932));
            points.add(makePoint(926, 475));
            points.add(makePoint(1490, 757));
            points.add(makePoint(1566, 1500));
            points.add(makePoint(1452, 2244));
            points.add(makePoint(1494, 2722));
            points.add(makePoint(386, 1740));
            slotList.add(new CollageSlot(points, borderColor, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1527, 776));
            points.add(makePoint(2133, 475));
            points.add(makePoint(2674, 932));
            points.add(makePoint(2674, 1740));
            points.add(makePoint(1532, 2756));
            points.add(makePoint(1487, 2244));
            points.add(makePoint(1600, 1500));
            slotList.add(new CollageSlot(points, borderColor, borderWidth, borderRadius));
            this.templates.add(createTemplate("g3_n_6", FitType.TITLE, "template/g3_n_6.png", slotList, borderColor, 19, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g3X_12 is three columns 770 units wide, each starting about 350 units lower than the
            // one to its left.
            points.add(makePoint(190, 260));
            points.add(makePoint(960, 260));
            points.add(makePoint(960, 2100));
            points.add(makePoint(190, 2100));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1150, 610));
            points.add(makePoint(1920, 610));
            points.add(makePoint(1920, 2450));
            points.add(makePoint(1150, 2450));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(2110, 970));
            points.add(makePoint(2880, 970));
            points.add(makePoint(2880, 2710));
            points.add(makePoint(2110, 2710));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g3X_12", FitType.TITLE, "template/Artboard3_12.png", slotList, borderColor, 20, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g3X_10 is two squares 1120 units across stacked on the left and one tall box on the
            // right.
            points.add(makePoint(270, 270));
            points.add(makePoint(1390, 270));
            points.add(makePoint(1390, 1390));
            points.add(makePoint(270, 1390));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(270, 1660));
            points.add(makePoint(1390, 1660));
            points.add(makePoint(1390, 2780));
            points.add(makePoint(270, 2780));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1660, 270));
            points.add(makePoint(2780, 270));
            points.add(makePoint(2780, 2810));
            points.add(makePoint(1660, 2810));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g3X_10", FitType.TITLE, "template/Artboard3_10.png", slotList, borderColor, 21, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g3_13 mirrors g3X_10: the tall box on the left and two boxes stacked on the right.
            points.add(makePoint(270, 270));
            points.add(makePoint(1390, 270));
            points.add(makePoint(1390, 2810));
            points.add(makePoint(270, 2810));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1660, 270));
            points.add(makePoint(2780, 270));
            points.add(makePoint(2780, 1380));
            points.add(makePoint(1660, 1380));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1660, 1660));
            points.add(makePoint(2780, 1660));
            points.add(makePoint(2780, 2780));
            points.add(makePoint(1660, 2780));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g3_13", FitType.TITLE, "template/Artboard3_13.png", slotList, borderColor, 22, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g3X_4 is three squares 860 units across, placed along the diagonal from top-left to
            // bottom-right.
            points.add(makePoint(240, 120));
            points.add(makePoint(1100, 120));
            points.add(makePoint(1100, 980));
            points.add(makePoint(240, 980));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1100, 1100));
            points.add(makePoint(1960, 1100));
            points.add(makePoint(1960, 1960));
            points.add(makePoint(1100, 1960));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1950, 2080));
            points.add(makePoint(2810, 2080));
            points.add(makePoint(2810, 2940));
            points.add(makePoint(1950, 2940));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g3X_4", FitType.TITLE, "template/Artboard3_4.png", slotList, borderColor, 23, borderWidth));

            // The remaining three-photo folder templates close the type-3 list.
            this.templates.add(createFolderTemplate("g3p_1", "template/3/1/", 3, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_6", "template/3/6/", 3, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_7", "template/3/7/", 3, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_8", "template/3/8/", 3, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_9", "template/3/9/", 3, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_10", "template/3/10/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_11", "template/3/11/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_12", "template/3/12/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_13", "template/3/13/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_14", "template/3/14/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_15", "template/3/15/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_16", "template/3/16/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_17", "template/3/17/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_18", "template/3/18/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_19", "template/3/19/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_20", "template/3/20/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_21", "template/3/21/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_22", "template/3/22/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_23", "template/3/23/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_24", "template/3/24/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_25", "template/3/25/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_28", "template/3/28/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_29", "template/3/29/", 3, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g3p_30", "template/3/30/", 3, 1, "3", borderWidth, borderColor));
        } else if (type == 4) {
            slotList = new ArrayList();
            points = new ArrayList();
            // g4_1 is the four quarters, added top-left, bottom-left, top-right, bottom-right;
            // renderPreview fills them from photos in that order.
            points.add(makePoint(0, 0));
            points.add(makeIndexedPoint(1530, 0, 1, 0));
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            points.add(makeIndexedPoint(0, 1530, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 1530, 0, 1));
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            points.add(makeIndexedPoint(1530, 3060, 1, 0));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1530, 0, 1, 0));
            points.add(makePoint(3060, 0));
            points.add(makeIndexedPoint(3060, 1530, 0, 1));
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            points.add(makeIndexedPoint(3060, 1530, 0, 1));
            points.add(makePoint(3060, 3060));
            points.add(makeIndexedPoint(1530, 3060, 1, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_1", FitType.TITLE, "template/g4_1.png", slotList, borderColor, 0, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g4_2 is the left half cut into thirds at y 1020 and 2040, then the full right half.
            points.add(makePoint(0, 0));
            points.add(makeIndexedPoint(1530, 0, 1, 0));
            points.add(makeIndexedPoint(1530, 1020, 1, 1));
            points.add(makeIndexedPoint(0, 1020, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 1020, 0, 1));
            points.add(makeIndexedPoint(1530, 1020, 1, 1));
            points.add(makeIndexedPoint(1530, 2040, 1, 2));
            points.add(makeIndexedPoint(0, 2040, 0, 2));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 2040, 0, 2));
            points.add(makeIndexedPoint(1530, 2040, 1, 2));
            points.add(makeIndexedPoint(1530, 3060, 1, 0));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1530, 0, 1, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 3060));
            points.add(makeIndexedPoint(1530, 3060, 1, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_2", FitType.TITLE, "template/g4_2.png", slotList, borderColor, 1, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g4_3 mirrors g4_2: the full left half, then the right half in thirds.
            points.add(makePoint(0, 0));
            points.add(makeIndexedPoint(1530, 0, 1, 0));
            points.add(makeIndexedPoint(1530, 3060, 1, 0));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1530, 0, 1, 0));
            points.add(makePoint(3060, 0));
            points.add(makeIndexedPoint(3060, 1020, 0, 1));
            points.add(makeIndexedPoint(1530, 1020, 1, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1530, 1020, 1, 1));
            points.add(makeIndexedPoint(3060, 1020, 0, 1));
            points.add(makeIndexedPoint(3060, 2040, 0, 2));
            points.add(makeIndexedPoint(1530, 2040, 1, 2));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1530, 2040, 1, 2));
            points.add(makeIndexedPoint(3060, 2040, 0, 2));
            points.add(makePoint(3060, 3060));
            points.add(makeIndexedPoint(1530, 3060, 1, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_3", FitType.TITLE, "template/g4_3.png", slotList, borderColor, 2, borderWidth));
            slotList = new ArrayList();
            points = new ArrayList();
            // g4_4 is a full-width top half above three bottom thirds, split at x 1020 and 2040.
            points.add(makePoint(0, 0));
            points.add(makePoint(3060, 0));
            points.add(makeIndexedPoint(3060, 1530, 0, 1));
            points.add(makeIndexedPoint(0, 1530, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 1530, 0, 1));
            points.add(makeIndexedPoint(1020, 1530, 1, 1));
            points.add(makeIndexedPoint(1020, 3060, 1, 0));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1020, 1530, 1, 1));
            points.add(makeIndexedPoint(2040, 1530, 2, 1));
            points.add(makeIndexedPoint(2040, 3060, 2, 0));
            points.add(makeIndexedPoint(1020, 3060, 1, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(2040, 1530, 2, 1));
            points.add(makeIndexedPoint(3060, 1530, 0, 1));
            points.add(makePoint(3060, 3060));
            points.add(makeIndexedPoint(2040, 3060, 2, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_4", FitType.TITLE, "template/g4_4.png", slotList, borderColor, 3, borderWidth));
            slotList = new ArrayList();
            // g4_n_15 is four masked boxes of about 1030 units in a two-by-two layout, added
            // top-left, top-right, bottom-left, bottom-right, each with its own mask image.
            points = makeQuadPoints(410, 1437, 475, 1509);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_15/img_1.png", this.context));
            points = makeQuadPoints(1605, 2639, 481, 1508);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_15/img_2.png", this.context));
            points = makeQuadPoints(420, 1454, 1659, 2686);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_15/img_3.png", this.context));
            points = makeQuadPoints(1602, 2629, 1675, 2709);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_15/img_4.png", this.context));
            this.templates.add(createTemplate("g4_n_15", FitType.TITLE, "template/g4_n_15.png", slotList, borderColor, 3, borderWidth));
            slotList = new ArrayList();
            // g4_n_16 uses one mask image, img_1.png, for all four slots: a square 1558 units
            // across at the top left and three squares of 1036 units.
            points = makeQuadPoints(180, 1738, 194, 1752);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_16/img_1.png", this.context));
            points = makeQuadPoints(1838, 2874, 208, 1244);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_16/img_1.png", this.context));
            points = makeQuadPoints(1527, 2563, 1231, 2267);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_16/img_1.png", this.context));
            points = makeQuadPoints(489, 1525, 1826, 2862);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_16/img_1.png", this.context));
            this.templates.add(createTemplate("g4_n_16", FitType.TITLE, "template/g4_n_16.png", slotList, borderColor, 4, borderWidth));

            // Three folder templates with a photo count of 4 sit here; the rest come at the end of
            // the type-4 list.
            this.templates.add(createFolderTemplate("g4p_1", "template/4/1/", 4, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_2", "template/4/2/", 4, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_8", "template/4/8/", 4, 1, "2", borderWidth, borderColor));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4_x is four overlapping masked squares, 1980 units across at top-left and
            // bottom-right and 1530 at top-right and bottom-left. They are added in clockwise
            // order from the top-left.
            points.add(makePoint(0, 0));
            points.add(makePoint(1980, 0));
            points.add(makePoint(1980, 1980));
            points.add(makePoint(0, 1980));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius, "template/mask/4/g_4x/img1.png", this.context));
            points = new ArrayList();
            points.add(makePoint(1530, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 1530));
            points.add(makePoint(1530, 1530));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius, "template/mask/4/g_4x/img2.png", this.context));
            points = new ArrayList();
            points.add(makePoint(1080, 1080));
            points.add(makePoint(3060, 1080));
            points.add(makePoint(3060, 3060));
            points.add(makePoint(1080, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius, "template/mask/4/g_4x/img3.png", this.context));
            points = new ArrayList();
            points.add(makePoint(0, 1530));
            points.add(makePoint(1530, 1530));
            points.add(makePoint(1530, 3060));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius, "template/mask/4/g_4x/img4.png", this.context));
            this.templates.add(createTemplate("g4_x", FitType.TITLE, "template/g4_x.png", slotList, borderColor, 8, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4_n_3 is four masked slots that together cover the grid twice: the left half, a top
            // band, the right half and a bottom band, each with its own mask. The bands are inset
            // a few units at the sides.
            points.add(makePoint(0, 0));
            points.add(makePoint(1530, 0));
            points.add(makePoint(1530, 3060));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_3/1.png", this.context));
            points = new ArrayList();
            points.add(makePoint(4, 0));
            points.add(makePoint(3056, 0));
            points.add(makePoint(3052, 1526));
            points.add(makePoint(4, 1526));
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_3/2.png", this.context));
            points = new ArrayList();
            points.add(makePoint(1530, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 3060));
            points.add(makePoint(1530, 3060));
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_3/3.png", this.context));
            points = new ArrayList();
            points.add(makePoint(5, 1534));
            points.add(makePoint(3055, 1534));
            points.add(makePoint(3055, 3060));
            points.add(makePoint(5, 3060));
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_3/4.png", this.context));
            this.templates.add(createTemplate("g4_n_3", FitType.TITLE, "template/g4_n_3.png", slotList, borderColor, 9, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4_n_1 is a pinwheel of four slots around the centre (1530, 1530), which carries
            // index 1 on both axes. The four cuts end on the border at (2040, 0), (3060, 2040),
            // (1020, 3060) and (0, 1020).
            points.add(makePoint(0, 0));
            points.add(makeIndexedPoint(2040, 0, 1, 0));
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            points.add(makeIndexedPoint(0, 1020, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(2040, 0, 1, 0));
            points.add(makePoint(3060, 0));
            points.add(makeIndexedPoint(3060, 2040, 0, 1));
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 1020, 0, 1));
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            points.add(makeIndexedPoint(1020, 3060, 1, 0));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1020, 3060, 1, 0));
            points.add(makeIndexedPoint(1530, 1530, 1, 1));
            points.add(makeIndexedPoint(3060, 2040, 0, 1));
            points.add(makePoint(3060, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_n_1", FitType.TITLE, "template/g4_n_1.png", slotList, borderColor, 10, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4_n_2 is a slanted left slot from (2040, 0) down to (1020, 3060) and three bands on
            // the right whose left ends follow that slant. The line x = 2040 - y / 3 gives 1700 at
            // y = 1020 and 1360 at y = 2040, written here as 1699 and 1359.
            points.add(makePoint(0, 0));
            points.add(makePoint(2040, 0));
            points.add(makePoint(1020, 3060));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(2040, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 1020));
            points.add(makePoint(1699, 1020));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1699, 1020));
            points.add(makePoint(3060, 1020));
            points.add(makePoint(3060, 2040));
            points.add(makePoint(1359, 2040));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1359, 2040));
            points.add(makePoint(3060, 2040));
            points.add(makePoint(3060, 3059));
            points.add(makePoint(1020, 3059));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_n_2", FitType.TITLE, "template/g4_n_2.png", slotList, borderColor, 11, borderWidth));

            slotList = new ArrayList();
            // g4X_5 is three boxes about 770 units wide in a row between y 140 and 1410, above one
            // wide box from y 1530 to 2930.
            int top2 = 140, bottom2 = 1410;
            points = new ArrayList();
            points.add(makePoint(190, top2));
            points.add(makePoint(960, top2));
            points.add(makePoint(960, bottom2));
            points.add(makePoint(190, bottom2));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1150, top2));
            points.add(makePoint(1910, top2));
            points.add(makePoint(1910, bottom2));
            points.add(makePoint(1150, bottom2));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(2100, top2));
            points.add(makePoint(2870, top2));
            points.add(makePoint(2870, bottom2));
            points.add(makePoint(2100, bottom2));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            int top = 1530, bottom = 2930;
            points.add(makePoint(190, top));
            points.add(makePoint(2870, top));
            points.add(makePoint(2870, bottom));
            points.add(makePoint(190, bottom));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4X_5", FitType.TITLE, "template/Artboard4_5.png", slotList, borderColor, 12, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4_5 is four vertical strips in 765-unit steps, whose three dividers carry x indices
            // 1, 2 and 3.
            points.add(makePoint(0, 0));
            points.add(makeIndexedPoint(765, 0, 1, 0));
            points.add(makeIndexedPoint(765, 3060, 1, 0));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(765, 0, 1, 0));
            points.add(makeIndexedPoint(1530, 0, 2, 0));
            points.add(makeIndexedPoint(1530, 3060, 2, 0));
            points.add(makeIndexedPoint(765, 3060, 1, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1530, 0, 2, 0));
            points.add(makeIndexedPoint(2295, 0, 3, 0));
            points.add(makeIndexedPoint(2295, 3060, 3, 0));
            points.add(makeIndexedPoint(1530, 3060, 2, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(2295, 0, 3, 0));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 3060));
            points.add(makeIndexedPoint(2295, 3060, 3, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_5", FitType.TITLE, "template/g4_5.png", slotList, borderColor, 13, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4_6 lays the same four strips horizontally, with y indices 1 to 3 on y = 765, 1530
            // and 2295.
            points.add(makePoint(0, 0));
            points.add(makePoint(3060, 0));
            points.add(makeIndexedPoint(3060, 765, 0, 1));
            points.add(makeIndexedPoint(0, 765, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 765, 0, 1));
            points.add(makeIndexedPoint(3060, 765, 0, 1));
            points.add(makeIndexedPoint(3060, 1530, 0, 2));
            points.add(makeIndexedPoint(0, 1530, 0, 2));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 1530, 0, 2));
            points.add(makeIndexedPoint(3060, 1530, 0, 2));
            points.add(makeIndexedPoint(3060, 2295, 0, 3));
            points.add(makeIndexedPoint(0, 2295, 0, 3));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 2295, 0, 3));
            points.add(makeIndexedPoint(3060, 2295, 0, 3));
            points.add(makePoint(3060, 3060));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_6", FitType.TITLE, "template/g4_6.png", slotList, borderColor, 14, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4_9 is a square 2040 units across at the top left, the column beside it split at y
            // = 1020, and a full-width bottom strip. The y indices name lines rather than sort
            // them: index 1 is y = 2040 and index 2 is y = 1020.
            points.add(makePoint(0, 0));
            points.add(makeIndexedPoint(2040, 0, 1, 0));
            points.add(makeIndexedPoint(2040, 2040, 1, 1));
            points.add(makeIndexedPoint(0, 2040, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(2040, 0, 1, 0));
            points.add(makePoint(3060, 0));
            points.add(makeIndexedPoint(3060, 1020, 0, 2));
            points.add(makeIndexedPoint(2040, 1020, 1, 2));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(2040, 1020, 1, 2));
            points.add(makeIndexedPoint(3060, 1020, 0, 2));
            points.add(makeIndexedPoint(3060, 2040, 0, 1));
            points.add(makeIndexedPoint(2040, 2040, 1, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 2040, 0, 1));
            points.add(makeIndexedPoint(3060, 2040, 0, 1));
            points.add(makePoint(3060, 3060));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_9", FitType.TITLE, "template/g4_9.png", slotList, borderColor, 15, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4_10 is a full-width top strip down to y = 1020, a left column cut at y = 2040, and
            // one large box from (1020, 1020) to the bottom-right corner.
            points.add(makePoint(0, 0));
            points.add(makePoint(3060, 0));
            points.add(makeIndexedPoint(3060, 1020, 0, 1));
            points.add(makeIndexedPoint(0, 1020, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 1020, 0, 1));
            points.add(makeIndexedPoint(1020, 1020, 1, 1));
            points.add(makeIndexedPoint(1020, 2040, 1, 2));
            points.add(makeIndexedPoint(0, 2040, 0, 2));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 2040, 0, 2));
            points.add(makeIndexedPoint(1020, 2040, 1, 2));
            points.add(makeIndexedPoint(1020, 3060, 1, 0));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1020, 1020, 1, 1));
            points.add(makeIndexedPoint(3060, 1020, 0, 1));
            points.add(makePoint(3060, 3060));
            points.add(makeIndexedPoint(1020, 3060, 1, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_10", FitType.TITLE, "template/g4_10.png", slotList, borderColor, 16, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4_11 is three cells across the top, split at x 1020 and 2040, above a full-width
            // box from y = 1020 down.
            points.add(makePoint(0, 0));
            points.add(makeIndexedPoint(1020, 0, 1, 0));
            points.add(makeIndexedPoint(1020, 1020, 1, 1));
            points.add(makeIndexedPoint(0, 1020, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1020, 0, 1, 0));
            points.add(makeIndexedPoint(2040, 0, 2, 0));
            points.add(makeIndexedPoint(2040, 1020, 2, 1));
            points.add(makeIndexedPoint(1020, 1020, 1, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(2040, 0, 2, 0));
            points.add(makePoint(3060, 0));
            points.add(makeIndexedPoint(3060, 1020, 0, 1));
            points.add(makeIndexedPoint(2040, 1020, 2, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 1020, 0, 1));
            points.add(makeIndexedPoint(3060, 1020, 0, 1));
            points.add(makePoint(3060, 3060));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_11", FitType.TITLE, "template/g4_11.png", slotList, borderColor, 17, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4_n_4 is four strips 765 units wide whose top and bottom edges slope by 578 units
            // in alternating directions. Neighbouring strips share each vertical edge.
            points.add(makePoint(0, 0));
            points.add(makePoint(765, 578));
            points.add(makePoint(765, 3060));
            points.add(makePoint(0, 2482));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(765, 578));
            points.add(makePoint(1530, 0));
            points.add(makePoint(1530, 2482));
            points.add(makePoint(765, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1530, 0));
            points.add(makePoint(2295, 578));
            points.add(makePoint(2295, 3060));
            points.add(makePoint(1530, 2482));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(2295, 578));
            points.add(makePoint(3060, 0));
            points.add(makePoint(3060, 2482));
            points.add(makePoint(2295, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_n_4", FitType.TITLE, "template/g4_n_4.png", slotList, borderColor, 18, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4X_1 is a tall left box from x 180 to 1360 and three boxes on the right, the middle
            // one shifted left to start at x 1530.
            points.add(makePoint(180, 160));
            points.add(makePoint(1360, 160));
            points.add(makePoint(1360, 2900));
            points.add(makePoint(180, 2900));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1750, 160));
            points.add(makePoint(2890, 160));
            points.add(makePoint(2890, 960));
            points.add(makePoint(1750, 960));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1530, 1130));
            points.add(makePoint(2680, 1130));
            points.add(makePoint(2680, 1930));
            points.add(makePoint(1530, 1930));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1750, 2100));
            points.add(makePoint(2880, 2100));
            points.add(makePoint(2880, 2900));
            points.add(makePoint(1750, 2900));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4X_1", FitType.TITLE, "template/Artboard4_1.png", slotList, borderColor, 19, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4_12 is a top strip down to y = 765, two halves between y 765 and 2295, and a
            // bottom strip.
            points.add(makePoint(0, 0));
            points.add(makePoint(3060, 0));
            points.add(makeIndexedPoint(3060, 765, 0, 1));
            points.add(makeIndexedPoint(0, 765, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 765, 0, 1));
            points.add(makeIndexedPoint(1530, 765, 1, 1));
            points.add(makeIndexedPoint(1530, 2295, 1, 2));
            points.add(makeIndexedPoint(0, 2295, 0, 2));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1530, 765, 1, 1));
            points.add(makeIndexedPoint(3060, 765, 0, 1));
            points.add(makeIndexedPoint(3060, 2295, 0, 2));
            points.add(makeIndexedPoint(1530, 2295, 1, 2));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 2295, 0, 2));
            points.add(makeIndexedPoint(3060, 2295, 0, 2));
            points.add(makePoint(3060, 3060));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_12", FitType.TITLE, "template/g4_12.png", slotList, borderColor, 20, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4_13 is a left column cut at y = 1836 and a right column cut at y = 1224, on either
            // side of x = 1224. Here y index 1 is 1836 and y index 2 is 1224.
            points.add(makePoint(0, 0));
            points.add(makeIndexedPoint(1224, 0, 1, 0));
            points.add(makeIndexedPoint(1224, 1836, 1, 1));
            points.add(makeIndexedPoint(0, 1836, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 1836, 0, 1));
            points.add(makeIndexedPoint(1224, 1836, 1, 1));
            points.add(makeIndexedPoint(1224, 3060, 1, 0));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1224, 0, 1, 0));
            points.add(makePoint(3060, 0));
            points.add(makeIndexedPoint(3060, 1224, 0, 2));
            points.add(makeIndexedPoint(1224, 1224, 1, 2));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1224, 1224, 1, 2));
            points.add(makeIndexedPoint(3060, 1224, 0, 2));
            points.add(makePoint(3060, 3060));
            points.add(makeIndexedPoint(1224, 3060, 1, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_13", FitType.TITLE, "template/g4_13.png", slotList, borderColor, 21, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4_14 is the top half cut at x = 1836 (x index 1) and the bottom half cut at x =
            // 1224 (x index 2), with y index 1 on y = 1530.
            points.add(makePoint(0, 0));
            points.add(makeIndexedPoint(1836, 0, 1, 0));
            points.add(makeIndexedPoint(1836, 1530, 1, 1));
            points.add(makeIndexedPoint(0, 1530, 0, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1836, 0, 1, 0));
            points.add(makePoint(3060, 0));
            points.add(makeIndexedPoint(3060, 1530, 0, 1));
            points.add(makeIndexedPoint(1836, 1530, 1, 1));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(0, 1530, 0, 1));
            points.add(makeIndexedPoint(1224, 1530, 2, 1));
            points.add(makeIndexedPoint(1224, 3060, 2, 0));
            points.add(makePoint(0, 3060));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makeIndexedPoint(1224, 1530, 2, 1));
            points.add(makeIndexedPoint(3060, 1530, 0, 1));
            points.add(makePoint(3060, 3060));
            points.add(makeIndexedPoint(1224, 3060, 2, 0));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_14", FitType.TITLE, "template/g4_14.png", slotList, borderColor, 22, borderWidth));

            slotList = new ArrayList();
            // g4_n_10 is four squares 984 units across in a two-by-two grid, 349 units apart,
            // added top-left, top-right, bottom-left, bottom-right.
            points = makeQuadPoints(371, 1355, 371, 1355);
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = makeQuadPoints(1704, 2688, 371, 1355);
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = makeQuadPoints(371, 1355, 1704, 2688);
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = makeQuadPoints(1704, 2688, 1704, 2688);
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_n_10", FitType.TITLE, "template/g4_n_10.png", slotList, borderColor, 23, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4_n_5 is four masked boxes added top-left, bottom-right, top-right, bottom-left,
            // carrying mask1, mask4, mask2 and mask3 in that order. The slot order, not the
            // corner, decides which photo renderPreview puts where.
            points.add(makePoint(226, 90));
            points.add(makePoint(1202, 90));
            points.add(makePoint(1202, 1491));
            points.add(makePoint(226, 1491));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius, "template/mask/4/g4_n_5/mask1.png", this.context));
            points = new ArrayList();
            points.add(makePoint(1904, 1595));
            points.add(makePoint(2834, 1595));
            points.add(makePoint(2834, 2971));
            points.add(makePoint(1904, 2971));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius, "template/mask/4/g4_n_5/mask4.png", this.context));
            points = new ArrayList();
            points.add(makePoint(1683, 90));
            points.add(makePoint(2868, 90));
            points.add(makePoint(2868, 1485));
            points.add(makePoint(1683, 1485));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius, "template/mask/4/g4_n_5/mask2.png", this.context));
            points = new ArrayList();
            points.add(makePoint(226, 1586));
            points.add(makePoint(1349, 1586));
            points.add(makePoint(1349, 2969));
            points.add(makePoint(226, 2969));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius, "template/mask/4/g4_n_5/mask3.png", this.context));
            this.templates.add(createTemplate("g4_n_5", FitType.TITLE, "template/g4_n_5.png", slotList, borderColor, 24, borderWidth));

            slotList = new ArrayList();
            points = new ArrayList();
            // g4X_2 is four boxes of about 1130 units in a two-by-two grid, added top-left,
            // top-right, bottom-left, bottom-right.
            points.add(makePoint(270, 270));
            points.add(makePoint(1400, 270));
            points.add(makePoint(1400, 1400));
            points.add(makePoint(270, 1400));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1650, 270));
            points.add(makePoint(2780, 270));
            points.add(makePoint(2780, 1430));
            points.add(makePoint(1650, 1430));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(270, 1650));
            points.add(makePoint(1400, 1650));
            points.add(makePoint(1400, 2810));
            points.add(makePoint(270, 2810));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = new ArrayList();
            points.add(makePoint(1650, 1650));
            points.add(makePoint(2780, 1650));
            points.add(makePoint(2780, 2780));
            points.add(makePoint(1650, 2780));
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4X_2", FitType.TITLE, "template/Artboard4_2.png", slotList, borderColor, 25, borderWidth));

            slotList = new ArrayList();
            // g4_n_11 is a two-by-two grid of boxes about 1221 units across, all four clipped with
            // the same mask image.
            points = makeQuadPoints(252, 1473, 256, 1477);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_11/img_1.png", this.context));
            points = makeQuadPoints(1583, 2804, 256, 1477);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_11/img_1.png", this.context));
            points = makeQuadPoints(252, 1473, 1583, 2804);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_11/img_1.png", this.context));
            points = makeQuadPoints(1583, 2804, 1583, 2804);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_11/img_1.png", this.context));
            this.templates.add(createTemplate("g4_n_11", FitType.TITLE, "template/g4_n_11.png", slotList, borderColor, 25, borderWidth));

            slotList = new ArrayList();
            // g4_n_13 is a tall left box, x 330 to 1314 by y 394 to 2708, and three 984 by 600
            // boxes on the right, the middle one shifted 260 units further right.
            points = makeQuadPoints(330, 1314, 394, 2708);
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = makeQuadPoints(1552, 2536, 400, 1000);
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = makeQuadPoints(1812, 2796, 1256, 1856);
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            points = makeQuadPoints(1552, 2536, 2101, 2701);
            slotList.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            this.templates.add(createTemplate("g4_n_13", FitType.TITLE, "template/g4_n_13.png", slotList, borderColor, 26, borderWidth));

            slotList = new ArrayList();
            // g4_n_12 repeats the g4_n_11 arrangement to within a unit or two, with its own single
            // mask image.
            points = makeQuadPoints(254, 1475, 255, 1476);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_12/img_1.png", this.context));
            points = makeQuadPoints(1584, 2805, 255, 1476);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_12/img_1.png", this.context));
            points = makeQuadPoints(254, 1476, 1583, 2804);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_12/img_1.png", this.context));
            points = makeQuadPoints(1584, 2805, 1583, 2804);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_12/img_1.png", this.context));
            this.templates.add(createTemplate("g4_n_12", FitType.TITLE, "template/g4_n_12.png", slotList, borderColor, 27, borderWidth));

            slotList = new ArrayList();
            // g4_n_14 is four boxes with separate masks, arranged roughly two by two.
            points = makeQuadPoints(433, 1529, 305, 1570);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_14/img_1.png", this.context));
            points = makeQuadPoints(1505, 2626, 306, 1571);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_14/img_2.png", this.context));
            points = makeQuadPoints(431, 1490, 1590, 2926);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_14/img_3.png", this.context));
            points = makeQuadPoints(1609, 2627, 1628, 2858);
            slotList.add(new CollageSlot(points, 0, borderWidth, borderWidth, "template/mask/4/g4_n_14/img_4.png", this.context));
            this.templates.add(createTemplate("g4_n_14", FitType.TITLE, "template/g4_n_14.png", slotList, borderColor, 28, borderWidth));

            // The remaining four-photo folder templates close the type-4 list.
            this.templates.add(createFolderTemplate("g4p_3", "template/4/3/", 4, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_4", "template/4/4/", 4, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_5", "template/4/5/", 4, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_6", "template/4/6/", 4, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_7", "template/4/7/", 4, 1, "2", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_10", "template/4/10/", 4, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_11", "template/4/11/", 4, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_12", "template/4/12/", 4, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_13", "template/4/13/", 4, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_14", "template/4/14/", 4, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_15", "template/4/15/", 4, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_16", "template/4/16/", 4, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_17", "template/4/17/", 4, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_18", "template/4/18/", 4, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_19", "template/4/19/", 4, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_20", "template/4/20/", 4, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_21", "template/4/21/", 4, 1, "3", borderWidth, borderColor));
            this.templates.add(createFolderTemplate("g4p_22", "template/4/22/", 4, 1, "3", borderWidth, borderColor));
        } else if (type == 5) {
            // Types 5 to 9 use a TemplateBuilder instance, and types 10 to 15 use static
            // helpers. Each receives this.templates right after the clear at the top. Whatever the
            // list holds afterwards is what getRes and getCount expose.
            new TemplateBuilder(this.context).addFivePhotoTemplates(this.templates, this.context, borderRadius, borderWidth, borderRadius, 0);
        } else if (type == 6) {
            new TemplateBuilder(this.context).addSixPhotoTemplates(this.templates, this.context, borderRadius, borderWidth, borderRadius, 0);
        } else if (type == 7) {
            new TemplateBuilder(this.context).addSevenPhotoTemplates(this.templates, this.context, borderRadius, borderWidth, borderRadius, 0);
        } else if (type == 8) {
            new TemplateBuilder(this.context).addEightPhotoTemplates(this.templates, this.context, borderRadius, borderWidth, borderRadius, 0);
        } else if (type == 9) {
            new TemplateBuilder(this.context).addNinePhotoTemplates(this.templates, this.context, borderRadius, borderWidth, borderRadius, 0);
        } else if (type == 10) {
            // The helpers for types 10 to 15 take radius, width and borderColor first, then the
            // list and the context.
            TenPhotoTemplates.addTemplates(borderRadius, borderWidth, borderColor, this.templates, this.context);
        } else if (type == 11) {
            ElevenPhotoTemplates.addTemplates(borderRadius, borderWidth, borderColor, this.templates, this.context);
        } else if (type == 12) {
            TwelvePhotoTemplates.addTemplates(borderRadius, borderWidth, borderColor, this.templates, this.context);
        } else if (type == 13) {
            ThirteenPhotoTemplates.addTemplates(borderRadius, borderWidth, borderColor, this.templates, this.context);
        } else if (type == 14) {
            FourteenPhotoTemplates.addTemplates(borderRadius, borderWidth, borderColor, this.templates, this.context);
        } else if (type == 15) {
            FifteenPhotoTemplates.addTemplates(borderRadius, borderWidth, borderColor, this.templates, this.context);
        }
    }

    // scales coordinates given on a 1024 grid to the 3060 grid
    protected LibBMCollagePoint makeScaledPoint(int x, int y) {
        LibBMCollagePoint pt = new LibBMCollagePoint();
        // 2.9882812f is 3060 / 1024 as a float. With the 0.5 rounding, 256 becomes 765, 768
        // becomes 2295 and 1024 becomes 3060, so points on the 1024 grid land exactly on the grid
        // lines used elsewhere.
        pt.setPoint(new Point((int) (((float) x) * 2.9882812f + 0.5f), (int) (((float) y) * 2.9882812f + 0.5f)));
        return pt;
    }

    /**
     * Unlike makePoint, stores x and y without the rounding step and also records idx and idy. In
     * the templates built here an index names a divider line, and the points on one divider carry
     * the same index in each slot they appear in. In g4_9, y index 1 is the line y = 2040 and y
     * index 2 is y = 1020, so the numbers identify lines rather than order them. Outer edges use
     * 0.
     */
    protected LibBMCollagePoint makeIndexedPoint(int x, int y, int idx, int idy) {
        LibBMCollagePoint pt = new LibBMCollagePoint();
        pt.setPoint(new Point(x, y));
        pt.setIndexX(idx);
        pt.setIndexY(idy);
        return pt;
    }

    /**
     * The scaled counterpart of makeFlaggedPoint, used for g2_n_3: it applies the same 3060 / 1024
     * factor as makeScaledPoint and sets point type 1 when flagged.
     */
    protected LibBMCollagePoint makeScaledFlaggedPoint(int x, int y, boolean isFlagged) {
        LibBMCollagePoint pt = new LibBMCollagePoint();
        Point p = new Point((int) (((float) x) * 2.9882812f + 0.5f), (int) (((float) y) * 2.9882812f + 0.5f));
        if (isFlagged) {
            pt.setPointType(1);
        }
        pt.setPoint(p);
        return pt;
    }

    /**
     * Builds an axis-aligned box clockwise from the top-left: (left, top), (right, top), (right,
     * bottom), (left, bottom). Mind the parameter order of left, right, top, bottom; passing equal
     * pairs, as in makeQuadPoints(582, 1499, 582, 1499), gives a square.
     */
    protected List<LibBMCollagePoint> makeQuadPoints(int left, int right, int top, int bottom) {
        List<LibBMCollagePoint> points = new ArrayList();
        points.add(makePoint(left, top));
        points.add(makePoint(right, top));
        points.add(makePoint(right, bottom));
        points.add(makePoint(left, bottom));
        return points;
    }

    /**
     * Records the photo size that the type-1 branch of fillTemplates uses for g1_n_c. It does not
     * rebuild the list, so the size only takes effect in a later fillTemplates call with type 1.
     */
    public void setSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    /**
     * Size of the current list, which is 0 after fillTemplates with a type outside 1 to 15. getRes
     * accepts positions below this value.
     */
    @Override
    public int getCount() {
        return this.templates.size();
    }
}
