/*
 * Click handler for the bottom-right shadow button. It calls the owner's clearVerticalSelection,
 * marks this button, then sets the shadow direction when a text is open.
 */
package prinetro.photogrid.photocollage.insta.instatextview.online;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * Casts the shadow towards the bottom right, which also turns it on.
 */
class RightBottomShadowClickListener implements View.OnClickListener {
    final BM_OnlineBasicShadowView owner;

    RightBottomShadowClickListener(BM_OnlineBasicShadowView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.clearVerticalSelection();
        owner.rightBottomLayout.setSelected(true);
        // The button stays marked even without an open text; the drawer is changed and redrawn
        // only if one exists.
        if (owner.fixedView != null && owner.fixedView.getTextDrawer() != null) {
            owner.fixedView.getTextDrawer().setShadowAlign(BMTextDrawer.SHADOWALIGN.RIGHT_BOTTOM);
            owner.fixedView.invalidate();
        }
    }
}
