/*
 * Pushes adapter change events into the HorizontalListView by setting its flags and requesting a
 * redraw and layout. onChanged keeps the current items and marks the data as changed, while
 * onInvalidated resets the list first.
 */
package prinetro.photogrid.photocollage.view;

import android.database.DataSetObserver;

/**
 *  DataSetObserver used to capture adapter data change events.
 */

class ListDataObserver extends DataSetObserver {

    final HorizontalListView listView;

    ListDataObserver(HorizontalListView paramHLV) {
        listView = paramHLV;
    }

    @Override
    public void onChanged() {
        listView.dataChanged = true;
        listView.listenerNotified = false;
        listView.clearPressedState();
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.listenerNotified = false;
        listView.clearPressedState();
        listView.resetList();
        listView.invalidate();
        listView.requestLayout();
    }
}
