package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

/**
 * Listener of the Sweet filter group.
 */
class SweetGroupListener extends GroupExpandListener {
    SweetGroupListener(ExpandableFilterView filterView) {
        super(filterView, 3);
    }
}
