package prinetro.photogrid.photocollage.view.bodyshaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import prinetro.photogrid.photocollage.square.stretch.StretchBar;

/**
 * The shaper tool: two guides across the photo mark the waist, and each slide of the bar draws the
 * middle third of those rows in, most at the middle row (up to three tenths), less towards the
 * guides, the sides widening to keep the width.
 */
public class BodyShaperBar extends StretchBar {

    public BodyShaperBar(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    protected Bitmap warp(Bitmap source, float start, float end, float amount) {
        int width = source.getWidth();
        int top = Math.round(start * source.getHeight());
        int bottom = Math.round(end * source.getHeight());
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int y = top; y < bottom; y++) {
            float depth = (float) Math.sin(Math.PI * (y - top + 0.5f) / (bottom - top));
            squeezeColumns(canvas, source, y, y + 1, width / 3, width * 2 / 3, 1f - 0.3f * amount * depth, paint);
        }
        return result;
    }
}
