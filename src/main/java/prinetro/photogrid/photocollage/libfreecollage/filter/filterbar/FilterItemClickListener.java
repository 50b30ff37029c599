package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.view.View;
import android.widget.AdapterView;

import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;

/**
 * A tapped filter of an open group: it becomes the selected one, the like button shows whether it
 * is among the liked filters, and the listener gets it.
 */
class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final ExpandableFilterView filterView;
    final int group;
    final String liked;

    FilterItemClickListener(ExpandableFilterView filterView, int group, String liked) {
        this.filterView = filterView;
        this.group = group;
        this.liked = liked;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        filterView.selectedPosition = index;
        GpuFilteredImageRes res = (GpuFilteredImageRes) filterView.filterListAdapter.getRes(index);
        filterView.collapseView.setVisibility(View.VISIBLE);
        filterView.collapseView.setSelected(liked != null && res.getFilterId() != null && liked.contains(res.getFilterId()));
        if (filterView.filterListener != null) {
            filterView.filterListener.onFilterSelected(res, group, index, res.getName());
        }
    }
}
