/*
 * Selects the right-bottom shadow button and puts the edited text's shadow below and to the right,
 * then redraws the view.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

class RightBottomShadowClickListener implements View.OnClickListener {
    final BMBasicShadowView shadowView;

    RightBottomShadowClickListener(BMBasicShadowView shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View view) {
        shadowView.clearSelection();
        // The no-shadow button is unselected explicitly so it is not left marked beside this one.
        shadowView.noShadowButton.setSelected(false);
        shadowView.rightBottomShadowButton.setSelected(true);
        // With no text view or drawer, only the buttons change.
        if (shadowView.fixedView != null && shadowView.fixedView.getTextDrawer() != null) {
            shadowView.fixedView.getTextDrawer().setShadowAlign(BMTextDrawer.SHADOWALIGN.RIGHT_BOTTOM);
            shadowView.fixedView.invalidate();
        }
    }
}
