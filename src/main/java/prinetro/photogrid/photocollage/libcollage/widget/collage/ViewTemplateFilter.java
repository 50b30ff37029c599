/*
 * Shows a horizontal strip of filter previews taken from a LensResourceAdapter, built in the
 * constructor through loadFilters. Each tap fetches the resource at the tapped position from that
 * source and forwards it, unchanged, to the registered OnFilterSelectedListener. This view keeps
 * no selection highlight, and the adapter keeps its default item sizes.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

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
	public interface OnFilterSelectedListener {
		public void onFilterSelected(BMWBRes filterRes);
	}

	public ViewTemplateFilter(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.f1, this, true);
		listView = (BMWBHorizontalListView) findViewById(R.id.iy);

		loadFilters();
	}

	private LensResourceAdapter filterResManager;
	private GPUFilterType selectedFilter = null;

	/**
	 * The source is created once with this view's context and then reused; its resources are
	 * copied in order, so list positions and getRes indexes match.
	 */
	private void loadFilters() {
		if (null == filterResManager) {
			filterResManager = new LensResourceAdapter(getContext());
		}
		final int count = filterResManager.getCount();
		BMWBRes[] infos = new BMWBRes[count];
		for (int i = 0; i < count; i++) {
			infos[i] = filterResManager.getRes(i);
		}

		// Any existing adapter is disposed before a new one is built, so a reload does not leave
		// the old one undisposed.
		if (null != adapter) {
			adapter.dispose();
		}
		adapter = null;
		listView.setVisibility(View.VISIBLE);
		adapter = new ResourceAdapter(this.getContext(), infos );
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

	}

	private OnFilterSelectedListener listener;
	ResourceAdapter adapter;
	private BMWBHorizontalListView listView;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Null is passed on if the source was never created, so the listener has to accept a null
		// resource.
		BMWBRes appliedLabelRes = null;
		if (null != filterResManager) {
			appliedLabelRes = filterResManager.getRes(position);
		}
		// Without a listener the tap has no effect here.
		if (null != listener) {
			listener.onFilterSelected(appliedLabelRes);
		}

	}

	public void setOnTemplateFilterSeletorListener(OnFilterSelectedListener b) {
		listener = b;
	}

}
