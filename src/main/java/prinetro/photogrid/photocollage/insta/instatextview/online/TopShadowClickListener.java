/*
 * Click handler for the top shadow button. It calls the owner's clearVerticalSelection, marks this
 * button, then sets the shadow direction when a text is open.
 */
package prinetro.photogrid.photocollage.insta.instatextview.online;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * Casts the shadow towards the top, which also turns it on.
 */
class TopShadowClickListener implements View.OnClickListener {
    final BM_OnlineBasicShadowView owner;

    TopShadowClickListener(BM_OnlineBasicShadowView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.clearVerticalSelection();
        owner.topLayout.setSelected(true);
        // The button stays marked even without an open text; the drawer is changed and redrawn
        // only if one exists.
        if (owner.fixedView != null && owner.fixedView.getTextDrawer() != null) {
            owner.fixedView.getTextDrawer().setShadowAlign(BMTextDrawer.SHADOWALIGN.TOP);
            owner.fixedView.invalidate();
        }
    }
}
