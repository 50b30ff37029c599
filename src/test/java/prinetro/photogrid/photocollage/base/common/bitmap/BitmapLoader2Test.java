/*
 * Tests BitmapLoader2 with real decoding, since native graphics mode makes pixels and EXIF tags
 * behave as on a device. A shared helper writes a photo tagged as rotated, and a shared assertion
 * checks that a loaded result is upright and bounded; BitmapLoaderTest reuses both. The tests
 * cover file and content URIs, missing or undecodable files, and the centre crop of scaleBitmap.
 */
package prinetro.photogrid.photocollage.base.common.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapLoader2Test {

    /** A 400x200 JPEG, red on the left and blue on the right, tagged as turned 90 degrees clockwise. */
    public static File turnedPhoto(Context context) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        // Blue fills the whole canvas first, then red overwrites the left 200x200 square, giving
        // the two halves the orientation check depends on.
        bitmap.eraseColor(Color.BLUE);
        new Canvas(bitmap).drawRect(0, 0, 200, 200, paint(Color.RED));
        File file = new File(context.getCacheDir(), "turned.jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // Only the EXIF tag changes, not the pixels, so a loader that ignores orientation returns
        // a 400x200 image and fails the size assertions.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return file;
    }

    private static Paint paint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }

    /** Upright, the red half is on top: 50 wide, 100 high when bounded to 100. */
    public static void assertUprightAndBounded(Bitmap bitmap) {
        // Turning 400x200 by 90 degrees clockwise gives 200x400, with the old left, red half on
        // top. Bounding the longer side to 100 halves both sides, giving 50x100.
        assertEquals(50, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
        int top = bitmap.getPixel(25, 20);
        int bottom = bitmap.getPixel(25, 80);
        // Loose thresholds allow for JPEG compression and scaling blur instead of exact colours.
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 60);
        assertTrue(Color.blue(bottom) > 200 && Color.red(bottom) < 60);
    }

    @Test
    public void loadsFileAndContentUrisScaledAndTurnedUpright() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        final File file = turnedPhoto(context);
        assertUprightAndBounded(BitmapLoader2.loadBitmap(context, Uri.fromFile(file), 100));

        Uri content = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver answers this content URI with a stream over the same file,
        // so the content path decodes identical bytes.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(content, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        assertUprightAndBounded(BitmapLoader2.loadBitmap(context, content, 100));
    }

    @Test
    public void unreadablePictureGivesNull() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(BitmapLoader2.loadBitmap(context, Uri.fromFile(new File(context.getCacheDir(), "none.jpg")), 100));
        File text = new File(context.getCacheDir(), "text.jpg");
        FileOutputStream out = new FileOutputStream(text);
        out.write("not a picture".getBytes("UTF-8"));
        out.close();
        assertNull(BitmapLoader2.loadBitmap(context, Uri.fromFile(text), 100));
    }

    @Test
    public void scaleBitmapCropsTheCentreToTheExactSize() {
        Bitmap wide = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        new Canvas(wide).drawRect(100, 0, 200, 100, paint(Color.BLUE));
        // The 300x100 source is red, blue, red in thirds. Scaled to fill 50 high it becomes
        // 150x50, and a centre crop of 50 keeps only the blue middle third, so both edges of the
        // result are blue.
        Bitmap thumb = BitmapLoader2.scaleBitmap(wide, 50, 50);
        assertEquals(50, thumb.getWidth());
        assertEquals(50, thumb.getHeight());
        assertEquals(Color.BLUE, thumb.getPixel(2, 25));
        assertEquals(Color.BLUE, thumb.getPixel(47, 25));
    }
}
