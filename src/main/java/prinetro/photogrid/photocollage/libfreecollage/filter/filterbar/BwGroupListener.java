package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

/**
 * Listener of the B&W filter group.
 */
class BwGroupListener extends GroupExpandListener {
    BwGroupListener(ExpandableFilterView filterView) {
        super(filterView, 7);
    }
}
