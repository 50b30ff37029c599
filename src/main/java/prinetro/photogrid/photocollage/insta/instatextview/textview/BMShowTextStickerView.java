package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import prinetro.photogrid.photocollage.base.common.image.sticker.StickerHelper;
import prinetro.photogrid.photocollage.insta.instatextview.labelview.TextLabelItem;
import prinetro.photogrid.photocollage.insta.lib.sticker.drawonview.BMStickerCanvasView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.insta.lib.text.sticker.item.TextStickerItem;

/**
 * Shows the finished texts as stickers on the sticker canvas it is given, where they can be moved
 * and scaled and from where they are saved with the picture.
 */
public class BMShowTextStickerView extends FrameLayout implements BMStickerCanvasView.StickerCallBack {
    protected BMStickerCanvasView stickerCanvasView;
    protected StickerHelper bitmapSticker;
    float surfaceWidth;
    float surfaceHeight;
    BMInstaTextView instaTextView;
    private final Map<StickerHelper, BMTextDrawer> textDrawers = new HashMap<>();
    private StickerHelper selectedSticker;
    private final Handler handler = new Handler();

    public BMShowTextStickerView(Context context) {
        super(context);
    }

    public BMShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BMStickerCanvasView getStickerCanvasView() {
        return stickerCanvasView;
    }

    public void setStickerCanvasView(BMStickerCanvasView stickerCanvasView) {
        this.stickerCanvasView = stickerCanvasView;
    }

    /** Puts the text drawn by drawer on the canvas as a new sticker. */
    public void addText(BMTextDrawer drawer) {
        TextStickerItem item = new TextStickerItem(drawer);
        textDrawers.put(item.getSticker(), drawer);
        handler.post(new AddStickerRunnable(this, item));
    }

    /** Puts a ready label, its text set, on the canvas as a new sticker. */
    public void addLabel(BMTextDrawer drawer) {
        TextLabelItem label = new TextLabelItem(drawer);
        textDrawers.put(label.getSticker(), drawer);
        handler.post(new AddLabelRunnable(this, label));
    }

    /** Draws the sticker of an edited text again. */
    public void refreshText(BMTextDrawer drawer) {
        for (Map.Entry<StickerHelper, BMTextDrawer> entry : textDrawers.entrySet()) {
            if (entry.getValue() == drawer) {
                Bitmap old = entry.getKey().getBitmap();
                entry.getKey().setBitmap(new TextStickerItem(drawer).getSticker().getBitmap());
                if (old != null && !old.isRecycled()) {
                    old.recycle();
                }
            }
        }
        if (stickerCanvasView != null) {
            stickerCanvasView.invalidate();
        }
    }

    /** A second touch on a text already picked opens it in the editor. */
    @Override
    public void onStickerSelected(StickerHelper sticker) {
        BMTextDrawer drawer = textDrawers.get(sticker);
        if (drawer != null && sticker == selectedSticker && instaTextView != null) {
            instaTextView.editText(drawer);
        }
        selectedSticker = sticker;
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

    /** Gives the canvas the size of the given rect; the layout keeps it centred over the picture. */
    public void setSurfaceSize(RectF rect) {
        if (stickerCanvasView == null || stickerCanvasView.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams params = stickerCanvasView.getLayoutParams();
        params.width = (int) rect.width();
        params.height = (int) rect.height();
        stickerCanvasView.setLayoutParams(params);
    }

    public int getStickerCount() {
        return 0;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
