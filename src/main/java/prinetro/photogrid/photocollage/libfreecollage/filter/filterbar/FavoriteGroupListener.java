package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

/**
 * Listener of the Favorite filter group.
 */
class FavoriteGroupListener extends GroupExpandListener {
    FavoriteGroupListener(ExpandableFilterView filterView) {
        super(filterView, 0);
    }
}
