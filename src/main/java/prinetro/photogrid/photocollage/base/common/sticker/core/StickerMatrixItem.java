/*
 * Bundles a sticker with three matrices given by the caller: the sticker's own transform, a scale
 * and a translation. The item stores the references it receives, so a change made through a getter
 * is seen by every other holder of that matrix object.
 */
package prinetro.photogrid.photocollage.base.common.sticker.core;

import android.graphics.Matrix;

import prinetro.photogrid.photocollage.base.common.image.sticker.StickerHelper;

/**
 * A sticker placed on a canvas: its own transform, then its scale, then its translation.
 */
public class StickerMatrixItem {
    private final StickerHelper sticker;
    private final Matrix matrix;
    private final Matrix translateMatrix;
    private final Matrix scaleMatrix;

    public StickerMatrixItem(StickerHelper sticker, Matrix matrix, Matrix translateMatrix, Matrix scaleMatrix) {
        this.sticker = sticker;
        this.matrix = matrix;
        this.translateMatrix = translateMatrix;
        this.scaleMatrix = scaleMatrix;
    }

    public StickerHelper getSticker() {
        return sticker;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Matrix getTranslateMatrix() {
        return translateMatrix;
    }

    public Matrix getScaleMatrix() {
        return scaleMatrix;
    }
}
