/*
 * Click handler on a BM_BasicShadowView3 panel for the top-left shadow button, which updates the
 * buttons and then the attached text drawer.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * Casts the shadow towards the top left, which also turns it on.
 */
class Shadow3LeftTopListener implements View.OnClickListener {
    final BM_BasicShadowView3 owner;

    Shadow3LeftTopListener(BM_BasicShadowView3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // clearSelections runs first so that it cannot undo the selection set on the next line.
        owner.clearSelections();
        owner.leftTopBtn.setSelected(true);
        // With no text view or drawer attached, only the buttons change; invalidate redraws the
        // text with its new shadow.
        if (owner.fixedView != null && owner.fixedView.getTextDrawer() != null) {
            owner.fixedView.getTextDrawer().setShadowAlign(BMTextDrawer.SHADOWALIGN.LEFT_TOP);
            owner.fixedView.invalidate();
        }
    }
}
