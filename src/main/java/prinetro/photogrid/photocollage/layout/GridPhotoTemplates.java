package prinetro.photogrid.photocollage.layout;

import android.graphics.Point;

import prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage.CollageSlot;
import prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage.LibBMCollagePoint;
import prinetro.photogrid.photocollage.insta.lib.collagelib.template.CollageTemplate;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the templates for ten photos and more: the photos in rows, and the same in columns. The
 * lower rows (or right columns) take one photo more when they don't divide evenly. Every inner
 * line carries its own divider index.
 */
class GridPhotoTemplates {

    static void addTemplates(int count, int borderRadius, int borderWidth, int borderColor, List<CollageTemplate> templates) {
        templates.add(createTemplate("g" + count + "_r", count, false, borderRadius, borderWidth, borderColor));
        templates.add(createTemplate("g" + count + "_c", count, true, borderRadius, borderWidth, borderColor));
    }

    private static CollageTemplate createTemplate(String name, int count, boolean columns, int borderRadius, int borderWidth, int borderColor) {
        int rows = (int) Math.round(Math.sqrt(count));
        List<CollageSlot> slots = new ArrayList<>();
        int lineIndex = rows;
        int placed = 0;
        for (int r = 0; r < rows; r++) {
            int cells = (count - placed) / (rows - r);
            int top = 3060 * r / rows;
            int bottom = 3060 * (r + 1) / rows;
            for (int c = 0; c < cells; c++) {
                int left = 3060 * c / cells;
                int right = 3060 * (c + 1) / cells;
                int leftIndex = c == 0 ? 0 : lineIndex + c - 1;
                int rightIndex = c == cells - 1 ? 0 : lineIndex + c;
                int topIndex = r;
                int bottomIndex = r == rows - 1 ? 0 : r + 1;
                List<LibBMCollagePoint> points = new ArrayList<>();
                points.add(point(left, top, leftIndex, topIndex, columns));
                points.add(point(right, top, rightIndex, topIndex, columns));
                points.add(point(right, bottom, rightIndex, bottomIndex, columns));
                points.add(point(left, bottom, leftIndex, bottomIndex, columns));
                if (columns) {
                    List<LibBMCollagePoint> clockwise = new ArrayList<>();
                    clockwise.add(points.get(0));
                    clockwise.add(points.get(3));
                    clockwise.add(points.get(2));
                    clockwise.add(points.get(1));
                    points = clockwise;
                }
                slots.add(new CollageSlot(points, 10, borderWidth, borderRadius));
            }
            lineIndex += cells - 1;
            placed += cells;
        }
        CollageTemplate template = new CollageTemplate();
        template.setName(name);
        template.setIconType(BMWBRes.LocationType.ASSERT);
        template.setOuterFrameWidth(borderWidth);
        template.setInnerFrameWidth(borderWidth);
        template.setCornerRadius(borderRadius);
        template.setFrameColor(borderColor);
        template.setFitType(BMWBImageRes.FitType.TITLE);
        template.setSlotList(slots);
        return template;
    }

    /** A corner, with x and y (and their indices) swapped for the column layout. */
    private static LibBMCollagePoint point(int x, int y, int indexX, int indexY, boolean swap) {
        LibBMCollagePoint point = new LibBMCollagePoint();
        point.setPoint(swap ? new Point(y, x) : new Point(x, y));
        point.setIndexX(swap ? indexY : indexX);
        point.setIndexY(swap ? indexX : indexY);
        return point;
    }
}
