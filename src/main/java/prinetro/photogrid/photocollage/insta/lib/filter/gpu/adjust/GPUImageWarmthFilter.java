package prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

/**
 * A positive warmth adds red and takes blue away, a negative one the reverse (0 keeps the
 * picture); the amount is a fraction of the full channel.
 */
public class GPUImageWarmthFilter extends GPUImageFilter {
    private float warmth;

    public GPUImageWarmthFilter(float warmth) {
        this.warmth = warmth;
    }

    public void setWarmth(float warmth) {
        this.warmth = warmth;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        int[] red = new int[256];
        int[] green = new int[256];
        int[] blue = new int[256];
        for (int i = 0; i < 256; i++) {
            red[i] = clamp(i + warmth * 255.0f);
            green[i] = i;
            blue[i] = clamp(i - warmth * 255.0f);
        }
        applyTables(pixels, red, green, blue);
    }
}
