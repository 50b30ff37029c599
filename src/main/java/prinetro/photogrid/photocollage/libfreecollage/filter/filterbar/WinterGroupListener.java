package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

/**
 * Listener of the Winter filter group.
 */
class WinterGroupListener extends GroupExpandListener {
    WinterGroupListener(ExpandableFilterView filterView) {
        super(filterView, 1);
    }
}
