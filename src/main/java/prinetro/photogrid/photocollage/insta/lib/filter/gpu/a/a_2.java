package prinetro.photogrid.photocollage.insta.lib.filter.gpu.a;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

/**
 * Exposure, in stops: each channel is scaled by 2 to the exposure, so 0 keeps the picture. The
 * square editor seeds its adjust group with it at 0.
 */
public class a_2 extends GPUImageFilter {
    private final float exposure;

    public a_2(float exposure) {
        this.exposure = exposure;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        float scale = (float) Math.pow(2.0, exposure);
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = clamp(i * scale);
        }
        applyTable(pixels, table);
    }
}
