/*
 * Passes the resource at the tapped position of the bar's colour adapter, with that position, to
 * the same onBgItemClick the background list uses. The tap is dropped while the listener or the
 * colour adapter is null.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.view.View;
import android.widget.AdapterView;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

/**
 * Tells the listener the colour picked in the colour list.
 */
class ColorItemClickListener implements AdapterView.OnItemClickListener {
    final PCPSquareBgBarNewView bar;

    ColorItemClickListener(PCPSquareBgBarNewView bar) {
        this.bar = bar;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (bar.listener != null && bar.colorAdapter != null) {
            bar.listener.onBgItemClick((BMWBRes) bar.colorAdapter.getItem(position), position);
        }
    }
}
