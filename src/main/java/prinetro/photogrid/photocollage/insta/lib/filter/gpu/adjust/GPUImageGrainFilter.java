package prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

/**
 * Adds film grain: light noise, the same on every render, whose strength is the size of the grain
 * value (0 keeps the picture, 0.5 moves a pixel up to a quarter of the range).
 */
public class GPUImageGrainFilter extends GPUImageFilter {
    private float grain;

    public GPUImageGrainFilter(float grain) {
        this.grain = grain;
    }

    public void setGrain(float grain) {
        this.grain = grain;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        float amount = Math.abs(grain) * 128.0f;
        for (int i = 0; i < pixels.length; i++) {
            int h = i * 0x9E3779B1;
            h ^= h >>> 15;
            h *= 0x85EBCA6B;
            h ^= h >>> 13;
            float noise = ((h & 0xFFFF) / 32767.5f - 1.0f) * amount;
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000)
                    | clamp((p >> 16 & 0xFF) + noise) << 16
                    | clamp((p >> 8 & 0xFF) + noise) << 8
                    | clamp((p & 0xFF) + noise);
        }
    }
}
