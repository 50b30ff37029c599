/*
 * Builds one colour resource per entry of COLORS in the constructor and serves them by index as a
 * resource provider, so the count is the length of COLORS.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.resource.background;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBColorRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain colour backgrounds, white and black first, by colour resource.
 */
public class BackgroundResourceManager implements BMWBResProvider {
    private static final int[] COLORS = {R.color.o5, R.color.ct, R.color.dd, R.color.dy, R.color.dz, R.color.e0,
            R.color.e1, R.color.e2, R.color.e3, R.color.e4};
    private final List<BMWBRes> resources = new ArrayList<>();

    public BackgroundResourceManager() {
        for (int i = 0; i < COLORS.length; i++) {
            BMWBColorRes res = new BMWBColorRes();
            // Names run color0 to color9, following the array order.
            res.setName("color" + i);
            // The colour resource id is stored, not a resolved colour value.
            res.setColorId(COLORS[i]);
            resources.add(res);
        }
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    @Override
    public BMWBRes getRes(int index) {
        // index must lie in 0..getCount()-1, or the list throws IndexOutOfBoundsException.
        return resources.get(index);
    }
}
