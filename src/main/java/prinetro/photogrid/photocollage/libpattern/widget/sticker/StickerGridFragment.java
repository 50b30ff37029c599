/*
 * Shows one page of a sticker group in a six-column grid. onCreateView builds a fresh
 * StickerGridAdapter, loads the page whose number is held in category for the group held in type,
 * and routes item clicks through StickerItemClickListener to the listener. The adapter's bitmaps
 * are released in onDestroy.
 */
package prinetro.photogrid.photocollage.libpattern.widget.sticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

/**
 * 贴纸选择列表
 */


public class StickerGridFragment extends Fragment {

    private GridView gridView;

    StickerGridAdapter adapter;

    OnStickerSelectedListener listener;

    /**
     * Holds the page index, as StickerPagerAdapter passes its page position as the first
     * setCategory argument.
     */
    int category;

    private int type;

    /**
     * Must be called before the view is created, since onCreateView reads both values.
     */
    public void setCategory(int category, int type) {
        this.category = category;
        this.type=type;
    }

    public void setListener(OnStickerSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnStickerSelectedListener {
        public void onSelected(BMWBRes res, int category);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.h9, container,
                false);

        gridView = (GridView) view.findViewById(R.id.ie);
        adapter = new StickerGridAdapter();
        adapter.setContext(getActivity());
        // Loads page category of group type; e.g. pager position 1 in the food group shows food
        // stickers 12 to 23.
        adapter.loadPage(category,type);

        gridView.setOnItemClickListener(new StickerItemClickListener(this));

        gridView.setAdapter(adapter);
        gridView.setNumColumns(6);
        return view;
    }

    /**
     * Safe to call before onCreateView, since the adapter is then still null.
     */
    public void clearItems() {
        if (adapter != null) {
            adapter.releaseAll();
        }
    }

    @Override
    public void onDestroy() {
        clearItems();
        super.onDestroy();
    }

}
