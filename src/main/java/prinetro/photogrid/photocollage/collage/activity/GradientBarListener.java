/*
 * Previews a gradient picked in the gradient bar: the selection is cleared, the resource is stored
 * as previousBackground, and its gradient is drawn on the template view.
 */
package prinetro.photogrid.photocollage.collage.activity;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.GradientBackgroundRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.gradient.GradientBarView;

class GradientBarListener implements GradientBarView.OnGradientBgChangedListener {
	final TemplateCollageNewActivity activity;

	GradientBarListener(TemplateCollageNewActivity ac) {
		this.activity = ac;
	}

	@Override
	public void onGradientChanged(BMWBRes gradientBgRes) {
		activity.templateView.clearSelection();
		// Only previousBackground changes here; FashionBarListener's onConfirm later copies it
		// into currentBackground.
		activity.previousBackground = (GradientBackgroundRes) gradientBgRes;
		activity.templateView.setViewGradientBackground(activity.previousBackground.getGradient());
	}
}
