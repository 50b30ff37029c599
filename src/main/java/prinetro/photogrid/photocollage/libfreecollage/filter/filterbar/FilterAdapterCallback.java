/*
 * Links a FilterAdapter listener back to its owning ExpandableFilterView by keeping a reference to
 * it.
 */
package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

class FilterAdapterCallback implements FilterAdapter.FilterAdapterListener {
    final ExpandableFilterView filterView;

    FilterAdapterCallback(ExpandableFilterView expandableFilterView) {
        this.filterView=expandableFilterView;
    }
}
