/*
 * Shows one page of stickers in a five-column grid and reports a tapped sticker to its listener.
 * Call setCategory and setListener before the view is created, because onCreateView passes
 * category and sizeParam to the adapter's loadStickers, and the click listener reads category and
 * listener later. The adapter's bitmaps are released when the fragment is destroyed.
 */
package prinetro.photogrid.photocollage.libsquare.widget.sticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

public class StickerGridFragment extends Fragment {


    public interface OnStickerSelectedListener {
        public void onStickerSelected(BMWBRes res, int page);
    }

    private GridView gridView;
    StickerGridAdapter gridAdapter;
    int category;
    private int sizeParam;
    OnStickerSelectedListener listener;

    /**
     * category is the page position given by the pager, and it is sent back to the listener as the
     * page; sValue is stored as sizeParam.
     */
    public void setCategory(int category, int sValue) {
        this.category = category;
        sizeParam = sValue;
    }

    public void setListener(OnStickerSelectedListener listener) {
        this.listener = listener;
    }

    public void releaseAdapter() {
        if (gridAdapter != null) {
            gridAdapter.clearItems();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g_, container, false);

        gridView = (GridView) view.findViewById(R.id.ie);

        gridAdapter = new StickerGridAdapter();
        gridAdapter.attachContext(getActivity());

        gridAdapter.loadStickers(category, sizeParam);
        gridView.setOnItemClickListener(new FragmentItemClickListener(this));
        gridView.setAdapter(gridAdapter);
        gridView.setNumColumns(5);
        return view;
    }

    @Override
    public void onDestroy() {
        // Frees the grid bitmaps before the superclass finishes destroying the fragment.
        releaseAdapter();
        super.onDestroy();
    }
}
