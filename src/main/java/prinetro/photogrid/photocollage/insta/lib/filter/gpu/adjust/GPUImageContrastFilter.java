/*
 * Maps every colour channel through a lookup table built on each render; alpha is kept.
 */
package prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

/**
 * Scales each channel's distance from mid grey by the contrast (1 keeps the picture).
 */
public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // 127.5 is the pivot: with contrast 1.2, 200 becomes 214.5, rounded to 215, and 0
            // drops to -25.5, clamped to 0; contrast 0 makes every channel 128.
            table[i] = clamp((i - 127.5f) * contrast + 127.5f);
        }
        applyTable(pixels, table);
    }
}
