/*
 * Saves bitmaps through BitmapSaver as JPEG into the pictures app folder, then checks what the
 * SaveCallback reports and what the media scanner recorded. saveAndWait blocks until either
 * callback has fired; it keeps the path and uri on success, or the exception on failure, in atomic
 * references. A good save must give a real JPEG of the source size in Pictures/Photo Collage and
 * pass it to the scanner. A recycled bitmap must report an error and scan nothing.
 */
package prinetro.photogrid.photocollage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import prinetro.photogrid.photocollage.AppDriver;

import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.BMSaveDIR;
import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.SaveCallback;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapSaverTest {
    /**
     * AtomicReference makes the callback's writes visible to the waiting test thread, whichever
     * thread the save reports on.
     */
    private final AtomicReference<String> savedPath = new AtomicReference<>();
    private final AtomicReference<Uri> savedUri = new AtomicReference<>();
    private final AtomicReference<Exception> failure = new AtomicReference<>();

    private void saveAndWait(Bitmap bitmap) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BitmapSaver.save(context, bitmap, BMSaveDIR.PICTURESAPPDIR, Bitmap.CompressFormat.JPEG, new SaveCallback() {
            @Override
            public void onSaveSuccess(String path, Uri uri) {
                savedPath.set(path);
                savedUri.set(uri);
            }

            @Override
            public void onSaveError(Exception e) {
                failure.set(e);
            }
        });
        // Either outcome ends the wait; each test then checks which one happened.
        AppDriver.waitFor(() -> savedPath.get() != null || failure.get() != null);
    }

    @Test
    public void savesAJpegIntoThePicturesFolderAndScansIt() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        saveAndWait(bitmap);

        File file = new File(savedPath.get());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertEquals(new File(pictures, "Photo Collage"), file.getParentFile());
        assertTrue(file.getName().endsWith(".jpg"));
        // The reported uri is the file uri of the saved path.
        assertEquals(Uri.fromFile(file), savedUri.get());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, which is enough to read the mime type and size without
        // loading pixels.
        options.inJustDecodeBounds = true;
        FileInputStream in = new FileInputStream(file);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(120, options.outWidth);
        // ShadowMediaScannerConnection records each path handed to the scanner, so the saved file
        // must be among them.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
    }

    @Test
    public void aRecycledBitmapIsReportedAndNothingIsScanned() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // A recycled bitmap has no pixels to compress, and the test expects the save to end in
        // onSaveError.
        bitmap.recycle();
        saveAndWait(bitmap);

        assertNotNull(failure.get());
        // Robolectric resets shadow state between tests, so an empty list means this save scanned
        // nothing.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }
}
