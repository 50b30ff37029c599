/*
 * Checks the square adjust bar one label at a time. For each label it finds the adjust item whose
 * selected-image asset name contains that label, builds a fresh bar and filter group, clicks that
 * item's button and moves the seek bar. It then expects a filter of the matching class to have
 * been appended to the group. A new bar and group for each row keep one row's filter from counting
 * for the next.
 */
package prinetro.photogrid.photocollage.square.adjust;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.a.a_2;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageBrightnessFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageColorAdjustFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageContrastFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageSaturationFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageVignetteFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageWarmthFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilterGroup;
import prinetro.photogrid.photocollage.view.widget.AdjustItemList;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PCPSquareAdjustBarViewTest {

    @Test
    public void eachLabelledButtonDrivesTheFilterItNames() {
        Context context = RuntimeEnvironment.getApplication();
        // Each row pairs a word from an item's asset name with the GPUImage filter class that
        // item's button must add; "exposure" maps to the colour adjust filter.
        Object[][] table = {
                {"brightness", GPUImageBrightnessFilter.class},
                {"contrast", GPUImageContrastFilter.class},
                {"saturation", GPUImageSaturationFilter.class},
                {"exposure", GPUImageColorAdjustFilter.class},
                {"temperature", GPUImageWarmthFilter.class},
                {"vignette", GPUImageVignetteFilter.class},
        };
        AdjustItemList items = new AdjustItemList(context);
        for (Object[] row : table) {
            // If several asset names match, the last one wins; if none match, the index stays -1,
            // getChildAt(-1) returns null, and the click throws.
            int index = -1;
            for (int i = 0; i < items.getCount(); i++) {
                if (((String) items.getItem(i).get("imageSelAssetFile")).contains((String) row[0])) {
                    index = i;
                }
            }
            // The group starts with one filter, so the added adjustment must land at index 1 and
            // the size must become exactly 2.
            List<GPUImageFilter> seed = new ArrayList<>();
            seed.add(new a_2(0.0f));
            GPUImageFilterGroup group = new GPUImageFilterGroup(seed);
            PCPSquareAdjustBarView bar = new PCPSquareAdjustBarView(context);
            // The bar gets fresh settings and the seeded group before any click.
            bar.setSquareAdjustParams(new AdjustSettings());
            bar.setFilterGroup(group);

            ((ViewGroup) bar.findViewById(R.id.bx)).getChildAt(index).performClick();
            ((SeekBar) bar.findViewById(R.id.y7)).setProgress(90);

            // The message names the label and the class, so a failure shows which row broke.
            assertTrue(row[0] + " drives " + row[1], group.getFilters().size() == 2
                    && ((Class<?>) row[1]).isInstance(group.getFilters().get(1)));
        }
    }
}
