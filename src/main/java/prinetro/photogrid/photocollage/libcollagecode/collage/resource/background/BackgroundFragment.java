/*
 * Builds a six-column grid of backgrounds for one group mode and reports a tapped background with
 * the page number it was given. init must run before the view is created, since onCreateView reads
 * mode and the listener reads page. The adapter's pictures are freed by release, which onDestroy
 * also calls.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.resource.background;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.background.BackgroundListAdapter;

/**
 * One page of a background group: its backgrounds in a grid; a tap is reported with the page.
 */
public class BackgroundFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * The second argument receives the fragment's page number, not the grid position of the tapped
     * item.
     */
    public interface OnResourceClickListener {
        void onResourceClick(BMWBRes res, int position);
    }

    private int page;
    private int mode;
    private OnResourceClickListener listener;
    private BackgroundListAdapter adapter;

    public void init(int page, int mode) {
        this.page = page;
        this.mode = mode;
    }

    public void setListener(OnResourceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The grid is built in code, with no layout file, and each new view gets a new adapter.
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(6);
        adapter = new BackgroundListAdapter(getActivity(), mode);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        return grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            // The adapter's item is cast to BMWBRes, so the adapter must hold BMWBRes items.
            listener.onResourceClick((BMWBRes) adapter.getItem(position), page);
        }
    }

    /** Frees the pictures of the page. */
    public void release() {
        if (adapter != null) {
            adapter.recycleAll();
        }
    }

    @Override
    public void onDestroy() {
        // Frees the pictures before the fragment finishes its own teardown.
        release();
        super.onDestroy();
    }
}
