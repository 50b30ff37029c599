package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

/**
 * Listener of the Lomo filter group.
 */
class LomoGroupListener extends GroupExpandListener {
    LomoGroupListener(ExpandableFilterView filterView) {
        super(filterView, 4);
    }
}
