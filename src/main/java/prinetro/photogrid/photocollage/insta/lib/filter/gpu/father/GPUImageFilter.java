package prinetro.photogrid.photocollage.insta.lib.filter.gpu.father;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * A filter computed on the CPU from the bitmap's pixels. This base leaves the picture as it is;
 * each subclass changes the pixels in apply.
 */
public class GPUImageFilter implements Cloneable {
    private float intensity = 1.0f;

    /**
     * Sets how much of the filtered picture shows over the original, from 0 (none) to 1 (all).
     */
    public void a(float intensity) {
        this.intensity = intensity;
    }

    /**
     * Returns a new bitmap with the filter applied; the source is left as it is.
     */
    public Bitmap render(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        process(pixels, width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Applies the filter to the ARGB pixels in place, mixed with the original by the intensity.
     */
    public void process(int[] pixels, int width, int height) {
        if (intensity <= 0.0f) {
            return;
        }
        int[] original = intensity < 1.0f ? pixels.clone() : null;
        apply(pixels, width, height);
        if (original != null) {
            for (int i = 0; i < pixels.length; i++) {
                int o = original[i];
                int p = pixels[i];
                pixels[i] = (p & 0xFF000000)
                        | mix(o >> 16 & 0xFF, p >> 16 & 0xFF) << 16
                        | mix(o >> 8 & 0xFF, p >> 8 & 0xFF) << 8
                        | mix(o & 0xFF, p & 0xFF);
            }
        }
    }

    private int mix(int from, int to) {
        return Math.round(from + (to - from) * intensity);
    }

    protected void apply(int[] pixels, int width, int height) {
    }

    /** A filter of the same kind and settings, whose settings change apart from this one's. */
    public GPUImageFilter copy() {
        try {
            return (GPUImageFilter) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Drops what the filter has computed for rendering; it is computed again if the filter is used
     * once more.
     */
    public void destroy() {
    }

    protected static int clamp(float value) {
        return value < 0.0f ? 0 : value > 255.0f ? 255 : Math.round(value);
    }

    /**
     * Maps each colour channel through its 256-entry table; alpha is kept.
     */
    protected static void applyTables(int[] pixels, int[] red, int[] green, int[] blue) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000) | red[p >> 16 & 0xFF] << 16 | green[p >> 8 & 0xFF] << 8 | blue[p & 0xFF];
        }
    }

    protected static void applyTable(int[] pixels, int[] table) {
        applyTables(pixels, table, table, table);
    }

    /**
     * Transforms the colour of each pixel by the matrix, as a ColorMatrixColorFilter would; alpha is
     * kept.
     */
    protected static void applyMatrix(int[] pixels, ColorMatrix matrix) {
        float[] m = matrix.getArray();
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = p >> 16 & 0xFF;
            int g = p >> 8 & 0xFF;
            int b = p & 0xFF;
            pixels[i] = (p & 0xFF000000)
                    | clamp(m[0] * r + m[1] * g + m[2] * b + m[4]) << 16
                    | clamp(m[5] * r + m[6] * g + m[7] * b + m[9]) << 8
                    | clamp(m[10] * r + m[11] * g + m[12] * b + m[14]);
        }
    }

    protected static float luminance(int pixel) {
        return (0.299f * (pixel >> 16 & 0xFF) + 0.587f * (pixel >> 8 & 0xFF) + 0.114f * (pixel & 0xFF)) / 255.0f;
    }
}
