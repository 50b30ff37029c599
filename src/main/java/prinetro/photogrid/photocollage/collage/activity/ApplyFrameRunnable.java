/*
 * Runnable that reapplies the saved frame border to the template view, sized by the activity's
 * canvasWidth and canvasSize, and then reapplies the view's current rotation.
 */
package prinetro.photogrid.photocollage.collage.activity;

class ApplyFrameRunnable implements Runnable {
	final TemplateCollageNewActivity activity;

	ApplyFrameRunnable(TemplateCollageNewActivity ac) {
		this.activity = ac;
	}

	@Override
	public void run() {
		if (activity.savedBorderRes != null) {
			activity.templateView.applyFrameBorder(activity.savedBorderRes, activity.canvasWidth, activity.canvasSize);
		}
		activity.templateView.setRotationDegree(activity.templateView.getRotaitonDegree());
	}
}
