/*
 * Lists the filter resources from a LensResourceAdapter in a horizontal list and hands the tapped
 * one to an OnTemplateFilterSelectorListener. The constructor inflates the layout and loads the
 * list once. onItemClick looks the tapped position up in the same source to get the resource it
 * reports.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.filter.lens.LensResourceAdapter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;

public class ViewTemplateFilter extends FrameLayout implements AdapterView.OnItemClickListener {
    private LensResourceAdapter filterSource;
    private OnTemplateFilterSelectorListener listener;
    private GPUFilterType selectedFilterType = null;
    ResourceAdapter adapter;
    private BMWBHorizontalListView listView;

    public static interface OnTemplateFilterSelectorListener {
        void onFilterSelected(BMWBRes bMWBRes);
    }

    public ViewTemplateFilter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.e_, this, true);
        this.listView = (BMWBHorizontalListView) findViewById(R.id.iy);
        loadFilters();
    }

    /**
     * Snapshots every filter resource in source order, so list position i matches getRes(i). The
     * source is built on first call and reused after that; no item size is set, so the
     * ResourceAdapter keeps its own default.
     */
    private void loadFilters() {
        if (this.filterSource == null) {
            this.filterSource = new LensResourceAdapter(getContext());
        }
        int resourceCount = this.filterSource.getCount();
        BMWBRes[] resources = new BMWBRes[resourceCount];
        for (int i = 0; i < resourceCount; i++) {
            resources[i] = this.filterSource.getRes(i);
        }
        // The previous adapter, if any, is disposed before a new one takes its place on reload.
        if (this.adapter != null) {
            this.adapter.dispose();
        }
        this.adapter = null;
        this.listView.setVisibility(View.VISIBLE);
        this.adapter = new ResourceAdapter(getContext(), resources);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position goes straight back to the filter source; the value stays null only if the
        // source is missing, which cannot happen after construction. No listener means the tap is
        // ignored.
        BMWBRes selectedRes = null;
        if (this.filterSource != null) {
            selectedRes = this.filterSource.getRes(position);
        }
        if (this.listener != null) {
            this.listener.onFilterSelected(selectedRes);
        }
    }

    public void setOnTemplateFilterSeletorListener(OnTemplateFilterSelectorListener listener) {
        this.listener = listener;
    }
}
