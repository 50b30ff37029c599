package prinetro.photogrid.photocollage.libsquare.manager.gradient;

import android.graphics.drawable.GradientDrawable;

import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.GradientBackgroundRes;

/**
 * A gradient whose direction is an angle in degrees (0 left to right, counter-clockwise), turned
 * to the nearest of the eight directions a gradient can take. The original angle is the one it
 * was made with.
 */
public class GradientRes extends GradientBackgroundRes {
    static final GradientDrawable.Orientation[] BY_ANGLE = {
            GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
            GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
            GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};
    private float originalValue;
    private float currentValue;

    @Override
    public void setDefaultOrientation(GradientDrawable.Orientation orientation) {
        super.setDefaultOrientation(orientation);
        for (int i = 0; i < BY_ANGLE.length; i++) {
            if (BY_ANGLE[i] == orientation) {
                originalValue = i * 45f;
            }
        }
        currentValue = originalValue;
    }

    public float getOriginalValue() {
        return originalValue;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(float value) {
        currentValue = value;
        int step = Math.round(value / 45f) % BY_ANGLE.length;
        setOrientation(BY_ANGLE[(step + BY_ANGLE.length) % BY_ANGLE.length]);
    }
}
