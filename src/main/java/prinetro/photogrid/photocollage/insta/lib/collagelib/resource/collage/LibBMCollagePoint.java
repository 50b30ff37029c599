package prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage;

import android.graphics.Point;

/**
 * A corner of a collage slot on the 3060 x 3060 template grid. The x and y line indices name the
 * divider the corner lies on: 0 is the outer edge, and corners of several slots with the same index
 * move together when that divider is dragged.
 */
public class LibBMCollagePoint {
    private Point point = new Point();
    private int indexX;
    private int indexY;
    private int pointType;

    public void setPoint(Point point) {
        this.point = point;
    }

    public Point getPoint() {
        return point;
    }

    public void setIndexX(int indexX) {
        this.indexX = indexX;
    }

    public void setIndexY(int indexY) {
        this.indexY = indexY;
    }

    public void setXLineIndex(int index) {
        setIndexX(index);
    }

    public void setYLineIndex(int index) {
        setIndexY(index);
    }

    public int getIndexX() {
        return indexX;
    }

    public int getIndexY() {
        return indexY;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public int getPointType() {
        return pointType;
    }
}
