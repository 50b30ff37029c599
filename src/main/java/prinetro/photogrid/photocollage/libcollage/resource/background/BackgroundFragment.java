/*
 * Shows one page of background choices as a six-column grid and reports taps to a listener. The
 * owner calls setPageAndType and setOnBackgroundSelectedListener before the view is built.
 * onCreateView then fills a fresh BackgroundGridAdapter with that page, and onDestroy frees its
 * bitmaps. BackgroundItemClickListener reads the package-private fields when an item is tapped.
 */
package prinetro.photogrid.photocollage.libcollage.resource.background;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

public class BackgroundFragment extends Fragment {

    int page;
    private int type;
    BackgroundGridAdapter adapter;

    OnBackgroundSelectedListener listener;

    private GridView grid;

    /**
     * Must run before onCreateView, which reads both values to choose the resource list and its
     * twelve-item slice.
     */
    public void setPageAndType(int page, int type) {
        this.page = page;
        this.type = type;
    }

    public void setOnBackgroundSelectedListener(OnBackgroundSelectedListener l) {
        listener = l;
    }

    public void releaseAdapter() {
        if (adapter != null)
            adapter.recycleAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View check = inflater.inflate(R.layout.ef, container, false);
        grid = (GridView) check.findViewById(R.id.ie);

        adapter = new BackgroundGridAdapter();
        adapter.setContext(getActivity());
        adapter.appendPage(page, type);

        grid.setOnItemClickListener(new BackgroundItemClickListener(this));
        grid.setAdapter(adapter);

        // Six columns matches the divisor the adapter uses when it sizes color and gradient
        // swatches.
        grid.setNumColumns(6);
        return check;
    }

    @Override
    public void onDestroy() {
        releaseAdapter();
        super.onDestroy();
    }


    public interface OnBackgroundSelectedListener {
        void onBackgroundSelected(BMWBRes res, int page);
    }
}
