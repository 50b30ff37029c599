/*
 * Checks that BitmapLoader.load delivers its listener callback on the main looper's thread. It
 * reuses the rotated photo and the upright-and-bounded assertion from BitmapLoader2Test.
 */
package prinetro.photogrid.photocollage.base.core.bitmap;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import prinetro.photogrid.photocollage.AppDriver;

import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2Test;
import prinetro.photogrid.photocollage.base.utils.bitmap.BitmapLoadListener;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapLoaderTest {

    @Test
    public void loadsInTheBackgroundAndAnswersOnTheMainThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = BitmapLoader2Test.turnedPhoto(context);
        // Atomic references carry the bitmap and the calling thread out of the anonymous listener,
        // which can only capture final locals.
        final AtomicReference<Bitmap> result = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();
        BitmapLoader.load(context, Uri.fromFile(file), 100, new BitmapLoadListener() {
            @Override
            public void showBitmap(Bitmap bitmap) {
                thread.set(Thread.currentThread());
                result.set(bitmap);
            }
        });
        // Waiting until the listener has run gives the load time to finish and deliver its result
        // before the thread is compared; the recorded thread is the signal that the callback
        // happened.
        AppDriver.waitFor(() -> thread.get() != null);
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        BitmapLoader2Test.assertUprightAndBounded(result.get());
    }
}
