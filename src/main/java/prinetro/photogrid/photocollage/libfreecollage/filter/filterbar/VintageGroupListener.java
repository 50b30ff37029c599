package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

/**
 * Listener of the Vintage filter group.
 */
class VintageGroupListener extends GroupExpandListener {
    VintageGroupListener(ExpandableFilterView filterView) {
        super(filterView, 8);
    }
}
