/*
 * Click handler that marks the left button as the only selected alignment and sets the owner's
 * text to left alignment.
 */
package prinetro.photogrid.photocollage.insta.instatextview.online;

import android.graphics.Paint;
import android.view.View;

/**
 * Aligns the lines of the text to the left.
 */
class AlignLeftClickListener implements View.OnClickListener {
    final BM_OnlineBasicShadowView owner;

    AlignLeftClickListener(BM_OnlineBasicShadowView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.alignLeftLayout.setSelected(true);
        owner.alignCenterLayout.setSelected(false);
        owner.alignRightLayout.setSelected(false);
        // The buttons change even with no text open; invalidate makes the new alignment show.
        if (owner.fixedView != null && owner.fixedView.getTextDrawer() != null) {
            owner.fixedView.getTextDrawer().setTextAlign(Paint.Align.LEFT);
            owner.fixedView.invalidate();
        }
    }
}
