/*
 * Passes the resource at the tapped position of the bar's background adapter, together with that
 * position, to the bar's listener. The tap is dropped while either the listener or the adapter is
 * null.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.view.View;
import android.widget.AdapterView;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

/**
 * Tells the listener the background picked in the background list.
 */
class BgItemClickListener implements AdapterView.OnItemClickListener {
    final PCPSquareBgBarNewView bar;

    BgItemClickListener(PCPSquareBgBarNewView bar) {
        this.bar = bar;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (bar.listener != null && bar.bgAdapter != null) {
            bar.listener.onBgItemClick((BMWBRes) bar.bgAdapter.getItem(position), position);
        }
    }
}
