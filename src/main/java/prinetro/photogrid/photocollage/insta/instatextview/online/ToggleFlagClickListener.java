/*
 * Flips the shadow of the open text on or off and keeps the toggle button's selection in step with
 * it.
 */
package prinetro.photogrid.photocollage.insta.instatextview.online;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * Turns the text's shadow on or off.
 */
class ToggleFlagClickListener implements View.OnClickListener {
    final BM_OnlineBasicShadowView owner;

    ToggleFlagClickListener(BM_OnlineBasicShadowView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // With no open text, the click changes nothing, not even the button.
        if (owner.fixedView == null || owner.fixedView.getTextDrawer() == null) {
            return;
        }
        BMTextDrawer drawer = owner.fixedView.getTextDrawer();
        drawer.setShadowOn(!drawer.isShadowOn());
        // The state is read back after the flip, so the button shows what the drawer now holds.
        owner.toggleLayout.setSelected(drawer.isShadowOn());
        owner.fixedView.invalidate();
    }
}
