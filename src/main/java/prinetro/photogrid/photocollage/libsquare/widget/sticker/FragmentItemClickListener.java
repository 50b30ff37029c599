/*
 * Turns a grid item tap into a sticker selection. It looks up the tapped position in the owning
 * fragment's adapter and passes that resource, with the fragment's category, to the fragment's
 * listener if one is set.
 */
package prinetro.photogrid.photocollage.libsquare.widget.sticker;

import android.view.View;
import android.widget.AdapterView;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

@SuppressWarnings("unchecked")
class FragmentItemClickListener implements AdapterView.OnItemClickListener {

    final StickerGridFragment owner;

    FragmentItemClickListener(StickerGridFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Object item = owner.gridAdapter.getItem(position);
        BMWBRes res = (BMWBRes) item;

        if (owner.listener != null) {
            owner.listener.onStickerSelected(res, owner.category);
        }
    }
}
