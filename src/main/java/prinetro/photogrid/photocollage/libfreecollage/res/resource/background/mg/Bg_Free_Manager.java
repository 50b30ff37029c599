/*
 * Fills its list once, in the constructor, and getBackgrounds returns that same list on every
 * call. The first entry has only an icon and no image file. Each later entry names both an icon
 * and a full image in the assets basic folder and is set to tile. With a count of 1 or less, only
 * the first entry exists.
 */
package prinetro.photogrid.photocollage.libfreecollage.res.resource.background.mg;

import android.content.Context;

import prinetro.photogrid.photocollage.background.image.BgImageRes;
import prinetro.photogrid.photocollage.editor.background.BackgroundItem;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The background pictures of the free collage: first a plain white one, then the tiled basic
 * patterns, count in all.
 */
public class Bg_Free_Manager {
    private final List<BackgroundItem> backgrounds = new ArrayList<>();

    public Bg_Free_Manager(Context context, int count) {
        BgImageRes none = new BgImageRes();
        none.setContext(context);
        none.setName("none");
        none.setIconFileName("bg/total/none.png");
        none.setIconType(BMWBRes.LocationType.ASSERT);
        backgrounds.add(none);
        // Starting at 1 follows the first entry, so a count of 4 adds basic_main_1 to basic_main_3
        // and gives four entries in all.
        for (int i = 1; i < count; i++) {
            BgImageRes res = new BgImageRes();
            res.setContext(context);
            res.setName("basic_main_" + i);
            res.setIconFileName("bg/basic/basic_icon_" + i + ".png");
            res.setIconType(BMWBRes.LocationType.ASSERT);
            res.setImageFileName("bg/basic/basic_main_" + i + ".png");
            res.setImageType(BMWBRes.LocationType.ASSERT);
            res.setFitType(BMWBImageRes.FitType.TITLE);
            backgrounds.add(res);
        }
    }

    public List<BackgroundItem> getBackgrounds() {
        // This is the live list, not a copy, so any change a caller makes shows in later calls.
        return backgrounds;
    }
}
