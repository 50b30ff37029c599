/*
 * Orders material categories by sortNum, smallest first, the reverse of HomeGroupSortComparator.
 */
package prinetro.photogrid.photocollage.res.material.makeup;

import prinetro.photogrid.photocollage.res.material.bean.MaterialCategory;

import java.util.Comparator;

class MaterialSortComparator implements Comparator<MaterialCategory> {
    final StickerGroupCache cache;

    MaterialSortComparator(StickerGroupCache cache) {
        this.cache = cache;
    }

    @Override
    public int compare(MaterialCategory first, MaterialCategory second) {
        // Example: 2 against 7 gives -1, so 2 comes first. Equal values give 0, which
        // StickerGroupCache's TreeMap treats as the same key.
        if (first.getSortNum() > second.getSortNum()) {
            return 1;
        } else {
            return first.getSortNum() < second.getSortNum() ? -1 : 0;
        }
    }
}
