/*
 * Shows every frame resource from a BorderResManager in a horizontal list, with the item at the
 * given starting index highlighted. Taps go to FrameItemClickListener, which reads this view's
 * resManager, listView, adapter, context and listener fields, so these must be set before any tap.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.view.widget.BorderResManager;

public class SquareUiFrameToolBarView extends FrameLayout  {

	BorderResManager resManager;
	private int selectedIndex = 0;

	public interface FrameSelectListener {
		void onFrameSelected(BMWBRes res, int position);
	}

	BMWBHorizontalListView listView;
	protected ResourceAdapter adapter;

	FrameSelectListener listener ;

	Context context;

	/**
	 * selectedIndex only sets the first highlight; later taps move it through
	 * FrameItemClickListener.
	 */
	public SquareUiFrameToolBarView(Context context, AttributeSet attrs, int selectedIndex) {
		super(context, attrs);

		this.context = context;

		this.selectedIndex = selectedIndex;

		initView(context);
	}

	private void setupList() {
		listView  = (BMWBHorizontalListView) findViewById(R.id.iw);

		resManager = new BorderResManager(getContext());

		listView.setOnItemClickListener(new FrameItemClickListener(this));

		// Array slot i holds resManager.getRes(i), so a tapped list position can be looked up
		// directly in the manager.
		int count = resManager.getCount();
		BMWBRes[] r = new BMWBRes[count];
		for (int i = 0; i < count; i++) {
			r[i] = resManager.getRes(i);
		}

		adapter = null;
		adapter = new ResourceAdapter(getContext(), r);
		// The item width of 75 matches the 75dp that FrameItemClickListener uses to centre a
		// tapped item, so changing one alone puts the scrolled item off centre.
		adapter.setItemWidth(75);
		adapter.setImageSize(0x5A, 0x43, 0x43);
		adapter.setItemHeight(75);
		adapter.setTextSize(15);
		adapter.setSelectedBorderColor(0xFFFFFFFF);
		adapter.setBorderColor(0xFF888888);
		adapter.setBorderVisible(true);
		adapter.setBorderWidth(3);
		adapter.setSelectPosition(selectedIndex);
		listView.setAdapter(adapter);
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ge, this, true);

		// The layout is inflated before setupList, because setupList looks up the list view in it.
		setupList();
	}

	public void setOnSquareUiFrameToolBarViewListener(FrameSelectListener l) {
		listener = l;
	}
}
