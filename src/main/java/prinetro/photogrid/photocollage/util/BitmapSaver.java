/*
 * Saves a bitmap as an image file. save picks the folder on the caller's thread, write encodes the
 * file on the background executor, and the outcome is posted to the main thread. There a
 * ScanSaveCallback receives either the error or the file's path and Uri. extension picks the file
 * ending that matches the compression format.
 */
package prinetro.photogrid.photocollage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.application.BackgroundExecutor;
import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.BMSaveDIR;
import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.SaveCallback;
import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.SaveHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a finished picture into the app's folder of the shared Pictures directory, in the
 * background, then has it scanned into the media store and reports it on the main thread.
 */
public class BitmapSaver {

    public static void save(Context context, final Bitmap bitmap, BMSaveDIR dir, final Bitmap.CompressFormat format,
                            final SaveCallback callback) {
        // Only the application context is kept, since the background task and the main-thread
        // callback hold it after save returns.
        final Context appContext = context.getApplicationContext();
        final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                appContext.getString(R.string.app_name));
        SaveHelper.startSave();
        BackgroundExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final File file = new File(folder, "IMG_" + System.currentTimeMillis() + extension(format));
                Exception error = null;
                try {
                    write(bitmap, format, file);
                } catch (Exception e) {
                    error = e;
                }
                // Copied into a final local so the main-thread Runnable can capture it; error is
                // reassigned in the catch, so Java won't let the Runnable capture it.
                final Exception failure = error;
                BackgroundExecutor.MainThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        ScanSaveCallback result = new ScanSaveCallback(callback, true, appContext, file.getAbsolutePath());
                        if (failure != null) {
                            result.onSaveError(failure);
                        } else {
                            result.onSaveSuccess(file.getAbsolutePath(), Uri.fromFile(file));
                        }
                    }
                });
            }
        });
    }

    private static void write(Bitmap bitmap, Bitmap.CompressFormat format, File file) throws IOException {
        // A missing or recycled bitmap is thrown as an IOException, so it reaches onSaveError like
        // any other failure.
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IOException("no picture to save");
        }
        File folder = file.getParentFile();
        // mkdirs is tried only when the folder is absent. If it returns false, the save fails
        // before any file is opened.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("can't create " + folder);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            // compress returns false when it can't encode, which is turned into an error here; PNG
            // ignores the quality of 100.
            if (!bitmap.compress(format, 100, out)) {
                throw new IOException("can't encode " + file);
            }
        } finally {
            // The stream is closed on every path, and an exception from close also fails the save.
            out.close();
        }
    }

    private static String extension(Bitmap.CompressFormat format) {
        if (format == Bitmap.CompressFormat.PNG) {
            return ".png";
        }
        // Any format other than PNG or JPEG, such as WEBP, gets .webp.
        return format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
    }
}
