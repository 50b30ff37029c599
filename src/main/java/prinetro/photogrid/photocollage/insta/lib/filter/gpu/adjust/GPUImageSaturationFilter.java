/*
 * Builds a platform ColorMatrix on each render and applies it with the base class's per-pixel
 * matrix helper; alpha is kept.
 */
package prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust;

import android.graphics.ColorMatrix;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

/**
 * Saturation 0 gives grey, 1 keeps the picture, above 1 strengthens the colours.
 */
public class GPUImageSaturationFilter extends GPUImageFilter {
    private float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        ColorMatrix matrix = new ColorMatrix();
        // The matrix is built afresh on each render, so a setSaturation call takes effect on the
        // next one; out-of-range results are clamped in applyMatrix.
        matrix.setSaturation(saturation);
        applyMatrix(pixels, matrix);
    }
}
