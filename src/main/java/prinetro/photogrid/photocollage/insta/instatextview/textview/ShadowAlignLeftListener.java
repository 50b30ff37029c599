/*
 * Click handler owned by a BM_BasicShadowView panel that makes left the single selected alignment
 * button and applies left alignment to the attached text drawer.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.graphics.Paint;
import android.view.View;

/**
 * Aligns the lines of the text to the left.
 */
class ShadowAlignLeftListener implements View.OnClickListener {
    final BM_BasicShadowView owner;

    ShadowAlignLeftListener(BM_BasicShadowView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The three align listeners share this pattern, each selecting its own button and clearing
        // the other two.
        owner.alignLeftBtn.setSelected(true);
        owner.alignCenterBtn.setSelected(false);
        owner.alignRightBtn.setSelected(false);
        // Buttons change even when no text is attached; invalidate makes the new alignment show.
        if (owner.fixedView != null && owner.fixedView.getTextDrawer() != null) {
            owner.fixedView.getTextDrawer().setTextAlign(Paint.Align.LEFT);
            owner.fixedView.invalidate();
        }
    }
}
