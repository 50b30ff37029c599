package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import prinetro.photogrid.photocollage.base.common.image.sticker.StickerHelper;
import prinetro.photogrid.photocollage.insta.instatextview.labelview.TextLabelItem;
import prinetro.photogrid.photocollage.insta.lib.sticker.drawonview.BMStickerCanvasView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.insta.lib.text.sticker.item.TextStickerItem;

/**
 * Shows the finished texts as stickers on the sticker canvas it is given, where they can be moved
 * and scaled and from where they are saved with the picture.
 */
public class BMShowTextStickerView extends FrameLayout {
    protected BMStickerCanvasView stickerCanvasView;
    protected StickerHelper bitmapSticker;
    float surfaceWidth;
    float surfaceHeight;
    private final Handler handler = new Handler();

    public BMShowTextStickerView(Context context) {
        super(context);
    }

    public BMShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickerCanvasView(BMStickerCanvasView stickerCanvasView) {
        this.stickerCanvasView = stickerCanvasView;
    }

    /** Puts the text drawn by drawer on the canvas as a new sticker. */
    public void addText(BMTextDrawer drawer) {
        handler.post(new AddStickerRunnable(this, new TextStickerItem(drawer)));
    }

    /** Puts a ready label on the canvas as a new sticker. */
    public void addLabel(TextLabelItem label) {
        handler.post(new AddLabelRunnable(this, label));
    }

    /** Places a new text sticker in the middle of the canvas, at most four fifths of its width wide. */
    void addTextSticker(StickerHelper sticker) {
        float canvasWidth = stickerCanvasView.getWidth();
        float canvasHeight = stickerCanvasView.getHeight();
        float scale = Math.min(1f, canvasWidth * 4 / 5 / sticker.getWidth());
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scale, scale);
        Matrix translateMatrix = new Matrix();
        translateMatrix.postTranslate((canvasWidth - sticker.getWidth() * scale) / 2, (canvasHeight - sticker.getHeight() * scale) / 2);
        stickerCanvasView.addSticker(sticker, new Matrix(), translateMatrix, scaleMatrix);
    }

    void addLabelSticker(StickerHelper sticker) {
        addTextSticker(sticker);
    }

    /** Shows the canvas with the sticker just added. */
    void notifyStickerAdded() {
        if (stickerCanvasView.getVisibility() != View.VISIBLE) {
            stickerCanvasView.setVisibility(View.VISIBLE);
        }
    }

    public void setSurfaceVisibility(int visibility) {
        if (stickerCanvasView != null) {
            stickerCanvasView.setVisibility(visibility);
        }
    }

    /** Lays the canvas over the given rect of its parent. */
    public void setSurfaceSize(RectF rect) {
        if (stickerCanvasView == null || !(stickerCanvasView.getLayoutParams() instanceof MarginLayoutParams)) {
            return;
        }
        MarginLayoutParams params = (MarginLayoutParams) stickerCanvasView.getLayoutParams();
        params.width = (int) rect.width();
        params.height = (int) rect.height();
        params.leftMargin = (int) rect.left;
        params.topMargin = (int) rect.top;
        stickerCanvasView.setLayoutParams(params);
    }

    public int getStickerCount() {
        return 0;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
