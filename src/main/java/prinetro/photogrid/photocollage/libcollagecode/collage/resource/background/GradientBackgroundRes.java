/*
 * Keeps the colours, orientation and type of a gradient and builds a new GradientDrawable from
 * them on each request. The default orientation is stored apart from the current one, and neither
 * setter touches the other. setGradientMode and getGradient are aliases of setGradientType and
 * getGradientDrawable.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.resource.background;

import android.graphics.drawable.GradientDrawable;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

/**
 * A gradient background: two colours along an orientation, linear (type 0) or radial (type 1).
 * The default orientation is the one a list puts back when the gradient is picked again.
 */
public class GradientBackgroundRes extends BMWBRes {
    /**
     * Null until setColors is called; the array is stored as given.
     */
    private int[] colors;
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
    private GradientDrawable.Orientation defaultOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
    /**
     * Starts as a linear gradient until another type is set.
     */
    private int gradientType = GradientDrawable.LINEAR_GRADIENT;

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    public GradientDrawable.Orientation getOrientation() {
        return orientation;
    }

    public void setDefaultOrientation(GradientDrawable.Orientation defaultOrientation) {
        this.defaultOrientation = defaultOrientation;
    }

    public GradientDrawable.Orientation getDefaultOrientation() {
        return defaultOrientation;
    }

    public void setGradientType(int gradientType) {
        this.gradientType = gradientType;
    }

    public void setGradientMode(int mode) {
        setGradientType(mode);
    }

    /** A new drawable of the gradient. */
    public GradientDrawable getGradientDrawable() {
        // A new drawable on every call, so changing this resource later leaves drawables already
        // built unchanged in type and orientation.
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setGradientType(gradientType);
        if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
            // The radius is half the screen width in pixels, 540 on a 1080-pixel-wide screen, or
            // 360 when the resource has no context.
            drawable.setGradientRadius(context != null ? context.getResources().getDisplayMetrics().widthPixels / 2f : 360f);
        }
        return drawable;
    }

    public GradientDrawable getGradient() {
        return getGradientDrawable();
    }
}
