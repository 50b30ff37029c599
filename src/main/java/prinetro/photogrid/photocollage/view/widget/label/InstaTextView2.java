package prinetro.photogrid.photocollage.view.widget.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.sticker.core.StickerMatrixItem;
import prinetro.photogrid.photocollage.insta.instatextview.labelview.BMListLabelView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMInstaTextView;
import prinetro.photogrid.photocollage.insta.lib.sticker.drawonview.BMStickerCanvasView;

/**
 * The editors' text layer built from this package's views: its texts show on an
 * ISShowTextStickerView, its labels are listed by an ISListLabelView.
 */
public class InstaTextView2 extends BMInstaTextView {

    public InstaTextView2(Context context) {
        super(context);
    }

    public InstaTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutView() {
        return R.layout.text_insta_view2;
    }

    @Override
    public BMListLabelView createListLabelView() {
        return new ISListLabelView(getContext());
    }

    /** Sizes the texts' canvas to the given rect, the part of the screen the picture takes. */
    public void setTextSize(RectF rect) {
        getShowTextView().setSurfaceSize(rect);
    }

    /**
     * The texts as a bitmap the size of their canvas, to be laid over the output picture; null
     * when there is no canvas or no text.
     */
    public Bitmap getResultBitmap() {
        BMStickerCanvasView canvasView = getShowTextView().getStickerCanvasView();
        if (canvasView == null || canvasView.getWidth() == 0 || canvasView.getHeight() == 0
                || canvasView.getStickersCount() == 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        for (StickerMatrixItem item : canvasView.getStickers()) {
            Bitmap bitmap = item.getSticker().getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            Matrix matrix = new Matrix(item.getMatrix());
            matrix.postConcat(item.getScaleMatrix());
            matrix.postConcat(item.getTranslateMatrix());
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        return result;
    }

    public void destroy() {
        release();
    }
}
