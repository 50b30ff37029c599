/*
 * Filter callback that SquareFilterBarListener.onCancel passes to sizeView.setFilter; both the
 * applied and the error notification are ignored.
 */
package prinetro.photogrid.photocollage.activity;

import prinetro.photogrid.photocollage.view.FilterCallback;

class FilterApplyCallback implements FilterCallback
{
    final SquareFilterBarListener owner;
    
    FilterApplyCallback(final SquareFilterBarListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onFilterApplied() {
    }
    
    @Override
    public void onFilterError(final String s) {
    }
}
