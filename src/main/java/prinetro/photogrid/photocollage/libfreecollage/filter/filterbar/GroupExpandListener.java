package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

/**
 * Listener of one filter group's ExpandableLayout, as FilterBarLayoutListener is for the last
 * group: opening loads this group's filters instead.
 */
class GroupExpandListener extends FilterBarLayoutListener {
    final int group;

    GroupExpandListener(ExpandableFilterView filterView, int group) {
        super(filterView);
        this.group = group;
    }

    @Override
    public void onExpandStart() {
        filterView.onGroupExpanded(group);
        filterView.loadGroup(group);
        filterView.previousPosition = group;
    }
}
