/*
 * Turns a grid tap into a background choice. It reads the fragment's adapter and listener at tap
 * time and passes on the tapped resource with the fragment's page number. If no listener is set,
 * the tap is ignored.
 */
package prinetro.photogrid.photocollage.libcollage.resource.background;

import android.view.View;
import android.widget.AdapterView;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

class BackgroundItemClickListener implements AdapterView.OnItemClickListener {

    final BackgroundFragment fragment;

    BackgroundItemClickListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BMWBRes res = (BMWBRes) fragment.adapter.getItem(position);
        if (fragment.listener != null) {
            fragment.listener.onBackgroundSelected(res, fragment.page);
        }
    }
}
