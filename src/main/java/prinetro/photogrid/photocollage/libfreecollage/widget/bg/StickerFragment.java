/*
 * Builds a five-column grid for one page of a background group. It takes up to ten backgrounds
 * from the list of the group chosen by mode, starting at the page's first index. setPageInfo must
 * be called before the view is created, since onCreateView reads page and mode. A tap reports the
 * tapped background together with this page number.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.bg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import prinetro.photogrid.photocollage.base.common.material.model.cache.ProjectCache;
import prinetro.photogrid.photocollage.insta.lib.onlinestore.activity.StoreResourceType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;

/**
 * One page, ten items, of a background group in a grid; a tap is reported with the page.
 */
public class StickerFragment extends Fragment implements AdapterView.OnItemClickListener {

    public interface StickerSelectListener {
        void onStickerSelected(BMWBRes res, int page);
    }

    /**
     * Ten entries in a five-column grid make at most two rows per page.
     */
    private static final int PAGE_SIZE = 10;
    private int page;
    private int mode;
    private StickerSelectListener listener;
    private ResourceAdapter adapter;

    public void setPageInfo(int page, int mode) {
        this.page = page;
        this.mode = mode;
    }

    public void setSelectListener(StickerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BgResourceList list = new BgResourceList(getActivity(), mode, ProjectCache.getMaterials(StoreResourceType.BACKGROUND));
        int start = page * PAGE_SIZE;
        // With 23 backgrounds, page 2 starts at 20 and takes min(10, 3) = 3 entries, while page 3
        // starts at 30 and is clamped to 0, giving an empty grid.
        int count = Math.max(0, Math.min(PAGE_SIZE, list.getCount() - start));
        BMWBRes[] resources = new BMWBRes[count];
        for (int i = 0; i < count; i++) {
            resources[i] = list.getRes(start + i);
        }
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(5);
        adapter = new ResourceAdapter(getActivity(), resources);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        return grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            // The page is sent with the item, so the overall index is page * 10 + position.
            listener.onStickerSelected(adapter.getItem(position), page);
        }
    }

    /** Frees the pictures of the page. */
    public void release() {
        if (adapter != null) {
            adapter.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // The page's pictures are freed before the fragment itself is destroyed.
        release();
        super.onDestroy();
    }
}
