/*
 * Bridges background panel events to the pattern activity. A chosen item goes to onItemSelected.
 * Closing slides the loading view down and removes the panels.
 */
package prinetro.photogrid.photocollage.activity.pattern;

import android.view.ViewGroup;

import prinetro.photogrid.photocollage.background.BackgroundItem;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.view.pattern.PatternBackgroundView;

class PatternBackgroundItemListener implements PatternBackgroundView.PatternEventListener {

	final PCPPatternMainActivity patternActivity;

	PatternBackgroundItemListener(PCPPatternMainActivity mainActivity){
		this.patternActivity = mainActivity;
	}

	@Override
	public void onClose() {
		// The slide distance is 50 dp, converted to pixels for the current screen density.
		patternActivity.slideDown((ViewGroup) patternActivity.loadingView,
				DisplayUtil.dpToPx(patternActivity, 50.0F),
				null,
				null);
		patternActivity.removePanels();
	}

	@Override
	public void onPatternSelected(BackgroundItem backgroundItem) {
		// A null item is ignored by onItemSelected.
		patternActivity.onItemSelected(backgroundItem);
	}
}
