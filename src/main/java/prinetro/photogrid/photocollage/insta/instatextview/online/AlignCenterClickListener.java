/*
 * Click handler that marks the centre button as the only selected alignment and sets the owner's
 * text to centre alignment.
 */
package prinetro.photogrid.photocollage.insta.instatextview.online;

import android.graphics.Paint;
import android.view.View;

/**
 * Aligns the lines of the text to the centre.
 */
class AlignCenterClickListener implements View.OnClickListener {
    final BM_OnlineBasicShadowView owner;

    AlignCenterClickListener(BM_OnlineBasicShadowView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.alignLeftLayout.setSelected(false);
        owner.alignCenterLayout.setSelected(true);
        owner.alignRightLayout.setSelected(false);
        // The buttons change even when no text is open; the drawer is set and redrawn only if one
        // exists.
        if (owner.fixedView != null && owner.fixedView.getTextDrawer() != null) {
            owner.fixedView.getTextDrawer().setTextAlign(Paint.Align.CENTER);
            owner.fixedView.invalidate();
        }
    }
}
