/*
 * Lists the frame borders of the BASIC collage type from PCPFrameBorderManager in a horizontal
 * strip, loaded once in the constructor. A tap first marks the item as selected in the
 * ResourceAdapter. It then fetches the border at that position from the manager and hands it to
 * the registered listener. The adapter is the state that loading and tapping share, so loadFrames
 * must run before any tap reaches onItemClick.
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
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.libcollagecode.collage.frame.res.PCPFrameBorderManager;

/**
 * Horizontal list of basic frame borders from PCPFrameBorderManager; a tap highlights the item and
 * reports it to OnFrameSelectedListener.
 */
public class ViewTemplateFrame extends FrameLayout implements
		AdapterView.OnItemClickListener {
	public interface OnFrameSelectedListener {
		public void onFrameSelected(BMWBRes filterRes);
	}

	public ViewTemplateFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.f2, this, true);
		listView = (BMWBHorizontalListView) findViewById(R.id.i2);

		loadFrames();
	}

	private PCPFrameBorderManager frameBorderManager;

	/**
	 * The manager is created once per view with the BASIC type; items are copied in manager order,
	 * so a list position is also a getRes index.
	 */
	private void loadFrames() {
		if (null == frameBorderManager) {
			frameBorderManager = new PCPFrameBorderManager(this.getContext(),
					PCPFrameBorderManager.CollageType.BASIC);
		}
		final int count = frameBorderManager.getCount();
		BMWBRes[] infos = new BMWBRes[count];
		for (int i = 0; i < count; i++) {
			infos[i] = frameBorderManager.getRes(i);
		}

		// Disposes the previous adapter if loadFrames runs again, before a new one replaces it.
		if (null != adapter) {
			adapter.dispose();
		}

		adapter = null;
		adapter = new ResourceAdapter(this.getContext(), infos );
		// Sets item sizes of 65, 55 and 55, unlike the other strips, which set an image size or
		// keep the defaults.
		adapter.setItemSize(65, 55, 55);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

	}

	private OnFrameSelectedListener listener;
	ResourceAdapter adapter;
	private BMWBHorizontalListView listView;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The highlight is set before the listener check, so the strip shows the choice even when
		// no listener is registered.
		adapter.setSelectedPosition(position);
		BMWBRes appliedLabelRes = null;
		if (null != frameBorderManager) {
			appliedLabelRes = frameBorderManager.getRes(position);
		}
		if (null != listener) {
			listener.onFrameSelected(appliedLabelRes);
		}

	}

	public void setOnTemplateFrameSeletorListener(OnFrameSelectedListener b) {
		listener = b;
	}

}
