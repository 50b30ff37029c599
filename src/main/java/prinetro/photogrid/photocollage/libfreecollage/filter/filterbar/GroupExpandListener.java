package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.view.View;

/**
 * Listener of one filter group's ExpandableLayout, as FilterBarLayoutListener is for the last
 * group: opening loads the group's filters, closing hides the like button.
 */
class GroupExpandListener implements ExpandableLayout.ExpandableLayoutListener {
    final ExpandableFilterView filterView;
    final int group;

    GroupExpandListener(ExpandableFilterView filterView, int group) {
        this.filterView = filterView;
        this.group = group;
    }

    @Override
    public void onExpandStart() {
        filterView.onGroupExpanded(group);
        filterView.loadGroup(group);
        filterView.previousPosition = group;
    }

    @Override
    public void onExpandEnd() {
        filterView.refreshFilters();
    }

    @Override
    public void onCollapsed() {
        filterView.collapseView.setVisibility(View.INVISIBLE);
        filterView.itemCount = 0;
    }

    @Override
    public void onExpandUpdate() {
        filterView.scrollToGroup();
    }
}
