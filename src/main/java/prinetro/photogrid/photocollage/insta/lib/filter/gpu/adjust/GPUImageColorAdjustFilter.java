/*
 * Runs three steps in a fixed order on the pixels in place. It first adds a shift weighted towards
 * dark pixels, then rotates the hue through a ColorMatrix built by HueFilter, then maps the
 * channels through a gamma lookup table.
 */
package prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust;

import android.graphics.ColorMatrix;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;
import prinetro.photogrid.photocollage.settings.filter.HueFilter;

/**
 * Three adjustments, each from 0 to 2 with 1 keeping the picture: shadows lift (above 1) or sink
 * the dark tones, hue turns the colours by (hue - 1) * 180 degrees, gamma brightens (above 1) or
 * darkens the mid tones.
 */
public class GPUImageColorAdjustFilter extends GPUImageFilter {
    private float shadows;
    private float hue;
    private float gamma;

    public GPUImageColorAdjustFilter(float shadows, float hue, float gamma) {
        this.shadows = shadows;
        this.hue = hue;
        this.gamma = gamma;
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    public void setHue(float hue) {
        this.hue = hue;
    }

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // l is the darkness, 1 for black and 0 for white, so the squared weight below falls
            // off fast towards light tones.
            float l = 1.0f - luminance(p);
            // With shadows 2, black moves by 1 * 1 * 1 * 0.5 * 255 = 127.5 and a grey of darkness
            // 0.5 by about 32; shadows 1 gives no shift.
            float shift = (shadows - 1.0f) * l * l * 0.5f * 255.0f;
            pixels[i] = (p & 0xFF000000)
                    | clamp((p >> 16 & 0xFF) + shift) << 16
                    | clamp((p >> 8 & 0xFF) + shift) << 8
                    | clamp((p & 0xFF) + shift);
        }
        ColorMatrix matrix = new ColorMatrix();
        // Hue 1 rotates by 0 degrees, 0 by -180 and 2 by 180.
        HueFilter.applyHueRotate(matrix, (hue - 1.0f) * 180.0f);
        applyMatrix(pixels, matrix);
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // The exponent is 1 / gamma: gamma 2 maps 64 to sqrt(0.251) * 255, about 128; the 0.1
            // floor keeps gamma 0 or below from dividing by zero or flipping the curve.
            table[i] = clamp((float) Math.pow(i / 255.0, 1.0 / Math.max(gamma, 0.1f)) * 255.0f);
        }
        applyTable(pixels, table);
    }
}
