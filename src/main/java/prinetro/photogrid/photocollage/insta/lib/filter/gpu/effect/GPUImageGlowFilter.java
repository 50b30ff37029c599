/*
 * Copies the pixels whose luminance is above one half onto a black layer, blurs that layer on the
 * CPU and screens it back over the picture, scaled by the intensity.
 */
package prinetro.photogrid.photocollage.insta.lib.filter.gpu.effect;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.insta.lib.filter.cpu.blur.CpuBlurFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

/**
 * Soft glow: the light parts are blurred and screened back over the picture; the intensity, 0
 * (none) to 1, sets how strongly.
 */
public class GPUImageGlowFilter extends GPUImageFilter {
    /**
     * Starts at 0, so the glow adds nothing until setIntensity is called; it is apart from the
     * base class's mix intensity.
     */
    private float intensity;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        int[] light = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            float l = luminance(pixels[i]);
            // Light pixels keep their colour with alpha forced opaque; the rest become opaque
            // black, which adds nothing when screened.
            light[i] = l > 0.5f ? pixels[i] | 0xFF000000 : 0xFF000000;
        }
        Bitmap glow = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        glow.setPixels(light, 0, width, 0, 0, width, height);
        // The radius is a twentieth of the shorter side, at least 1: 1000 by 600 gives 30. glow is
        // a new mutable bitmap, so the blur works on it in place and its pixels are read back into
        // light.
        CpuBlurFilter.blur(glow, Math.max(1, Math.min(width, height) / 20), true).getPixels(light, 0, width, 0, 0, width, height);
        // The blur returned glow itself, so it can be recycled once its pixels are read.
        glow.recycle();
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int q = light[i];
            pixels[i] = (p & 0xFF000000)
                    | screen(p >> 16 & 0xFF, q >> 16 & 0xFF) << 16
                    | screen(p >> 8 & 0xFF, q >> 8 & 0xFF) << 8
                    | screen(p & 0xFF, q & 0xFF);
        }
    }

    private int screen(int base, int glow) {
        // The glow fills a share of the room left above base: base 200 with glow 255 gives 255 at
        // intensity 1 and 227.5, rounded to 228, at 0.5.
        return clamp(base + (255 - base) * glow / 255.0f * intensity);
    }
}
