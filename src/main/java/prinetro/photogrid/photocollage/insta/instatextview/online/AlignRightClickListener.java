/*
 * Click handler that marks the right button as the only selected alignment and sets the owner's
 * text to right alignment.
 */
package prinetro.photogrid.photocollage.insta.instatextview.online;

import android.graphics.Paint;
import android.view.View;

/**
 * Aligns the lines of the text to the right.
 */
class AlignRightClickListener implements View.OnClickListener {
    final BM_OnlineBasicShadowView owner;

    AlignRightClickListener(BM_OnlineBasicShadowView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.alignLeftLayout.setSelected(false);
        owner.alignCenterLayout.setSelected(false);
        owner.alignRightLayout.setSelected(true);
        // The buttons change even with no text open; invalidate makes the new alignment show.
        if (owner.fixedView != null && owner.fixedView.getTextDrawer() != null) {
            owner.fixedView.getTextDrawer().setTextAlign(Paint.Align.RIGHT);
            owner.fixedView.invalidate();
        }
    }
}
