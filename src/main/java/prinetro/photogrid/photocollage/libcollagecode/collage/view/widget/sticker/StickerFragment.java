/*
 * Hosts a five-column grid showing one page of stickers. setPageRange and setStickerSelectListener
 * are set first; then onCreateView builds a StickerAdapter and loads the page. A tap reports the
 * resource together with this fragment's page index, and onDestroy releases the adapter's bitmaps.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.sticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

public class StickerFragment extends Fragment {

    private GridView gridView;

    StickerAdapter adapter;

    OnStickerSelectListener listener;

    int pageIndex;

    private int pageSize;

    /**
     * Takes effect only at the next onCreateView, where both values are passed to loadPage.
     */
    public void setPageRange(int start, int count) {
        this.pageIndex = start;
        this.pageSize = count;
    }

    public void setStickerSelectListener(OnStickerSelectListener listener) {
        this.listener = listener;
    }

    public void releaseAdapter() {
        if (adapter != null){
            adapter.clearStickers();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.du, container, false);
        gridView = (GridView) view.findViewById(R.id.ie);

        adapter = new StickerAdapter();
        // The context goes in before loadPage, because the adapter's provider and cell height
        // depend on it.
        adapter.setContext(getActivity());
        adapter.loadPage(pageIndex, pageSize);
        gridView.setOnItemClickListener(new StickerItemClickListener(this));
        gridView.setAdapter(adapter);
        gridView.setNumColumns(5);
        return view;
    }

    @Override
    public void onDestroy() {
        releaseAdapter();
        super.onDestroy();
    }

    public interface OnStickerSelectListener {
        void onStickerSelected(BMWBRes res, int position);
    }
}
