/*
 * Selects the right-top shadow button and puts the edited text's shadow above and to the right,
 * then redraws the view.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

class RightTopShadowClickListener implements View.OnClickListener {
    final BMBasicShadowView shadowView;

    RightTopShadowClickListener(BMBasicShadowView shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View view) {
        shadowView.clearSelection();
        // The no-shadow button is unselected explicitly so it is not left marked beside this one.
        shadowView.noShadowButton.setSelected(false);
        shadowView.rightTopShadowButton.setSelected(true);
        // With no text view or drawer, only the buttons change.
        if (shadowView.fixedView != null && shadowView.fixedView.getTextDrawer() != null) {
            shadowView.fixedView.getTextDrawer().setShadowAlign(BMTextDrawer.SHADOWALIGN.RIGHT_TOP);
            shadowView.fixedView.invalidate();
        }
    }
}
