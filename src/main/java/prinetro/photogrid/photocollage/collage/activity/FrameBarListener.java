/*
 * Turns frame bar selections into PCPFrameBorderRes objects by copying the name and the eight edge
 * and corner paths from a TBorderRes, and shows them on the template view. savedBorderRes holds
 * the frame currently shown, which ApplyFrameRunnable reapplies. borderRes is the frame that
 * cancel returns to. frameName records the chosen frame's name with a prefix.
 */
package prinetro.photogrid.photocollage.collage.activity;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.frame.res.PCPFrameBorderRes;
import prinetro.photogrid.photocollage.square.border.TBorderRes;
import prinetro.photogrid.photocollage.view.widget.SquareFrameBarView;

/**
 * Applies frame bar choices to the template view. Cancel puts borderRes back on the view and in
 * savedBorderRes, and confirm keeps the previewed frame.
 */
class FrameBarListener implements SquareFrameBarView.OnSquareFrameChangedListener {
	final TemplateCollageNewActivity activity;

	FrameBarListener(TemplateCollageNewActivity ac) {
		activity = ac;
	}

	@Override
	public void onConfirm() {
		// Confirm leaves savedBorderRes as the last previewed frame and only closes the bar.
		activity.clearOverlays();
		activity.animateSlideUp();
	}

	@Override
	public void onFrameSelected(BMWBRes frameRes) {
		// The selection is cleared before the null check, so a null frame still deselects but
		// changes nothing else.
		activity.templateView.clearSelection();
		if (frameRes == null) return;
		// Every frame resource from the bar is expected to be a TBorderRes; any other type throws
		// ClassCastException here.
		TBorderRes tBorder = (TBorderRes) frameRes;

		PCPFrameBorderRes pcpFrameBorder = new PCPFrameBorderRes();
		pcpFrameBorder.setName(tBorder.getName());
		pcpFrameBorder.setLeftEdgePath(tBorder.getLeftEdgePath());
		pcpFrameBorder.setRightEdgePath(tBorder.getRightEdgePath());
		pcpFrameBorder.setTopEdgePath(tBorder.getTopEdgePath());
		pcpFrameBorder.setBottomEdgePath(tBorder.getBottomEdgePath());
		pcpFrameBorder.setTopLeftCornerPath(tBorder.getTopLeftCornerPath());
		pcpFrameBorder.setBottomLeftCornerPath(tBorder.getBottomLeftCornerPath());
		pcpFrameBorder.setTopRightCornerPath(tBorder.getTopRightCornerPath());
		pcpFrameBorder.setBottomRightCornerPath(tBorder.getBottomRightCornerPath());

		activity.savedBorderRes = pcpFrameBorder;

		// also apply to template view
		activity.templateView.setFrameBorder(activity.savedBorderRes);
		// For a frame named X, frameName becomes FrameUse_X.
		activity.frameName = "FrameUse_" + frameRes.getName();
	}

	@Override
	public void cancel() {
		// If there is no borderRes yet, the first resource in the bar's icon manager, at index 0,
		// is copied as the fallback, so cancel has a frame to restore.
		if (activity.borderRes == null) {
			TBorderRes tBorder = (TBorderRes) activity.frameBar.getFrameIconManager().getRes(
			0);
			activity.borderRes = new PCPFrameBorderRes();
			activity.borderRes.setName(tBorder.getName());
			activity.borderRes.setLeftEdgePath(tBorder.getLeftEdgePath());
			activity.borderRes.setRightEdgePath(tBorder.getRightEdgePath());
			activity.borderRes.setTopEdgePath(tBorder.getTopEdgePath());
			activity.borderRes.setBottomEdgePath(tBorder.getBottomEdgePath());
			activity.borderRes.setTopLeftCornerPath(tBorder.getTopLeftCornerPath());
			activity.borderRes.setBottomLeftCornerPath(tBorder.getBottomLeftCornerPath());
			activity.borderRes.setTopRightCornerPath(tBorder.getTopRightCornerPath());
			activity.borderRes.setBottomRightCornerPath(tBorder.getBottomRightCornerPath());
		}

		// The view and savedBorderRes both go back to borderRes, so a later ratio change or
		// onResume does not bring the previewed frame back.
		activity.savedBorderRes = activity.borderRes;
		activity.templateView.setFrameBorder(activity.borderRes);
		activity.clearOverlays();
		activity.animateSlideUp();
	}
}
