/*
 * Describes one border as eight asset paths (four corners and four edges), four border widths and
 * a scale. BorderRenderer reads these to compose the border. Each bitmap getter decodes a new
 * Bitmap through loadAsset with the context given at construction, so the caller owns every
 * returned bitmap and may recycle it. The setters only store values, so a border must be fully
 * configured before rendering.
 */
package prinetro.photogrid.photocollage.square.border;

import android.content.Context;
import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.callback.StickerSelectionListener;

public class TBorderRes extends BorderAssetRes implements StickerSelectionListener {

    public enum LineDrawMode {
        SCALE, TILE
    }

    /**
     * A positive value makes composeBorder draw pieces at scale rate 1. Zero or a negative value
     * falls back to the half-canvas rate.
     */
    private int scale;

    /**
     * These widths are in the same units as BorderRenderer.canvasSize. computeFitScale subtracts
     * left plus right and top plus bottom from it, and createBorderResult divides each width by
     * the fit ratio.
     */
    private int leftWidth;

    private int rightWidth;

    private int topWidth;

    private int bottomWidth;

    /**
     * Asset path of this piece. When a path is null, the matching get...Bitmap returns null
     * instead of loading.
     */
    private String leftEdge;

    private String rightEdge;

    private String topEdge;

    private String bottomEdge;

    private String topLeftCorner;

    private String topRightCorner;

    private String bottomLeftCorner;

    private String bottomRightCorner;

    /**
     * Passed to loadAsset by every bitmap getter.
     */
    private Context context = null;

    public TBorderRes(Context ctx) {
        context = ctx;
    }
    /**
     * Decodes again on every call rather than caching, because BorderRenderer recycles each piece
     * right after drawing it.
     */
    public Bitmap getLeftEdgeBitmap() {
        return leftEdge != null ? loadAsset(context, leftEdge) : null;
    }

    public Bitmap getBottomLeftCornerBitmap() {
        return bottomLeftCorner != null ? loadAsset(context, bottomLeftCorner) : null;
    }

    public String getBottomLeftCornerPath() {
        return bottomLeftCorner;
    }

    public Bitmap getTopLeftCornerBitmap() {
        return topLeftCorner != null ? loadAsset(context, topLeftCorner) : null;
    }

    public String getTopLeftCornerPath() {
        return topLeftCorner;
    }

    public String getLeftEdgePath() {
        return leftEdge;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public Bitmap getRightEdgeBitmap() {
        return rightEdge != null ? loadAsset(context, rightEdge) : null;
    }

    public Bitmap getBottomRightCornerBitmap() {
        return bottomRightCorner != null ? loadAsset(context, bottomRightCorner) : null;
    }

    public String getBottomRightCornerPath() {
        return bottomRightCorner;
    }

    public Bitmap getTopRightCornerBitmap() {
        return topRightCorner != null ? loadAsset(context, topRightCorner) : null;
    }

    public String getTopRightCornerPath() {
        return topRightCorner;
    }

    public String getRightEdgePath() {
        return rightEdge;
    }

    public Bitmap getTopEdgeBitmap() {
        return topEdge != null ? loadAsset(context, topEdge) : null;
    }

    public String getTopEdgePath() {
        return topEdge;
    }


    public void setLeftWidth(int leftWidth) {
        this.leftWidth = leftWidth;
    }

    public void setRightWidth(int rightWidth) {
        this.rightWidth = rightWidth;
    }

    public void setTopWidth(int topWidth) {
        this.topWidth = topWidth;
    }

    public void setBottomEdge(String bottomEdge) {
        this.bottomEdge = bottomEdge;
    }

    public void setBottomWidth(int bottomWidth) {
        this.bottomWidth = bottomWidth;
    }

    public void setBottomLeftCorner(String bottomLeftCorner) {
        this.bottomLeftCorner = bottomLeftCorner;
    }

    public void setTopLeftCorner(String topLeftCorner) {
        this.topLeftCorner = topLeftCorner;
    }

    public void setLeftEdge(String leftEdge) {
        this.leftEdge = leftEdge;
    }

    public void setBottomRightCorner(String bottomRightCorner) {
        this.bottomRightCorner = bottomRightCorner;
    }

    public void setTopRightCorner(String topRightCorner) {
        this.topRightCorner = topRightCorner;
    }

    public void setRightEdge(String rightEdge) {
        this.rightEdge = rightEdge;
    }

    public void setTopEdge(String topEdge) {
        this.topEdge = topEdge;
    }

    public Bitmap getBottomEdgeBitmap() {
        return bottomEdge != null ? loadAsset(context, bottomEdge) : null;
    }

    public String getBottomEdgePath() {
        return bottomEdge;
    }


    public int getLeftWidth() {
        return leftWidth;
    }

    public int getRightWidth() {
        return rightWidth;
    }

    public int getTopWidth() {
        return topWidth;
    }

    public int getBottomWidth() {
        return bottomWidth;
    }

}
