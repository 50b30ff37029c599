/*
 * Turns a grid tap into the fragment's selection callback, passing the tapped resource and the
 * fragment's page index rather than the tapped position.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.sticker;

import android.view.View;
import android.widget.AdapterView;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

class StickerItemClickListener implements AdapterView.OnItemClickListener {

    final StickerFragment fragment;

    StickerItemClickListener(StickerFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the adapter through the fragment's field, so the fragment's view must already have
        // been created.
        BMWBRes res = (BMWBRes)fragment.adapter.getItem(i);
        if(fragment.listener != null) {
            fragment.listener.onStickerSelected(res, fragment.pageIndex);
        }
    }
}
