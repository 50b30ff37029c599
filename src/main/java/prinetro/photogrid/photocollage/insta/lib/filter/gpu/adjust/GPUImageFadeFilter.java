package prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

/**
 * Below 1 the fade lifts the blacks towards grey while white stays white, washing the picture
 * out; above 1 it deepens them; 1 keeps the picture.
 */
public class GPUImageFadeFilter extends GPUImageFilter {
    private float fade;

    public GPUImageFadeFilter(float fade) {
        this.fade = fade;
    }

    public void setFade(float fade) {
        this.fade = fade;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = clamp(i * fade + (1.0f - fade) * 255.0f);
        }
        applyTable(pixels, table);
    }
}
