/*
 * Checks the filter pipeline against a 32 by 32 gradient source by measuring statistics of the
 * pixels before and after, not exact values. Each table row pairs a label, a filter and a Kind
 * predicate. Every filter runs once through processBitmap and once through processBitmapAsync,
 * whose callback result is awaited, and both outputs must satisfy the predicate. Further tests run
 * every preset type, where only NOFILTER may leave the picture unchanged and all outputs must
 * differ, and load tone curve files from the assets, where a missing file must leave the picture
 * as it was.
 */
package prinetro.photogrid.photocollage.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinetro.photogrid.photocollage.AppDriver;

import prinetro.photogrid.photocollage.insta.lib.filter.cpu.blur.CpuBlurFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterFactory;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.a.a_2;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageBrightnessFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageColorAdjustFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageContrastFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageFadeFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageGrainFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageHighlightShadowFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageSaturationFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageTintFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageVignetteFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageWarmthFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.effect.GPUImageGlowFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilterGroup;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.filters.ToneCurveFilter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FilterProcessorTest {
    private static final int SIZE = 32;

    /**
     * A test on the before and after pixel arrays of one filter row; both are row-major ARGB ints
     * of SIZE by SIZE.
     */
    private interface Kind {
        boolean matches(int[] before, int[] after);
    }

    /** Red rises left to right, green top to bottom; blue jumps from dark to light at the middle. */
    private static Bitmap source() {
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Red is x times 8 and green y times 8, so both run from 0 to 248; blue is 40 left
                // of column 16 and 220 from it on. Pixel 0 is thus 0,0,40, the last pixel
                // 248,248,220 and pixel 528, at 16,16, is 128,128,220.
                pixels[y * SIZE + x] = 0xFF000000 | (x * 8) << 16 | (y * 8) << 8 | (x < SIZE / 2 ? 40 : 220);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
        return bitmap;
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static int channel(int pixel, int shift) {
        // Shift 16 gives red, 8 green and 0 blue.
        return pixel >> shift & 0xFF;
    }

    private static double luma(int p) {
        // Weighted luma on 0..255; pixel 0 gives 0.114 × 40 = 4.56 and the last pixel about 244.8.
        return 0.299 * channel(p, 16) + 0.587 * channel(p, 8) + 0.114 * channel(p, 0);
    }

    /**
     * A negative shift averages luma instead of one channel; the source averages 124 in red and
     * green, 130 in blue and about 124.7 in luma.
     */
    private static double mean(int[] pixels, int shift) {
        double sum = 0;
        for (int p : pixels) {
            sum += shift < 0 ? luma(p) : channel(p, shift);
        }
        return sum / pixels.length;
    }

    /**
     * Standard deviation of luma over all pixels, used as the measure of contrast.
     */
    private static double spread(int[] pixels) {
        double m = mean(pixels, -1);
        double sum = 0;
        for (int p : pixels) {
            sum += (luma(p) - m) * (luma(p) - m);
        }
        return Math.sqrt(sum / pixels.length);
    }

    /**
     * Mean of max minus min channel per pixel, which is 0 for any grey pixel.
     */
    private static double colourfulness(int[] pixels) {
        double sum = 0;
        for (int p : pixels) {
            int r = channel(p, 16);
            int g = channel(p, 8);
            int b = channel(p, 0);
            sum += Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
        }
        return sum / pixels.length;
    }

    /**
     * Mean jump in blue across the seam between columns 15 and 16; the source gives 220 − 40 = 180
     * on every row, so the blur check needs it below 60.
     */
    private static double blueStep(int[] pixels) {
        double sum = 0;
        for (int y = 0; y < SIZE; y++) {
            sum += channel(pixels[y * SIZE + SIZE / 2], 0) - channel(pixels[y * SIZE + SIZE / 2 - 1], 0);
        }
        return sum / SIZE;
    }

    /**
     * Mean absolute change in red per pixel, which catches a hue turn even when luma barely moves.
     */
    private static double redShift(int[] before, int[] after) {
        double sum = 0;
        for (int i = 0; i < before.length; i++) {
            sum += Math.abs(channel(after[i], 16) - channel(before[i], 16));
        }
        return sum / before.length;
    }

    private static Bitmap async(GPUImageFilter filter) throws Exception {
        // A one-slot array lets the callback lambda hand the bitmap out, since a lambda cannot
        // assign a local variable.
        final Bitmap[] result = new Bitmap[1];
        FilterProcessor.processBitmapAsync(source(), filter, bitmap -> result[0] = bitmap);
        return await(result);
    }

    private static Bitmap await(Bitmap[] result) throws Exception {
        // The condition given to AppDriver.waitFor is that the callback has filled the slot, so
        // the result is read only after delivery.
        AppDriver.waitFor(() -> result[0] != null);
        return result[0];
    }

    private static GPUImageFilter group(GPUImageFilter... filters) {
        return new GPUImageFilterGroup(Arrays.asList(filters));
    }

    private static ToneCurveFilter curve(PointF... composite) {
        ToneCurveFilter filter = new ToneCurveFilter();
        filter.setRgbCompositeControlPoints(composite);
        return filter;
    }

    @Test
    public void eachFilterKindChangesTheBitmapByItsKindDirectlyAndAsync() throws Exception {
        GPUImageFilter halfBright = new GPUImageBrightnessFilter(0.2f);
        halfBright.a(0.5f);
        GPUImageGlowFilter glow = new GPUImageGlowFilter();
        glow.setIntensity(0.75f);
        // Thresholds leave room for rounding. Saturation 0 must bring colourfulness under 2.
        // Warmth must lift mean red minus mean blue from −6 to above 74. The half-intensity
        // brightness row expects luma to rise by 25, give or take 4. The shadow row needs pixel 0
        // to climb from 4.56 past 64.56 while the last pixel stays within 20 of 244.8. The two
        // group rows hold the same filters in opposite orders, so only the order decides between a
        // warm and a grey result.
        Object[][] table = {
                {"brighter", new GPUImageBrightnessFilter(0.2f), (Kind) (b, a) -> mean(a, -1) > mean(b, -1) + 40},
                {"half as bright at intensity 0.5", halfBright,
                        (Kind) (b, a) -> Math.abs(mean(a, -1) - mean(b, -1) - 25) < 4},
                {"more contrast", new GPUImageContrastFilter(1.4f), (Kind) (b, a) -> spread(a) > spread(b) * 1.2},
                {"less saturated", new GPUImageSaturationFilter(0f), (Kind) (b, a) -> colourfulness(a) < 2},
                {"warmer", new GPUImageWarmthFilter(0.2f),
                        (Kind) (b, a) -> mean(a, 16) - mean(a, 0) > mean(b, 16) - mean(b, 0) + 80},
                {"more magenta", new GPUImageTintFilter(5000f, 100f), (Kind) (b, a) -> mean(a, 8) < mean(b, 8) - 20
                        && mean(a, 16) > mean(b, 16)},
                {"faded blacks", new GPUImageFadeFilter(0.8f),
                        (Kind) (b, a) -> channel(a[0], 16) >= 50 && channel(a[0], 8) >= 50},
                {"darker corners", new GPUImageVignetteFilter(120f),
                        (Kind) (b, a) -> a[SIZE * SIZE - 1] != b[SIZE * SIZE - 1]
                                && luma(a[SIZE * SIZE - 1]) < luma(b[SIZE * SIZE - 1]) * 0.7
                                && Math.abs(luma(a[SIZE * SIZE / 2 + SIZE / 2]) - luma(b[SIZE * SIZE / 2 + SIZE / 2])) < 2},
                {"grainy", new GPUImageGrainFilter(0.3f),
                        (Kind) (b, a) -> !Arrays.equals(a, b) && Math.abs(mean(a, -1) - mean(b, -1)) < 6},
                {"lighter shadows", new GPUImageHighlightShadowFilter(1f, 1f),
                        (Kind) (b, a) -> luma(a[0]) > luma(b[0]) + 60 && Math.abs(luma(a[SIZE * SIZE - 1])
                                - luma(b[SIZE * SIZE - 1])) < 20},
                {"lighter mid tones", new GPUImageColorAdjustFilter(1f, 1f, 2f), (Kind) (b, a) -> mean(a, -1) > mean(b, -1) + 30},
                {"hue turned", new GPUImageColorAdjustFilter(1f, 1.5f, 1f),
                        (Kind) (b, a) -> redShift(b, a) > 25 && Math.abs(mean(a, -1) - mean(b, -1)) < 5},
                {"glowing", glow, (Kind) (b, a) -> mean(a, -1) > mean(b, -1) + 10},
                {"exposed a stop up", new a_2(1f), (Kind) (b, a) -> mean(a, -1) > mean(b, -1) * 1.4},
                {"unchanged at exposure 0", new a_2(0f), (Kind) (b, a) -> Arrays.equals(a, b)},
                {"a curve applied", curve(new PointF(0f, 0f), new PointF(0.5f, 0.8f), new PointF(1f, 1f)),
                        (Kind) (b, a) -> channel(a[0], 16) == 0 && channel(a[SIZE * 16 + 16], 16) > channel(b[SIZE * 16 + 16], 16) + 40},
                {"grey, then warmed", group(new GPUImageSaturationFilter(0f), new GPUImageWarmthFilter(0.2f)),
                        (Kind) (b, a) -> mean(a, 16) - mean(a, 0) > 90},
                {"warmed, then grey", group(new GPUImageWarmthFilter(0.2f), new GPUImageSaturationFilter(0f)),
                        (Kind) (b, a) -> colourfulness(a) < 2},
        };
        // Each call gets a fresh source() bitmap, so neither run sees the other's output and
        // before stays the plain gradient.
        int[] before = pixels(source());
        for (Object[] row : table) {
            Kind kind = (Kind) row[2];
            // The same filter object serves the direct and the async run, so it must give the same
            // kind of change when used a second time.
            int[] direct = pixels(FilterProcessor.processBitmap(source(), (GPUImageFilter) row[1], false));
            assertTrue(row[0] + " (direct)", kind.matches(before, direct));
            Bitmap delivered = async((GPUImageFilter) row[1]);
            assertTrue(row[0] + " (async)", delivered != null && kind.matches(before, pixels(delivered)));
        }

        // Blur radius 4 must cut the blue seam to under a third of 180; radius 0 must return
        // identical pixels.
        assertTrue("blurred", blueStep(pixels(CpuBlurFilter.blur(source(), 4, false))) < blueStep(before) / 3);
        assertArrayEquals("radius 0 keeps it", before, pixels(CpuBlurFilter.blur(source(), 0, false)));
    }

    @Test
    public void presetsAreDistinctAndNoFilterKeepsThePicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int[] before = pixels(source());
        Set<Integer> seen = new HashSet<>();
        for (GPUFilterType type : GPUFilterType.values()) {
            int[] after = pixels(FilterProcessor.processBitmap(context, source(), type));
            // Only NOFILTER may match the source exactly; every other preset must change at least
            // one pixel.
            assertEquals(type.name(), type == GPUFilterType.NOFILTER, Arrays.equals(before, after));
            // Outputs are compared through Arrays.hashCode, so each preset must give a hash no
            // earlier preset gave.
            assertTrue(type + " differs from the other presets", seen.add(Arrays.hashCode(after)));
        }

        final Bitmap[] result = new Bitmap[1];
        // The async variant taking a context is checked with the DAT_HEIBAI preset, whose result
        // must be grey.
        FilterProcessor.processBitmapAsync(context, source(), GPUFilterType.DAT_HEIBAI, bitmap -> result[0] = bitmap);
        assertTrue("black and white preset, async", colourfulness(pixels(await(result))) < 2);
    }

    @Test
    public void curveFilesOfTheAssetsAreReadAndAMissingOneKeepsThePicture() {
        Context context = RuntimeEnvironment.getApplication();
        int[] before = pixels(source());
        // Mean red minus mean blue of the source is −6; one curve file must raise it by more than
        // 10 and the other lower it by more than 10.
        double warmth = mean(before, 16) - mean(before, 0);
        int[] romance = pixels(FilterProcessor.processBitmap(source(),
                GPUFilterFactory.createFilter(context, "filter/camera_filter/6romance.acv")));
        assertTrue("romance is warmer", mean(romance, 16) - mean(romance, 0) > warmth + 10);
        int[] ice = pixels(FilterProcessor.processBitmap(source(),
                GPUFilterFactory.createFilter(context, "filter/camera_filter/15ice.acv")));
        assertTrue("ice is cooler", mean(ice, 16) - mean(ice, 0) < warmth - 10);

        // createFilter still returns a filter for a path with no asset, and processing with it
        // must leave every pixel as it was.
        GPUImageFilter missing = GPUFilterFactory.createFilter(context, "filter/none.acv");
        assertArrayEquals(before, pixels(FilterProcessor.processBitmap(source(), missing)));
    }
}
