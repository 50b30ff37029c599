/*
 * Adds one shift to all three colour channels of a pixel, worked out from its luminance; alpha is
 * kept.
 */
package prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

/**
 * Shadows from 0 (keeps them) to 1 lighten the dark tones; highlights from 1 (keeps them) down to
 * 0 darken the light tones.
 */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float shadows;
    private float highlights;

    public GPUImageHighlightShadowFilter(float shadows, float highlights) {
        this.shadows = shadows;
        this.highlights = highlights;
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float l = luminance(p);
            // The shadow term weighs (1 - l)^2 and the highlight term l^2, so each acts mostly on
            // its own end. Shadows 1 lifts black by 127.5, highlights 0 pulls white down by 127.5,
            // and a grey of luminance 0.5 moves by a quarter of either.
            float shift = (shadows * (1.0f - l) * (1.0f - l) - (1.0f - highlights) * l * l) * 0.5f * 255.0f;
            pixels[i] = (p & 0xFF000000)
                    | clamp((p >> 16 & 0xFF) + shift) << 16
                    | clamp((p >> 8 & 0xFF) + shift) << 8
                    | clamp((p & 0xFF) + shift);
        }
    }
}
