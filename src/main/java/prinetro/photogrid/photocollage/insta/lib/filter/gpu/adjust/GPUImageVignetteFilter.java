package prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

/**
 * Darkens towards the corners by the cos^4 fall-off of a lens whose field of view is the vignette
 * in degrees: 0 keeps the picture, 180 and more turn the corners black.
 */
public class GPUImageVignetteFilter extends GPUImageFilter {
    private float vignette;

    public GPUImageVignetteFilter(float vignette) {
        this.vignette = vignette;
    }

    public void setVignette(float vignette) {
        this.vignette = vignette;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        float cx = (width - 1) / 2.0f;
        float cy = (height - 1) / 2.0f;
        double corner = Math.max(Math.hypot(cx, cy), 1.0);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double angle = Math.toRadians(Math.min(90.0, Math.hypot(x - cx, y - cy) / corner * vignette / 2.0));
                float light = (float) Math.pow(Math.cos(angle), 4.0);
                int i = y * width + x;
                int p = pixels[i];
                pixels[i] = (p & 0xFF000000)
                        | clamp((p >> 16 & 0xFF) * light) << 16
                        | clamp((p >> 8 & 0xFF) * light) << 8
                        | clamp((p & 0xFF) * light);
            }
        }
    }
}
