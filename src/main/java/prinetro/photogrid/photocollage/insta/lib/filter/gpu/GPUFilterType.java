/*
 * Holds each preset as eight fixed floats, given to the constructor in the same order as the
 * fields. GPUFilterFactory reads the fields directly, since they are package-private.
 */
package prinetro.photogrid.photocollage.insta.lib.filter.gpu;

/**
 * The preset colour filters. Each is a row of adjust values that GPUFilterFactory turns into a
 * filter group: brightness, contrast, saturation, warmth, tint, fade, vignette and grain, on the
 * scales of the matching adjust filters; NOFILTER keeps the picture.
 */
public enum GPUFilterType {
    /**
     * NOFILTER holds exactly the neutral values GPUFilterFactory compares against (0 for
     * brightness, warmth, tint, vignette and grain, 1 for contrast, saturation and fade), so if a
     * neutral changes on one side it must change on the other.
     */
    NOFILTER(0f, 1f, 1f, 0f, 0f, 1f, 0f, 0f),
    DAT_LANDIAO(0f, 1.05f, 0.9f, -0.12f, 0f, 1f, 0f, 0f),
    ABAO(0.04f, 0.95f, 1.1f, 0.05f, 20f, 0.95f, 0f, 0f),
    DAT_XIAOZHEN(0.05f, 1f, 1.15f, -0.03f, -10f, 1f, 0f, 0f),
    DAT_WEIMEI(0.06f, 0.9f, 0.95f, 0.04f, 15f, 0.92f, 0f, 0f),
    DAT_QINGXIN(0.04f, 1.05f, 0.85f, -0.06f, -15f, 1f, 0f, 0f),
    DAT_FENNEN(0.05f, 0.95f, 1.05f, 0.03f, 35f, 0.95f, 0f, 0f),
    /**
     * A vignette of 120 is a field of view in degrees: a corner gets cos^4 of 60 degrees, 0.0625
     * of its light.
     */
    DAT_LOMO(-0.02f, 1.3f, 1.25f, 0f, 0f, 1f, 120f, 0f),
    RIXI(0.06f, 0.9f, 0.8f, -0.04f, 0f, 0.9f, 0f, 0f),
    AMARO(0.04f, 1.1f, 1.1f, 0.06f, 0f, 1f, 60f, 0f),
    HUDSON(0.02f, 1.15f, 0.9f, -0.1f, 0f, 1f, 80f, 0f),
    BRANNAN(0f, 1.25f, 0.8f, 0.08f, -10f, 1f, 0f, 0f),
    KELVIN(0.03f, 1.1f, 1.3f, 0.2f, 0f, 1f, 0f, 0f),
    LOFI(0f, 1.35f, 1.4f, 0f, 0f, 1f, 100f, 0f),
    /**
     * Grain 0.08 gives a noise amount of 0.08 * 128 = 10.24, so each pixel moves by at most about
     * 10 levels.
     */
    Y1970(0.02f, 0.9f, 0.5f, 0.12f, 0f, 0.88f, 0f, 0.08f),
    Y1975(0.03f, 0.95f, 0.6f, 0.15f, 0f, 0.9f, 40f, 0f),
    TOASTER(0.02f, 1.15f, 1.05f, 0.16f, 10f, 1f, 110f, 0f),
    HEFE(0f, 1.3f, 1.2f, 0.07f, 0f, 1f, 90f, 0f),
    XPRO2(0f, 1.3f, 1.1f, 0.04f, -20f, 1f, 100f, 0f),
    EARLYBIRD(0.03f, 0.95f, 0.7f, 0.14f, 0f, 0.9f, 70f, 0f),
    /**
     * Rows with saturation 0 (CHARMES, DAT_HEIBAI, INKWELL, CLARENDON, DOGPATCH) come out grey;
     * GINGHAM at 0.2 keeps a little colour.
     */
    CHARMES(0.02f, 1.15f, 0f, 0f, 0f, 1f, 0f, 0f),
    GINGHAM(0.05f, 0.9f, 0.2f, 0f, 0f, 0.88f, 0f, 0f),
    DAT_HEIBAI(0f, 1.2f, 0f, 0f, 0f, 1f, 0f, 0f),
    INKWELL(-0.02f, 1.35f, 0f, 0f, 0f, 1f, 0f, 0f),
    CLARENDON(0.04f, 1.1f, 0f, 0f, 0f, 1f, 0f, 0.05f),
    DOGPATCH(0f, 1.4f, 0f, 0f, 0f, 0.92f, 0f, 0.1f);

    /**
     * Final and package-private: set once per constant and read straight by GPUFilterFactory.
     */
    final float brightness;
    final float contrast;
    final float saturation;
    final float warmth;
    final float tint;
    final float fade;
    final float vignette;
    final float grain;

    GPUFilterType(float brightness, float contrast, float saturation, float warmth, float tint, float fade,
                  float vignette, float grain) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.warmth = warmth;
        this.tint = tint;
        this.fade = fade;
        this.vignette = vignette;
        this.grain = grain;
    }
}
