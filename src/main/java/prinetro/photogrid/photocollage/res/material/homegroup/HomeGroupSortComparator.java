/*
 * Orders home groups by sort_num, largest first, for HomeGroupCache's map.
 */
package prinetro.photogrid.photocollage.res.material.homegroup;

import prinetro.photogrid.photocollage.res.material.bean.home.PCPHomeGroup;

import java.util.Comparator;

class HomeGroupSortComparator implements Comparator<PCPHomeGroup> {
    final HomeGroupCache cache;

    HomeGroupSortComparator(HomeGroupCache cache) {
        this.cache = cache;
    }

    // Higher sort numbers come first
    @Override
    public int compare(PCPHomeGroup first, PCPHomeGroup second) {
        // Example: sort_num 5 against 3 gives -1, so 5 sorts first; equal values give 0. Using >
        // and < instead of subtraction avoids int overflow.
        if (first.getSort_num() > second.getSort_num()) {
            return -1;
        } else {
            return first.getSort_num() < second.getSort_num() ? 1 : 0;
        }
    }
}
