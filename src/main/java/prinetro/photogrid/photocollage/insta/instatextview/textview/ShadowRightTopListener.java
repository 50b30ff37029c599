/*
 * Click handler on a BM_BasicShadowView panel for the top-right shadow button, which updates the
 * buttons and then the attached text drawer.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * Casts the shadow towards the top right, which also turns it on.
 */
class ShadowRightTopListener implements View.OnClickListener {
    final BM_BasicShadowView owner;

    ShadowRightTopListener(BM_BasicShadowView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // clearSelections runs first so that it cannot undo the selection set on the next line.
        owner.clearSelections();
        owner.rightTopBtn.setSelected(true);
        // With no text view or drawer attached, only the buttons change; invalidate redraws the
        // text with its new shadow.
        if (owner.fixedView != null && owner.fixedView.getTextDrawer() != null) {
            owner.fixedView.getTextDrawer().setShadowAlign(BMTextDrawer.SHADOWALIGN.RIGHT_TOP);
            owner.fixedView.invalidate();
        }
    }
}
