package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

/**
 * Listener of the Movie filter group.
 */
class MovieGroupListener extends GroupExpandListener {
    MovieGroupListener(ExpandableFilterView filterView) {
        super(filterView, 5);
    }
}
