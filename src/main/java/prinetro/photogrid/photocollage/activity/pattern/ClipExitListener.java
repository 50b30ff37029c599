/*
 * Confirm-dialog callback for the clip screen. Confirming closes the activity.
 */
package prinetro.photogrid.photocollage.activity.pattern;

import prinetro.photogrid.photocollage.activity.ActivityDialogHelper;

class ClipExitListener implements ActivityDialogHelper.ConfirmCallback {

	final PCPClipActivity clipActivity;

	ClipExitListener(PCPClipActivity clipActivityNew){
		this.clipActivity = clipActivityNew;
	}

	@Override
	public void onConfirm() {
		this.clipActivity.finish();
	}

	/**
	 * Cancel leaves the clip screen open and its current clip untouched.
	 */
	@Override
	public void cancel() {

	}
}
