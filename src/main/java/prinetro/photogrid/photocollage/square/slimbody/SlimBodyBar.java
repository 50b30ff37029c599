package prinetro.photogrid.photocollage.square.slimbody;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import prinetro.photogrid.photocollage.square.stretch.StretchBar;

/**
 * The slim tool: two guides down the photo mark the body, and each slide of the bar makes it up
 * to three tenths narrower, the sides widening to keep the photo's width.
 */
public class SlimBodyBar extends StretchBar {

    public SlimBodyBar(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    protected boolean verticalGuides() {
        return true;
    }

    @Override
    protected Bitmap warp(Bitmap source, float start, float end, float amount) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        squeezeColumns(new Canvas(result), source, 0, source.getHeight(), Math.round(start * source.getWidth()),
                Math.round(end * source.getWidth()), 1f - 0.3f * amount, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
