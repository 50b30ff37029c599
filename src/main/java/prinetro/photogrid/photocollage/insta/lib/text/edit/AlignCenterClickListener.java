/*
 * Sets the edited text to center alignment when its button is tapped, and marks that button as the
 * one selected among the shadow panel's three align buttons.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.graphics.Paint;
import android.view.View;

class AlignCenterClickListener implements View.OnClickListener {
    final BMBasicShadowView shadowView;

    AlignCenterClickListener(BMBasicShadowView shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View view) {
        // All three are cleared first, so whichever button was selected before is dropped.
        shadowView.alignLeftButton.setSelected(false);
        shadowView.alignCenterButton.setSelected(false);
        shadowView.alignRightButton.setSelected(false);
        shadowView.alignCenterButton.setSelected(true);
        // With no text view or drawer, only the buttons change.
        if (shadowView.fixedView != null && shadowView.fixedView.getTextDrawer() != null) {
            shadowView.fixedView.getTextDrawer().setTextAlign(Paint.Align.CENTER);
            shadowView.fixedView.invalidate();
        }
    }
}
