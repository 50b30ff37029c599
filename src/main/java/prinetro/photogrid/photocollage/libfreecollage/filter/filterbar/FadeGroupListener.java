package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

/**
 * Listener of the Fade filter group.
 */
class FadeGroupListener extends GroupExpandListener {
    FadeGroupListener(ExpandableFilterView filterView) {
        super(filterView, 6);
    }
}
