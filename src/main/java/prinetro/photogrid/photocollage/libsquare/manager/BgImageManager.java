/*
 * Builds, at construction, the fixed list of asset-backed background images for one bgType and
 * serves it by index; the list does not change afterwards.
 */
package prinetro.photogrid.photocollage.libsquare.manager;

import android.content.Context;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The background pictures of one set of the background bar: 65281 the tiled patterns, 65282 the
 * photos, 65283 the test patterns; other sets are empty.
 */
public class BgImageManager implements BMWBResProvider {
    private final List<BMWBRes> resources = new ArrayList<>();

    public BgImageManager(Context context, int bgType) {
        // Eighteen entries named basic_main_1 to basic_main_18; for i = 3 the icon is
        // bg/basic/basic_icon_3.png and the image is bg/basic/basic_main_3.png. All of them use
        // fit type TITLE, while the photos below use SCALE.
        if (bgType == 65281) {
            for (int i = 1; i <= 18; i++) {
                add(context, "basic_main_" + i, "bg/basic/basic_icon_" + i + ".png", "bg/basic/basic_main_" + i + ".png",
                        BMWBImageRes.FitType.TITLE);
            }
        } else if (bgType == 65282) {
            // Icons and images are separate files here, and some are in different formats.
            add(context, "basic_1", "bg/basic/basic_1_i.png", "bg/basic/basic_1.jpg", BMWBImageRes.FitType.SCALE);
            add(context, "basic_2", "bg/basic/basic_2_i.jpg", "bg/basic/basic_2.jpg", BMWBImageRes.FitType.SCALE);
            add(context, "basic_3", "bg/basic/basic_3_i.jpg", "bg/basic/basic_3.jpg", BMWBImageRes.FitType.SCALE);
        } else if (bgType == 65283) {
            // The same file serves as both icon and image.
            add(context, "fb11", "bg/test/fb11.png", "bg/test/fb11.png", BMWBImageRes.FitType.TITLE);
            add(context, "fb45", "bg/test/fb45.png", "bg/test/fb45.png", BMWBImageRes.FitType.TITLE);
        }
    }

    /**
     * Every entry loads its icon and image from the app's assets (location type ASSERT) and keeps
     * the given context.
     */
    private void add(Context context, String name, String icon, String image, BMWBImageRes.FitType fitType) {
        BMWBImageRes res = new BMWBImageRes();
        res.setContext(context);
        res.setName(name);
        res.setIconFileName(icon);
        res.setIconType(BMWBRes.LocationType.ASSERT);
        res.setImageFileName(image);
        res.setImageType(BMWBRes.LocationType.ASSERT);
        res.setScaleType(fitType);
        resources.add(res);
    }

    @Override
    public int getCount() {
        // Returns 0 for any bgType other than the three listed.
        return resources.size();
    }

    @Override
    public BMWBRes getRes(int index) {
        // An index outside 0..getCount()-1 throws IndexOutOfBoundsException.
        return resources.get(index);
    }
}
