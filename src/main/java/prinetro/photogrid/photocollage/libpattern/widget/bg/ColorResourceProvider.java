/*
 * Colour provider backed by a static list shared by every instance; getRes wraps the colour at an
 * index in a new BMWBColorRes with no context or name set.
 */
package prinetro.photogrid.photocollage.libpattern.widget.bg;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBColorRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.util.ArrayList;
import java.util.List;

public class ColorResourceProvider implements BMWBResProvider {

    private static List<Integer> cachedColors = new ArrayList<Integer>();

    public static int getColorAt(int pos) {
        if (cachedColors.size() > pos) {
            return cachedColors.get(pos);
        }
        // Any pos at or past the end, such as 0 on an empty list, returns 3 instead of throwing; a
        // negative pos still reaches List.get and throws.
        return 3;
    }

    @Override
    public int getCount() {
        return cachedColors.size();
    }

    @Override
    public BMWBRes getRes(int index) {
        BMWBColorRes res = new BMWBColorRes();
        res.setColorId(getColorAt(index));
        return res;
    }
}
