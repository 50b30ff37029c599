/*
 * Builds Android color filters that rotate hue by an angle given in degrees. createHueColorFilter
 * starts from an identity ColorMatrix and lets applyHueRotate post-concatenate a rotation built
 * from the angle's cosine and sine. It then wraps the result in a ColorMatrixColorFilter.
 */
package prinetro.photogrid.photocollage.settings.filter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class HueFilter {
    public HueFilter() {
    }

    /**
     * Limits value to the range from -limit to limit, so clamp(200, 180) gives 180 and clamp(-30,
     * 180) gives -30.
     */
    protected static float clamp(float value, float limit) {
        return Math.min(limit, Math.max(-limit, value));
    }

    public static ColorFilter createHueColorFilter(float degrees) {
        ColorMatrix colorMatrix = new ColorMatrix();
        applyHueRotate(colorMatrix, degrees);
        return new ColorMatrixColorFilter(colorMatrix);
    }

    public static void applyHueRotate(ColorMatrix colorMatrix, float degrees) {
        // Degrees are clamped to ±180 and converted to radians, so 90 gives about 1.5708. A zero
        // angle returns early and leaves the matrix unchanged.
        float angle = clamp(degrees, 180.0F) / 180.0F * 3.1415927F;
        if (angle == 0.0F) {
            return;
        }
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float redBase = cos * -0.213F + 0.213F;
        float greenBase = cos * -0.715F + 0.715F;
        float blueBase = cos * -0.072F + 0.072F;
        // postConcat applies the rotation after whatever the matrix already holds. The fourth row
        // passes alpha through unchanged, and every color row has a zero offset.
        colorMatrix.postConcat(new ColorMatrix(new float[]{
                0.787F * cos + 0.213F + sin * -0.213F, greenBase + sin * -0.715F, blueBase + sin * 0.928F, 0.0F, 0.0F,
                redBase + sin * 0.143F, 0.28500003F * cos + 0.715F + 0.14F * sin, blueBase + sin * -0.283F, 0.0F, 0.0F,
                redBase + sin * -0.787F, greenBase + sin * 0.715F, 0.928F * cos + 0.072F + sin * 0.072F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 1.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 1.0F}));
    }
}
