/*
 * Shows a horizontal list of background pictures with a close control, both found in the inflated
 * layout. The caller passes the backgrounds to setmImageBgList and then calls
 * setForeBackgroundBgGroupAdapter, which builds the list adapter from the cached array that
 * getImageBackgroundManager derives. A tap marks that entry as selected in the adapter and sends
 * the matching list element to the selection listener.
 */
package prinetro.photogrid.photocollage.libfreecollage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.background.image.BgImageRes;
import prinetro.photogrid.photocollage.editor.background.BackgroundItem;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.libfreecollage.widget.free.FreeResourceAdapter;

import java.util.List;

/**
 * Panel of the free collage listing its background pictures; a tapped one is reported to the
 * listener.
 */
public class ViewBgImageBg extends RelativeLayout implements AdapterView.OnItemClickListener {

    public interface OnBgImageSelectedListener {
        void onBgImageSelected(BgImageRes image);
    }

    private final BMWBHorizontalListView listView;
    private final View closeView;
    private List<BackgroundItem> imageBgList;
    /**
     * Array form of imageBgList, built on first request and dropped whenever the list is replaced.
     */
    private BMWBRes[] resources;
    private FreeResourceAdapter adapter;
    private OnBgImageSelectedListener listener;

    public ViewBgImageBg(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.io, this, true);
        listView = (BMWBHorizontalListView) findViewById(R.id.tw);
        closeView = findViewById(R.id.rb);
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        closeView.setOnClickListener(closeListener);
    }

    public void setOnFreeImageBg_Listener(OnBgImageSelectedListener listener) {
        this.listener = listener;
    }

    public void setmImageBgList(List<BackgroundItem> imageBgList) {
        this.imageBgList = imageBgList;
        // Clearing the cached array makes the next getImageBackgroundManager call rebuild it from
        // the new list.
        resources = null;
    }

    /** The backgrounds as list entries, in list order. */
    public BMWBRes[] getImageBackgroundManager() {
        // The array is built once per list, so later changes inside the same list object reach it
        // only after setmImageBgList is called again.
        if (resources == null && imageBgList != null) {
            resources = imageBgList.toArray(new BMWBRes[0]);
        }
        return resources;
    }

    /** Fills the list with the backgrounds. */
    public void setForeBackgroundBgGroupAdapter() {
        if (adapter != null) {
            // The previous adapter is released before a new one takes its place.
            adapter.release();
        }
        adapter = new FreeResourceAdapter(getContext(), getImageBackgroundManager());
        adapter.setItemSize(70, 70, 60);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedIndex(position);
        if (listener != null) {
            // The position indexes imageBgList directly, because the adapter's array holds the
            // same elements in the same order.
            listener.onBgImageSelected((BgImageRes) imageBgList.get(position));
        }
    }
}
