/*
 * Lists filter resources from a LensResourceProvider in a horizontal list and passes the tapped
 * one to a listener. The constructor inflates the layout and loads the list at once. release later
 * drops the provider, detaches and releases the adapter, and clears the list reference.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.effect.lens.resource.LensResourceProvider;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;

public class ViewTemplateFilter extends FrameLayout implements AdapterView.OnItemClickListener {

	private BMWBHorizontalListView listView;

	public ViewTemplateFilter(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ja, this, true);

		listView = (BMWBHorizontalListView) findViewById(R.id.iy);

		loadFilters();
	}

	/**
	 * Afterwards, any tap that still arrives reports a null source because filterProvider is null.
	 * loadFilters needs listView, which is now null.
	 */
	public void release() {
		if (filterProvider != null) {
			filterProvider = null;
		}

		if (listView != null) {
			listView.setAdapter(null);
			listView = null;
		}

		if (adapter != null) {
			adapter.release();
		}

		adapter = null;
	}

	/**
	 * Fills the array in provider index order, so a list position equals the provider index used
	 * in onItemClick. A previous adapter is released before the new one takes its place.
	 */
	private void loadFilters() {
		if (filterProvider == null) {
			filterProvider = new LensResourceProvider(getContext());
		}

		int length = filterProvider.getCount();
		BMWBRes[] resources = new BMWBRes[length];
		for (int i = 0; i < length; i++) {
			resources[i] = filterProvider.getRes(i);
		}

		if (adapter != null) {
			adapter.release();
		}

		adapter = null;
		listView.setVisibility(View.VISIBLE);
		adapter = new ResourceAdapter(getContext(), resources);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private LensResourceProvider filterProvider;
	private GPUFilterType selectedFilter = null;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		BMWBRes source = null;
		if (filterProvider != null) {
			source = filterProvider.getRes(position);
		}

		if(listener != null){
			listener.onFilterSelected(source);
		}
	}

	/**
	 * Stays null until setOnTemplateFilterSeletorListener is called, so taps before that are
	 * dropped.
	 */
	private FilterSelectorListener listener;
	ResourceAdapter adapter;

	public interface FilterSelectorListener{
		void onFilterSelected(BMWBRes source);
	}

	public void setOnTemplateFilterSeletorListener(FilterSelectorListener listener){
		this.listener = listener;
	}
}
