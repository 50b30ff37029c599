/*
 * Reports a click on one common bar item by passing its fixed index to the bar's listener. The
 * listener is looked up at click time and skipped when null.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.collage;

import android.view.View;

class CommonBarClickListener implements View.OnClickListener {
	final CommonBarView commonBar;
	final int index;

	CommonBarClickListener(CommonBarView topBar, int index) {
		this.commonBar = topBar;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		CommonBarView.CommonClickListener listener = commonBar.listener;
		if (listener != null) {
			listener.onCommonClicked(index);
		}
	}
}
