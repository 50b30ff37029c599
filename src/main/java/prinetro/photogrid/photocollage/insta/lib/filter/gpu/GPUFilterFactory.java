/*
 * Turns a preset row or a curve asset into a filter ready to render. create reads the eight adjust
 * values of a GPUFilterType and adds one adjust filter for each value that differs from its
 * neutral one. It wraps them in a group that runs them in a fixed order. createFilter opens an
 * asset, feeds its stream to a ToneCurveFilter and closes the stream however the read ends.
 */
package prinetro.photogrid.photocollage.insta.lib.filter.gpu;

import android.content.Context;
import android.util.Log;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageBrightnessFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageContrastFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageFadeFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageGrainFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageSaturationFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageTintFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageVignetteFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageWarmthFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilterGroup;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.filters.ToneCurveFilter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the filters for the presets and for .acv curve files.
 */
public class GPUFilterFactory {

    /**
     * A group of the adjust filters whose preset values differ from the neutral ones.
     */
    public static GPUImageFilter create(Context context, GPUFilterType type) {
        // Only values off neutral get a filter, so NOFILTER yields an empty group, whose apply
        // loops over nothing and leaves the pixels as they are.
        List<GPUImageFilter> filters = new ArrayList<>();
        // The adding order is the order the group runs them, each on the previous one's output:
        // for ABAO, brightness 0.04 comes first, then contrast 0.95, saturation 1.1, warmth 0.05,
        // tint 20 and fade 0.95, while vignette and grain are left out.
        if (type.brightness != 0f) {
            filters.add(new GPUImageBrightnessFilter(type.brightness));
        }
        if (type.contrast != 1f) {
            filters.add(new GPUImageContrastFilter(type.contrast));
        }
        if (type.saturation != 1f) {
            filters.add(new GPUImageSaturationFilter(type.saturation));
        }
        if (type.warmth != 0f) {
            filters.add(new GPUImageWarmthFilter(type.warmth));
        }
        if (type.tint != 0f) {
            // The temperature is fixed at 5000 kelvin, which makes the tint filter's warm term
            // (5000 - 5000) / 5000 * 0.3 = 0, so only the tint moves the colours here; warmth has
            // its own filter.
            filters.add(new GPUImageTintFilter(5000f, type.tint));
        }
        if (type.fade != 1f) {
            filters.add(new GPUImageFadeFilter(type.fade));
        }
        if (type.vignette != 0f) {
            filters.add(new GPUImageVignetteFilter(type.vignette));
        }
        if (type.grain != 0f) {
            filters.add(new GPUImageGrainFilter(type.grain));
        }
        return new GPUImageFilterGroup(filters);
    }

    /**
     * A tone curve read from the .acv file at the asset path; if it can't be read the curve keeps
     * the picture.
     */
    public static GPUImageFilter createFilter(Context context, String acvPath) {
        ToneCurveFilter filter = new ToneCurveFilter();
        InputStream in = null;
        try {
            in = context.getAssets().open(acvPath);
            filter.setFromCurveFileInputStream(in);
        } catch (IOException e) {
            // A failed open or read is logged, not thrown, and the filter is still returned.
            Log.w("GPUFilterFactory", "cannot read curve " + acvPath, e);
        } finally {
            // in stays null when open itself failed, so there is then nothing to close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return filter;
    }
}
