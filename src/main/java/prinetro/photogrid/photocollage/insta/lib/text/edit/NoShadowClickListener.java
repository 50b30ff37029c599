/*
 * Turns the edited text's shadow off and marks the no-shadow button selected, then redraws the
 * view.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.view.View;

class NoShadowClickListener implements View.OnClickListener {
    final BMBasicShadowView shadowView;

    NoShadowClickListener(BMBasicShadowView shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View view) {
        shadowView.clearSelection();
        shadowView.noShadowButton.setSelected(true);
        // With no text view or drawer, only the button selection changes.
        if (shadowView.fixedView != null && shadowView.fixedView.getTextDrawer() != null) {
            shadowView.fixedView.getTextDrawer().setShadowOn(false);
            shadowView.fixedView.invalidate();
        }
    }
}
