package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.view.View;

/**
 * Listener for the last filter group's ExpandableLayout. It refers back to the filter view upon the different steps in the transitions
 *
 */
class FilterBarLayoutListener implements ExpandableLayout.ExpandableLayoutListener {

    final ExpandableFilterView filterView;

    /**
     * Creates a listener for the last filter group
     *
     * @param filterBarView the view that owns the group
     */
    FilterBarLayoutListener(ExpandableFilterView filterBarView) {
        this.filterView = filterBarView;
    }

    @Override
    public void onExpandStart() {
        // The order matters. onGroupExpanded runs first so its scroll uses the previous group's
        // itemCount, then index 9 (the last group) is loaded, and previousPosition is updated
        // last.
        filterView.onGroupExpanded(9);
        filterView.loadGroup(9);
        filterView.previousPosition = 9;
    }

    @Override
    public void onExpandEnd() {
        filterView.refreshFilters();
    }

    @Override
    public void onCollapsed() {
        filterView.collapseView.setVisibility(View.INVISIBLE);
        // This makes the next onGroupExpanded scroll back by zero.
        filterView.itemCount = 0;
    }

    @Override
    public void onExpandUpdate() {
        // Called throughout the expand animation, so the scroll follows the group as it opens.
        filterView.scrollToGroup();
    }
}
