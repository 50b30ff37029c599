/*
 * Shows background image choices from a BMWBResProvider in a horizontal list and reports picks to
 * an OnTemplateImageBgSelectorListener. setBgImageManager stores the provider and rebuilds the
 * list at once: every resource is copied into an array, a new ResourceAdapter wraps it, and this
 * view becomes the list's item click handler. A tap marks the row selected and passes the
 * provider's resource for that position, or null if no provider is set, to the listener. The clear
 * button sends onBgCleared through its own click listener.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;

public class ViewTemplateImageBg extends FrameLayout implements AdapterView.OnItemClickListener {
	private BMWBResProvider								bgImageManager;
	private BMWBHorizontalListView						listView;
	ResourceAdapter										adapter;
	OnTemplateImageBgSelectorListener					selectorListener;
	private View										clearButton;

	public ViewTemplateImageBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.f4, this, true);
		listView = findViewById(R.id.mc);
		clearButton = findViewById(R.id.qc);
		clearButton.setOnClickListener(new ViewTemplateImageBgClickListener(this));
	}

	private void refreshBgList() {

		// Snapshot the provider's items up front; for a count of 3 the array holds getRes(0) to
		// getRes(2), so later changes in the provider appear only after another setBgImageManager
		// call.
		int count = bgImageManager.getCount();
		BMWBRes[] imageSources = new BMWBRes[count];
		for (int i = 0; i < count; i++) {
			imageSources[i] = bgImageManager.getRes(i);
		}

		// release the previous adapter before replacing it
		if (adapter != null) {
			adapter.dispose();
		}
		adapter = null;
		listView.setVisibility(VISIBLE);
		adapter = new ResourceAdapter(getContext(), imageSources);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.setSelectedPosition(position);

		BMWBRes res = null;
		// Without a provider the listener still hears about the tap, but with a null resource.
		if (bgImageManager != null)
			res = bgImageManager.getRes(position);

		if (selectorListener != null) {
			selectorListener.onBgSelected(res);
		}
	}

	public void setBgImageManager(BMWBResProvider imageManager) {

		bgImageManager = imageManager;
		refreshBgList();

	}

	public void setOnTemplateImageBgSeletorListener(OnTemplateImageBgSelectorListener l) {
		selectorListener = l;
	}

	public interface OnTemplateImageBgSelectorListener {
		void onBgSelected(BMWBRes imageSource);

		void onBgCleared();

	}
}
