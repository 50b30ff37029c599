/*
 * Holds the inputs and output of one image-processing job and starts it. process() fills the
 * fields through setup() and runs a BitmapProcessTask on a new thread, which writes resultBitmap
 * and posts the callback through handler. setup() has to run before start2(), because the task
 * reads these fields.
 */
package prinetro.photogrid.photocollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

public class ImageProcessor {
    Context context;
    Bitmap sourceBitmap;
    BMWBRes filterRes;

    BMWBRes effectRes;
    BMWBRes borderRes;

    private float strength;
    BitmapCallback callback;
    Bitmap resultBitmap = null;

    /**
     * Created together with the object, so it binds to the Looper of the constructing thread;
     * process() must therefore be called on a thread that has one, and that thread is where the
     * result is delivered.
     */
    final Handler handler=new Handler();

    Paint paint;

    public static void process(Context context, Bitmap sourceBitmap, BMWBRes filter, float strength, BMWBRes effectRes, BMWBRes borderRes, BitmapCallback callback) {
        ImageProcessor processor = new ImageProcessor();
        processor.setup(context, sourceBitmap, filter, strength,effectRes,borderRes, callback);
        processor.start2();
    }

    public void start2() {
        // Each call starts a new thread that works on this object's shared fields.
        new Thread(new BitmapProcessTask(this)).start();
    }

    public void setup(Context context, Bitmap sourceBitmap, BMWBRes filter, float strength, BMWBRes effectRes, BMWBRes borderRes, BitmapCallback callback) {
        this.context = context;
        this.sourceBitmap = sourceBitmap;
        this.filterRes = filter;
        this.strength = strength;
        this.effectRes = effectRes;
        this.borderRes = borderRes;
        this.callback = callback;
        // A new paint is made on each setup; its DST_ATOP mode is used when the result is drawn
        // onto a border bitmap.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
    }
}
