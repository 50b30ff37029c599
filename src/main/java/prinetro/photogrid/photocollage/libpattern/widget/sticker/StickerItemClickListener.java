/*
 * Handles taps in a sticker grid page: it looks up the tapped resource in the fragment's adapter
 * and passes it to the fragment's listener.
 */
package prinetro.photogrid.photocollage.libpattern.widget.sticker;

import android.view.View;
import android.widget.AdapterView;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

/**
 * 贴纸选择项点击时，回调选中的对象
 */

class StickerItemClickListener implements AdapterView.OnItemClickListener {

    final StickerGridFragment fragment;

    StickerItemClickListener(StickerGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        StickerGridAdapter adapter = fragment.adapter;
        BMWBRes asset = (BMWBRes)adapter.getItem(position);
        if (fragment.listener != null) {
            // The fragment's category field carries the page index, and it is passed as the second
            // argument.
            fragment.listener.onSelected(asset, fragment.category);
        }
    }
}
