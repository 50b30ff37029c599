/*
 * Builds a 256-entry lookup table on each render and maps every colour channel through it; alpha
 * is kept.
 */
package prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

/**
 * Adds the brightness, a fraction of full white (0 keeps the picture), to every channel.
 */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // Brightness 0.04 adds 0.04 * 255 = 10.2, so 100 becomes 110 after rounding and 250
            // clamps to 255; negative values darken and clamp at 0.
            table[i] = clamp(i + brightness * 255.0f);
        }
        applyTable(pixels, table);
    }
}
