/*
 * Decodes a picture in two passes: a bounds-only pass reads its size, then a pass with a
 * power-of-two inSampleSize decodes the pixels. fitInside then scales the result down exactly to
 * the requested longer side, and rotate turns it by the degrees readDegrees finds. Each step
 * recycles the bitmap it replaces. Any exception or out-of-memory error gives null. scaleBitmap is
 * separate from this path and centre-crops a bitmap to an exact size.
 */
package prinetro.photogrid.photocollage.base.common.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes pictures from file and content Uris at a bounded size, turned upright by their EXIF
 * orientation, and scales bitmaps.
 */
public class BitmapLoader2 {

    /**
     * The longer side of the result is at most size; null if the picture can't be read.
     */
    public static Bitmap loadBitmap(Context context, Uri uri, int size) {
        if (context == null || uri == null) {
            return null;
        }
        // A Uri without a scheme is taken as a plain path and turned into a file Uri, so the
        // content resolver can open it.
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(uri.getPath()));
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            decode(context, uri, options);
            // If the stream can't be decoded the sizes stay non-positive, and the method returns
            // null.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int longer = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            // The loop keeps the sampled longer side at or above size, so fitInside only ever
            // shrinks. Example: longer 4000 and size 1000 gives inSampleSize 1, then 2, then 4; at
            // 8 the quotient is 500, which is below 1000, so the loop stops at 4 and the sampled
            // side is 1000. A size of 0 or less means no sampling.
            while (size > 0 && longer / (options.inSampleSize * 2) >= size) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(context, uri, options);
            if (bitmap == null) {
                return null;
            }
            // Rotating after fitting keeps the bound, because a turn of 90 or 270 swaps width and
            // height but leaves the longer side unchanged.
            return rotate(fitInside(bitmap, size), readDegrees(context, uri));
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap loadFromUri(Context context, Uri uri, int size) {
        return loadBitmap(context, uri, size);
    }

    public static Bitmap decodeUri(Context context, Uri uri, int size) {
        return loadBitmap(context, uri, size);
    }

    /**
     * Scales the bitmap to cover width x height and crops the centre, so the result is exactly
     * that size.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // The cover scale is the larger ratio. Example: 400x200 to 100x100 gives scale max(0.25,
        // 0.5) = 0.5, a 200x200 crop starting at x = 100, and a matrix scale of 0.5, so the result
        // is 100x100.
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int cropWidth = Math.min(bitmap.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(bitmap.getHeight(), Math.round(height / scale));
        Matrix matrix = new Matrix();
        matrix.setScale(width / (float) cropWidth, height / (float) cropHeight);
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2, (bitmap.getHeight() - cropHeight) / 2,
                cropWidth, cropHeight, matrix, true);
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static Bitmap fitInside(Bitmap bitmap, int size) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A size of 0 or less means no bound.
        if (size <= 0 || longer <= size) {
            return bitmap;
        }
        float scale = size / (float) longer;
        // Each side is clamped to at least 1 pixel, so a very thin picture still gives a valid
        // bitmap.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // The source is recycled only when a new bitmap was made, so the bitmap returned is never
        // one that was recycled.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    private static int readDegrees(Context context, Uri uri) {
        try {
            // File Uris read the EXIF tag straight from the path.
            if ("file".equals(uri.getScheme())) {
                return BitmapOrientation.exifToDegrees(new ExifInterface(uri.getPath())
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
            }
            // ExifInterface has no InputStream constructor before API 24, so older devices ask the
            // media store for the orientation column instead.
            if (Build.VERSION.SDK_INT < 24) {
                return BitmapOrientation.queryOrientation(context, uri);
            }
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                return BitmapOrientation.exifToDegrees(new ExifInterface(in)
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Any failure to read the orientation counts as upright.
            return 0;
        }
    }
}
