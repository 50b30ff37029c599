package prinetro.photogrid.photocollage.square.border;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * A frame composed at a picture's size with the width of each of its sides. Each draw call keeps
 * one side; getBitmap gives the frame with the sides not drawn taken off.
 */
public class BorderResult {
    private final Bitmap bitmap;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private boolean leftDrawn;
    private boolean topDrawn;
    private boolean rightDrawn;
    private boolean bottomDrawn;

    public BorderResult(Bitmap bitmap, int left, int top, int right, int bottom) {
        this.bitmap = bitmap;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public void drawTop() {
        topDrawn = true;
    }

    public void drawBottom() {
        bottomDrawn = true;
    }

    public void drawLeft() {
        leftDrawn = true;
    }

    public void drawRight() {
        rightDrawn = true;
    }

    /** The frame, null if it could not be composed. */
    public Bitmap getBitmap() {
        if (bitmap == null || (leftDrawn && topDrawn && rightDrawn && bottomDrawn)) {
            return bitmap;
        }
        Bitmap result = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        int width = result.getWidth();
        int height = result.getHeight();
        if (!topDrawn) {
            canvas.drawRect(0, 0, width, top, clear);
        }
        if (!bottomDrawn) {
            canvas.drawRect(0, height - bottom, width, height, clear);
        }
        if (!leftDrawn) {
            canvas.drawRect(0, 0, left, height, clear);
        }
        if (!rightDrawn) {
            canvas.drawRect(width - right, 0, width, height, clear);
        }
        return result;
    }
}
