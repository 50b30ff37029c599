/*
 * Shows a horizontal list of background images supplied by the caller and reports the tapped one.
 * Nothing is loaded in the constructor: the list stays empty until setBgImageManager hands over a
 * provider and loads it. A later call releases and replaces the adapter, and taps map their
 * position back to the same provider index.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.collage;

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
	
	private BMWBHorizontalListView listView;
	private View closeView;

	public ViewTemplateImageBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.jc, this, true);
        
        listView = (BMWBHorizontalListView) findViewById(R.id.mc);
        
        closeView = findViewById(R.id.qc);
        closeView.setOnClickListener(new TemplateImageBgClickListener(this));
	}
	
	/**
	 * imageManager must not be null, since loadImages calls getCount on it straight away.
	 */
	public void setBgImageManager(BMWBResProvider imageManager) {
		this.imageManager = imageManager;
		loadImages();
	}
	
	/**
	 * Copies entries in index order so list positions match provider indices. It also attaches
	 * this view as the item listener, so taps can only arrive once an adapter exists.
	 */
	private void loadImages() {
		int length = imageManager.getCount();

		BMWBRes[] resources = new BMWBRes[length];
		for (int i = 0; i < length; i++) {
			resources[i] = imageManager.getRes(i);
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
	
	private BMWBResProvider imageManager;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Marks the tapped position in the adapter before reporting, so the highlight follows the
		// tap even when no listener is set.
		adapter.setSelectedPosition(position);
		BMWBRes source = null;
		if (imageManager != null) {
			source = imageManager.getRes(position);
		}

		if (listener != null) {
			listener.onImageBgSelected(source);
		}
	}
	
	/**
	 * Checked on each tap; while it is null, the selection is not reported, though the highlight
	 * still moves.
	 */
	ImageBgSelectorListener listener;
	ResourceAdapter adapter;
	
	public interface ImageBgSelectorListener {
		void onClose();

        void onImageBgSelected(BMWBRes source);
	}

	public void setOnTemplateImageBgSeletorListener(ImageBgSelectorListener listener) {
		this.listener = listener;
	}
}
