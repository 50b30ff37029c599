/*
 * Click handler owned by a BM_BasicShadowView panel that makes right the single selected alignment
 * button and applies right alignment to the attached text drawer.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.graphics.Paint;
import android.view.View;

/**
 * Aligns the lines of the text to the right.
 */
class ShadowAlignRightListener implements View.OnClickListener {
    final BM_BasicShadowView owner;

    ShadowAlignRightListener(BM_BasicShadowView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The three align listeners share this pattern, each selecting its own button and clearing
        // the other two.
        owner.alignLeftBtn.setSelected(false);
        owner.alignCenterBtn.setSelected(false);
        owner.alignRightBtn.setSelected(true);
        // Buttons change even when no text is attached; invalidate makes the new alignment show.
        if (owner.fixedView != null && owner.fixedView.getTextDrawer() != null) {
            owner.fixedView.getTextDrawer().setTextAlign(Paint.Align.RIGHT);
            owner.fixedView.invalidate();
        }
    }
}
