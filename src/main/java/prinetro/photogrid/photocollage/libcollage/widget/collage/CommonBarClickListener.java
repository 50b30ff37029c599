/*
 * Forwards a click to the bar's listener as onCommonClick with the index fixed at construction.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.view.View;

class CommonBarClickListener implements View.OnClickListener {
	final CommonBarView barView;
	final int index;

	CommonBarClickListener(CommonBarView view, int i) {
		this.index = i;
		this.barView = view;
	}

	@Override
	public void onClick(View v) {
		// The listener is read on each click, so one set after construction still receives clicks.
		if (barView.listener == null) {
			return;
		}

		barView.listener.onCommonClick(index);
	}
}
