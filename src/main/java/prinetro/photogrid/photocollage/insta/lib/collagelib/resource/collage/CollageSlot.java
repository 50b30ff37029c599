package prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One photo cell of a collage template: a polygon of corners on the 3060 x 3060 grid, optionally
 * shaped by a mask picture from the assets. The frame widths and the corner radius a cell is drawn
 * with come from its template and the collage view; the widths given here are not kept.
 */
public class CollageSlot {
    private List<LibBMCollagePoint> points = new ArrayList<>();
    private String maskPath;
    private Bitmap maskBitmap;
    private boolean adjustable = true;
    private boolean maskFill = false;
    private boolean topLayer = false;

    public CollageSlot() {
    }

    public CollageSlot(List<LibBMCollagePoint> points, int lineColor, int lineWidth, int radius) {
        this.points = points;
    }

    public CollageSlot(List<LibBMCollagePoint> points, int lineColor, int lineWidth, int radius, String maskPath, Context context) {
        this.points = points;
        this.maskPath = maskPath;
    }

    public List<LibBMCollagePoint> getPoints() {
        return points;
    }

    public String getMaskPath() {
        return maskPath;
    }

    /** The mask picture, decoded once; null when the slot has none or it can't be read. */
    public Bitmap getMaskBitmap(Context context) {
        if (maskBitmap == null && maskPath != null && context != null) {
            try {
                InputStream in = context.getAssets().open(maskPath);
                try {
                    maskBitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                maskBitmap = null;
            }
        }
        return maskBitmap;
    }

    /** The bounds of the corners, multiplied by scale. */
    public Rect getScaledRect(float scale) {
        Rect rect = null;
        for (LibBMCollagePoint p : points) {
            Point pt = p.getPoint();
            if (rect == null) {
                rect = new Rect(pt.x, pt.y, pt.x, pt.y);
            } else {
                rect.union(pt.x, pt.y);
            }
        }
        if (rect == null) {
            return new Rect();
        }
        return new Rect((int) (rect.left * scale + 0.5f), (int) (rect.top * scale + 0.5f),
                (int) (rect.right * scale + 0.5f), (int) (rect.bottom * scale + 0.5f));
    }

    /**
     * The outline with (originX, originY) of the grid moved to 0, x scaled by scaleX and y by
     * scaleY, and the result scaled again by scale.
     */
    public Path getScaledPath(float scaleX, float scaleY, int originX, int originY, float scale) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point pt = points.get(i).getPoint();
            float x = (pt.x - originX) * scaleX * scale;
            float y = (pt.y - originY) * scaleY * scale;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    /** A slot that is not adjustable keeps its shape when dividers move or the spacing changes. */
    public void setAdjustable(boolean adjustable) {
        this.adjustable = adjustable;
    }

    public boolean isAdjustable() {
        return adjustable;
    }

    /** With maskFill the mask is stretched over the whole slot, else it keeps its proportions. */
    public void setMaskFill(boolean maskFill) {
        this.maskFill = maskFill;
    }

    public boolean isMaskFill() {
        return maskFill;
    }

    /** A top-layer slot lies over the others. */
    public void setTopLayer(boolean topLayer) {
        this.topLayer = topLayer;
    }

    public boolean isTopLayer() {
        return topLayer;
    }
}
