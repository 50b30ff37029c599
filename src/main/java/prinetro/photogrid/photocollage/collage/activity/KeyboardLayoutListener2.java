/*
 * Passes keyboard layout changes on to the barrage bar of PCPCollageActivity, with the portrait
 * and landscape keyboard heights and the bottom margin.
 */
package prinetro.photogrid.photocollage.collage.activity;

import prinetro.photogrid.photocollage.insta.lib.SysSnap.BMKeyboardLayout;

class KeyboardLayoutListener2 implements BMKeyboardLayout.KeyboardLayoutCallback {
	final PCPCollageActivity activity;

	KeyboardLayoutListener2(PCPCollageActivity ac) {
		this.activity = ac;
	}

	@Override
	public void onKeyboardStateChanged(boolean opened, int keyboardPortraitHeight, int keyboardLandscapeHeight, int marginBottom) {
		// Nothing happens while barrageBarView is null, and the opened flag is not used.
		if (activity.barrageBarView != null) {
			activity.barrageBarView.setPanelSizes(keyboardPortraitHeight, keyboardLandscapeHeight, marginBottom);
		}
	}
}
