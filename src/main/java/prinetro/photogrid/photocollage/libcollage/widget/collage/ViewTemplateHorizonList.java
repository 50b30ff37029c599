/*
 * Inflates a layout holding a horizontal list and, on a tap, marks that row selected in the
 * ResourceAdapter and looks up the tapped resource in the EmptyLensResourceAdapter. Callers supply
 * that adapter through setManager; a null argument returns at once and leaves any earlier one in
 * place. The changed-listener is only stored here, and its interface declares no methods.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.filter.lens.EmptyLensResourceAdapter;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;

public class ViewTemplateHorizonList extends FrameLayout implements AdapterView.OnItemClickListener {
	String										tag					= "CollageTemplateBarView";
	public OnTemplateChangedListener			templateChangedListener;
	private EmptyLensResourceAdapter			manager;
	private BMWBHorizontalListView				listView;
	ResourceAdapter								adapter;

	public ViewTemplateHorizonList(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Passing true attaches the inflated views to this layout, so the findViewById call below
		// can find the list inside it.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.em, this, true);
		listView = findViewById(R.id.a00);
	}

	private void updateTemplates() {
		manager.getCount();
		throw null;
	}

	public interface OnTemplateChangedListener {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped row is marked selected before its resource is looked up.
		adapter.setSelectedPosition(position);
		manager.getRes(position);
		throw null;

	}

	public void setManager(EmptyLensResourceAdapter manager) {
		if (null == manager) {
			return;
		}

		this.manager = manager;
		updateTemplates();
		throw null;
	}

	public void setOnTemplateChangedListener(OnTemplateChangedListener l) {
		templateChangedListener = l;
	}
}
