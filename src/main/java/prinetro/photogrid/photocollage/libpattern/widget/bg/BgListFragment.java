/*
 * Builds a six-column grid for one page of backgrounds of a given type, taking its entries from a
 * BgPageProvider. setPageData must come before the view is created. A tap reports the background
 * and its position within this page only.
 */
package prinetro.photogrid.photocollage.libpattern.widget.bg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;

/**
 * One page of backgrounds in a grid; a tap reports the background and its place on the page.
 */
public class BgListFragment extends Fragment implements AdapterView.OnItemClickListener {

    public interface OnResItemClickListener {
        void onResItemClick(BMWBRes res, int position);
    }

    private int page;
    private int type;
    private OnResItemClickListener listener;
    private ResourceAdapter adapter;

    /**
     * onCreateView reads these values, so they must be set first.
     */
    public void setPageData(int page, int type) {
        this.page = page;
        this.type = type;
    }

    public void setOnResItemClickListener(OnResItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(getActivity());
        // Six columns hold a twelve-entry page in two rows.
        grid.setNumColumns(6);
        // A new provider, and so a new background list, is built each time the view is created.
        adapter = new ResourceAdapter(getActivity(), new BgPageProvider(getActivity(), type).getPage(page));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        return grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            // The position counts from this page's start; the overall index is page * 12 +
            // position.
            listener.onResItemClick(adapter.getItem(position), position);
        }
    }

    public void releaseResources() {
        if (adapter != null) {
            adapter.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // The adapter's pictures are freed before the fragment is destroyed.
        releaseResources();
        super.onDestroy();
    }
}
