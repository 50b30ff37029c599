/*
 * Toggles the like state of the selected filter in the open group, keeping liked filters in one
 * preference string of comma-joined id, type and like-count triples, and marking both the resource
 * and the clicked view.
 */
package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.view.View;

import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;

class FilterLikeClickListener implements View.OnClickListener {
    final ExpandableFilterView filterView;

    FilterLikeClickListener(ExpandableFilterView filterView) {
        this.filterView=filterView;
    }

    @Override
    public void onClick(View v) {
        // selectedPosition indexes the page adapter built by the latest loadGroup call.
        GpuFilteredImageRes res = (GpuFilteredImageRes) filterView.filterListAdapter.getRes(filterView.selectedPosition);
        String filterId = res.getFilterId();
        String type = res.getGpuFilterType().toString();
        String countLike = res.getLikeCount();
        String IdLoved = PrefsHelper.getString(filterView.context, "FilterLike", "IsFilterLike");
        if (filterId != null && type != null) {
            // A missing or empty string gets the first triple with no leading comma.
            if (IdLoved == null || "".equals(IdLoved)) {
                PrefsHelper.putString(filterView.context, "FilterLike", "IsFilterLike", filterId + "," + type + "," + countLike);
                res.setLiked(true);
                v.setSelected(true);
            } else {
                if (IdLoved.contains(filterId + "," + type + "," + countLike)) {
                    // The three replaces remove the triple whether it comes first, later or alone:
                    // with stored a,T,3,b,U,5 and triple a,T,3 the first replace leaves b,U,5.
                    IdLoved = IdLoved.replace(filterId + "," + type + "," + countLike + ",", "")
                            .replace("," + filterId + "," + type + "," + countLike, "")
                            .replace(filterId + "," + type + "," + countLike, "");
                    PrefsHelper.putString(filterView.context, "FilterLike", "IsFilterLike", IdLoved);
                    res.setLiked(false);
                    v.setSelected(false);
                } else {
                    // A new like is appended after a comma.
                    PrefsHelper.putString(filterView.context, "FilterLike", "IsFilterLike", IdLoved + "," + filterId + "," + type + "," + countLike);
                    res.setLiked(true);
                    v.setSelected(true);
                }
            }
            // The list redraws so items show the new like state.
            filterView.filterAdapter.notifyDataSetChanged();
        }
    }
}
