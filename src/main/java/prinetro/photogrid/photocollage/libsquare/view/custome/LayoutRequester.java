/*
 * Runnable that asks the owning HorizontalListView for a new layout pass, so the request can be
 * run later, for example from a Handler.
 */
package prinetro.photogrid.photocollage.libsquare.view.custome;

import prinetro.photogrid.photocollage.view.HorizontalListView;

class LayoutRequester implements Runnable {
    final HorizontalListView this_;

    LayoutRequester(HorizontalListView horizontalListView) {
        this.this_ = horizontalListView;
    }

    @Override
    public void run() {
        this.this_.requestLayout();
    }
}
