package prinetro.photogrid.photocollage.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

import prinetro.photogrid.photocollage.base.common.image.sticker.StickerHelper;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.PCPTemplateView;

/**
 * The grid collage of the editor, with a layer of text bubbles over it and bitmap stickers on its
 * sticker canvas.
 */
public class PCPCollageView extends PCPTemplateView {
    private PCPDragSnapView dragSnapViewNew;

    public PCPCollageView(Context context) {
        this(context, null);
    }

    public PCPCollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragSnapViewNew = new PCPDragSnapView(context);
        addView(dragSnapViewNew, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PCPDragSnapView getDragSnapViewNew() {
        return dragSnapViewNew;
    }

    /** The bubble layer whose texts mergeDragSnapView draws. */
    public void setDragSnapView(PCPDragSnapView dragSnapView) {
        this.dragSnapViewNew = dragSnapView;
    }

    /** Draws the text bubbles onto bitmap (in place when it is mutable, else onto a copy) and returns it. */
    public Bitmap mergeDragSnapView(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || dragSnapViewNew == null || dragSnapViewNew.getTextCount() == 0) {
            return bitmap;
        }
        Bitmap result = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        dragSnapViewNew.drawSnaps(new Canvas(result));
        return result;
    }

    public int getStickerCount() {
        return getSfcView_faces().getStickersCount();
    }

    /** Puts bitmap on the sticker canvas, a quarter of the collage wide, in the middle. */
    public void addSticker(Bitmap bitmap) {
        StickerHelper sticker = new StickerHelper(getWidth());
        sticker.setBitmap(bitmap);
        float scale = getWidth() / 4f / Math.max(1, sticker.getWidth());
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scale, scale);
        Matrix translateMatrix = new Matrix();
        translateMatrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        getSfcView_faces().addSticker(sticker, new Matrix(), translateMatrix, scaleMatrix);
    }
}
