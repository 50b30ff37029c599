package prinetro.photogrid.photocollage.insta.lib.text.decor;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * An image drawn with a text. The anchor is the text rect for a background decor, or the edge of
 * the text rect the decor sits at (a zero-width or zero-height rect) for a side decor.
 */
public interface TextDecor {

    RectF getDecorRect(RectF anchor);

    void draw(Canvas canvas, RectF anchor);
}
