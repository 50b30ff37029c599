/*
 * Holds eight asset paths for a frame as plain fields with paired getters and setters; the class
 * itself does no loading, checking or drawing. Each path is null until its setter is called, and
 * every setter stores what it is given, null included, unchecked.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.frame.res;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

/**
 * A frame around the whole collage: the asset paths of its four edge pieces, stretched along the
 * sides, and its four corner pieces.
 */
public class PCPFrameBorderRes extends BMWBRes {
    /**
     * Edge paths: left and right for the vertical sides, top and bottom for the horizontal ones.
     */
    private String leftEdgePath;
    private String rightEdgePath;
    private String topEdgePath;
    private String bottomEdgePath;
    /**
     * Corner paths, one per corner, named by the vertical side first and then the horizontal one.
     */
    private String topLeftCornerPath;
    private String topRightCornerPath;
    private String bottomLeftCornerPath;
    private String bottomRightCornerPath;

    /**
     * Each getter returns the value last set, or null if none was.
     */
    public String getLeftEdgePath() {
        return leftEdgePath;
    }

    public void setLeftEdgePath(String leftEdgePath) {
        this.leftEdgePath = leftEdgePath;
    }

    public String getRightEdgePath() {
        return rightEdgePath;
    }

    public void setRightEdgePath(String rightEdgePath) {
        this.rightEdgePath = rightEdgePath;
    }

    public String getTopEdgePath() {
        return topEdgePath;
    }

    public void setTopEdgePath(String topEdgePath) {
        this.topEdgePath = topEdgePath;
    }

    public String getBottomEdgePath() {
        return bottomEdgePath;
    }

    public void setBottomEdgePath(String bottomEdgePath) {
        this.bottomEdgePath = bottomEdgePath;
    }

    public String getTopLeftCornerPath() {
        return topLeftCornerPath;
    }

    public void setTopLeftCornerPath(String topLeftCornerPath) {
        this.topLeftCornerPath = topLeftCornerPath;
    }

    public String getTopRightCornerPath() {
        return topRightCornerPath;
    }

    public void setTopRightCornerPath(String topRightCornerPath) {
        this.topRightCornerPath = topRightCornerPath;
    }

    public String getBottomLeftCornerPath() {
        return bottomLeftCornerPath;
    }

    public void setBottomLeftCornerPath(String bottomLeftCornerPath) {
        this.bottomLeftCornerPath = bottomLeftCornerPath;
    }

    public String getBottomRightCornerPath() {
        return bottomRightCornerPath;
    }

    public void setBottomRightCornerPath(String bottomRightCornerPath) {
        this.bottomRightCornerPath = bottomRightCornerPath;
    }
}
