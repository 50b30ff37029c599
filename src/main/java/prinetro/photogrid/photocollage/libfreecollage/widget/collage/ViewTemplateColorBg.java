/*
 * Shows a horizontal list of background resources and reports the one the user taps. The
 * constructor inflates the layout, wires the close view and fills the list from a
 * BackgroundResProvider. A tap maps its list position back to the same provider index and hands
 * that resource to the selector listener.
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
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.libfreecollage.res.resource.background.mg.BackgroundResProvider;

public class ViewTemplateColorBg extends FrameLayout implements AdapterView.OnItemClickListener {

	private BMWBHorizontalListView listView;
	private View closeView;

	public ViewTemplateColorBg(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.j9, this, true);

		listView = (BMWBHorizontalListView) findViewById(R.id.e5);

		closeView = findViewById(R.id.qc);
		closeView.setOnClickListener(new TemplateColorBgClickListener(this));

		loadBackgrounds();
	}

	/**
	 * Copies every provider entry into an array in index order, so list position i and getRes(i)
	 * name the same resource. Any earlier adapter is released before being replaced, and items are
	 * sized 40 by 40.
	 */
	private void loadBackgrounds() {
		if (bgResProvider == null) {
			bgResProvider = new BackgroundResProvider();
		}

		int length = bgResProvider.getCount();

		BMWBRes[] resources = new BMWBRes[length];
		for (int i = 0; i < length; i++) {
			resources[i] = bgResProvider.getRes(i);
		}

		if (adapter != null) {
			adapter.release();
		}
		adapter = null;

		listView.setVisibility(View.VISIBLE);

		adapter = new ResourceAdapter(getContext(), resources);
		adapter.setItemSize(40, 40);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);
	}

	private BackgroundResProvider bgResProvider;

	/**
	 * If the provider were null, the listener would still be called, with a null source.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BMWBRes source = null;
		if (bgResProvider != null) {
			source = bgResProvider.getRes(position);
		}

		if (selectorListener != null) {
			selectorListener.onColorBgSelected(source);
		}
	}

	/**
	 * Set through setOnSizeColorBgSeletorListener and checked on each tap; while it is null, the
	 * selection is dropped.
	 */
	ColorBgSelectorListener selectorListener;
	ResourceAdapter adapter;

	public interface ColorBgSelectorListener {
		void onClose();

        void onColorBgSelected(BMWBRes source);
	}

	public void setOnSizeColorBgSeletorListener(ColorBgSelectorListener listener) {
		this.selectorListener = listener;
	}
}
