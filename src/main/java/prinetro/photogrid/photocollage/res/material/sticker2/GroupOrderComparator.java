/*
 * Orders categories by ascending sort number and returns 0 when two numbers are equal.
 * StickerGroupManager uses it as its TreeMap comparator, so categories that share a sort number
 * collapse into one map key.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

import prinetro.photogrid.photocollage.res.material.bean.MaterialCategory;

import java.util.Comparator;

class GroupOrderComparator implements Comparator<MaterialCategory> {
    final StickerGroupManager owner;

    GroupOrderComparator(StickerGroupManager manager) {
        owner = manager;
    }

    @Override
    public int compare(MaterialCategory cat1, MaterialCategory cat2) {
        if (cat1.getSortNum() > cat2.getSortNum()) {
            return 1;
        } else {
            // Example: sort numbers 2 and 5 give -1, 5 and 2 give 1, and 3 and 3 give 0.
            return cat1.getSortNum() >= cat2.getSortNum() ? 0 : -1;
        }
    }
}
