package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

/**
 * Listener of the Classic filter group.
 */
class ClassicGroupListener extends GroupExpandListener {
    ClassicGroupListener(ExpandableFilterView filterView) {
        super(filterView, 2);
    }
}
