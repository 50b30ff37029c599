/*
 * Click handler for the bottom shadow button. It first calls the owner's clearVerticalSelection,
 * then marks this button, then sets the shadow direction when a text is open.
 */
package prinetro.photogrid.photocollage.insta.instatextview.online;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * Casts the shadow towards the bottom, which also turns it on.
 */
class BottomShadowClickListener implements View.OnClickListener {
    final BM_OnlineBasicShadowView owner;

    BottomShadowClickListener(BM_OnlineBasicShadowView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.clearVerticalSelection();
        owner.bottomLayout.setSelected(true);
        // The button stays marked even when no text is open; the drawer is changed and redrawn
        // only if one exists.
        if (owner.fixedView != null && owner.fixedView.getTextDrawer() != null) {
            owner.fixedView.getTextDrawer().setShadowAlign(BMTextDrawer.SHADOWALIGN.BOTTOM);
            owner.fixedView.invalidate();
        }
    }
}
