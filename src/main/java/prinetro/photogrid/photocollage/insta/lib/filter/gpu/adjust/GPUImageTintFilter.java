package prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust;

import android.graphics.ColorMatrix;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

/**
 * White balance: the temperature in kelvin (5000 keeps the picture) warms above and cools below
 * it; the tint, -100 to 100 (0 keeps it), moves the colours from green to magenta.
 */
public class GPUImageTintFilter extends GPUImageFilter {
    private final float temperature;
    private float tint;

    public GPUImageTintFilter(float temperature, float tint) {
        this.temperature = temperature;
        this.tint = tint;
    }

    public void setTint(float tint) {
        this.tint = tint;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        float warm = (temperature - 5000.0f) / 5000.0f * 0.3f;
        float magenta = tint / 100.0f;
        applyMatrix(pixels, new ColorMatrix(new float[]{
                1.0f + warm, 0, 0, 0, magenta * 12.0f,
                0, 1.0f, 0, 0, -magenta * 25.0f,
                0, 0, 1.0f - warm, 0, magenta * 12.0f,
                0, 0, 0, 1.0f, 0}));
    }
}
