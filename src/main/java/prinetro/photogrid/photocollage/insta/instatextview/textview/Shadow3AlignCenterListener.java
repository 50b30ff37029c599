/*
 * Click handler owned by a BM_BasicShadowView3 panel that makes centre the single selected
 * alignment button and applies centre alignment to the attached text drawer.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.graphics.Paint;
import android.view.View;

/**
 * Aligns the lines of the text to the centre.
 */
class Shadow3AlignCenterListener implements View.OnClickListener {
    final BM_BasicShadowView3 owner;

    Shadow3AlignCenterListener(BM_BasicShadowView3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The three align listeners share this pattern, each selecting its own button and clearing
        // the other two.
        owner.alignLeftBtn.setSelected(false);
        owner.alignCenterBtn.setSelected(true);
        owner.alignRightBtn.setSelected(false);
        // Buttons change even when no text is attached; invalidate makes the new alignment show.
        if (owner.fixedView != null && owner.fixedView.getTextDrawer() != null) {
            owner.fixedView.getTextDrawer().setTextAlign(Paint.Align.CENTER);
            owner.fixedView.invalidate();
        }
    }
}
