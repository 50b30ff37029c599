package prinetro.photogrid.photocollage.square.stretch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.square.BitmapResultListener;

/**
 * The stretch tool: two guides across the photo mark a band (the legs, say), and each slide of
 * the bar makes that band longer, up to half as long again. Apply hands on the result.
 */
public class StretchBar extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private final Bitmap original;
    protected Bitmap bitmap;
    private BitmapResultListener listener;
    private final ImageView imageView;
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float[] guides = {1f / 3f, 2f / 3f};
    private int dragged = -1;

    public StretchBar(Context context, Bitmap bitmap) {
        super(context);
        this.original = bitmap;
        this.bitmap = bitmap;
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.square_body_bar, this, true);
        imageView = (ImageView) findViewById(R.id.body_image);
        imageView.setImageBitmap(bitmap);
        findViewById(R.id.body_cancel).setOnClickListener(this);
        findViewById(R.id.body_apply).setOnClickListener(this);
        ((SeekBar) findViewById(R.id.body_amount)).setOnSeekBarChangeListener(this);
        guidePaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        guidePaint.setStrokeWidth(4f);
    }

    public void setBarViewControlListener(BitmapResultListener listener) {
        this.listener = listener;
    }

    /** Whether the guides run down the photo (marking columns) rather than across it. */
    protected boolean verticalGuides() {
        return false;
    }

    /** The photo with the band between the guides (fractions of its height) made longer by amount, 0 to 1. */
    protected Bitmap warp(Bitmap source, float start, float end, float amount) {
        int width = source.getWidth();
        int height = source.getHeight();
        int top = Math.round(start * height);
        int bottom = Math.round(end * height);
        int band = Math.round((bottom - top) * (1f + 0.5f * amount));
        Bitmap result = Bitmap.createBitmap(width, height - (bottom - top) + band, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, new Rect(0, 0, width, top), new Rect(0, 0, width, top), paint);
        canvas.drawBitmap(source, new Rect(0, top, width, bottom), new Rect(0, top, width, top + band), paint);
        canvas.drawBitmap(source, new Rect(0, bottom, width, height), new Rect(0, top + band, width, result.getHeight()), paint);
        return result;
    }

    /**
     * Draws rows top to bottom of the source with the columns from start to end narrowed by the
     * factor and the columns either side widened to keep the width.
     */
    protected static void squeezeColumns(Canvas canvas, Bitmap source, int top, int bottom, int start, int end,
                                         float factor, Paint paint) {
        int width = source.getWidth();
        int band = Math.round((end - start) * factor);
        int left = start + (end - start - band) / 2;
        canvas.drawBitmap(source, new Rect(0, top, start, bottom), new Rect(0, top, left, bottom), paint);
        canvas.drawBitmap(source, new Rect(start, top, end, bottom), new Rect(left, top, left + band, bottom), paint);
        canvas.drawBitmap(source, new Rect(end, top, width, bottom), new Rect(left + band, top, width, bottom), paint);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.body_apply) {
            listener.onBitmapReady(bitmap);
        } else {
            listener.onCancel();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /** Each slide is applied to the photo as it is and the bar goes back to the start. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getProgress() == 0) {
            return;
        }
        Bitmap result = warp(bitmap, guides[0], guides[1], seekBar.getProgress() / 100f);
        if (bitmap != original && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = result;
        imageView.setImageBitmap(bitmap);
        seekBar.setProgress(0);
        invalidate();
    }

    /** Where the photo shows in this view. */
    private RectF imageRect() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageView.getImageMatrix().mapRect(rect);
        View parent = (View) imageView.getParent();
        rect.offset(parent.getLeft() + imageView.getLeft() + imageView.getPaddingLeft(),
                parent.getTop() + imageView.getTop() + imageView.getPaddingTop());
        return rect;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        RectF rect = imageRect();
        for (float guide : guides) {
            if (verticalGuides()) {
                float x = rect.left + guide * rect.width();
                canvas.drawLine(x, rect.top, x, rect.bottom, guidePaint);
            } else {
                float y = rect.top + guide * rect.height();
                canvas.drawLine(rect.left, y, rect.right, y, guidePaint);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        RectF rect = imageRect();
        float at = verticalGuides() ? (event.getX() - rect.left) / rect.width() : (event.getY() - rect.top) / rect.height();
        dragged = Math.abs(at - guides[0]) <= Math.abs(at - guides[1]) ? 0 : 1;
        return rect.contains(event.getX(), event.getY());
    }

    /** Moves the guide picked on the down event, keeping a tenth of the photo between the two. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragged < 0) {
            return false;
        }
        RectF rect = imageRect();
        float at = verticalGuides() ? (event.getX() - rect.left) / rect.width() : (event.getY() - rect.top) / rect.height();
        guides[dragged] = dragged == 0 ? Math.max(0f, Math.min(at, guides[1] - 0.1f))
                : Math.min(1f, Math.max(at, guides[0] + 0.1f));
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            dragged = -1;
        }
        invalidate();
        return true;
    }
}
