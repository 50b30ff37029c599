/*
 * Forwards adapter data-set notifications to the owning HorizontalListView by setting its flags,
 * signalling a data update, and asking for a redraw and a new layout pass.
 */
package prinetro.photogrid.photocollage.libsquare.view.custome;

import android.database.DataSetObserver;

import prinetro.photogrid.photocollage.view.HorizontalListView;

class HorizontalListDataObserver extends DataSetObserver {
    final HorizontalListView this_;

    HorizontalListDataObserver(HorizontalListView horizontalListView) {
        this.this_ = horizontalListView;
    }

    @Override
    public void onChanged() {
        this.this_.dataChanged = true;
        this.this_.dataNotified = false;
        this.this_.onDataSetUpdate();
        this.this_.invalidate();
        this.this_.requestLayout();
    }

    @Override
    public void onInvalidated() {
        // Unlike onChanged, invalidation leaves dataChanged alone and calls reset before the
        // redraw and layout requests.
        this.this_.dataNotified = false;
        this.this_.onDataSetUpdate();
        this.this_.reset();
        this.this_.invalidate();
        this.this_.requestLayout();
    }
}
