/*
 * Click handler on a BM_BasicShadowView3 panel that flips the text view's side-traces flag and
 * copies the new value onto the toggle button and the colour gallery's focusability.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.view.View;

/**
 * Toggles the letters' outline stroke.
 */
class Shadow3ToggleListener implements View.OnClickListener {
    final BM_BasicShadowView3 owner;

    Shadow3ToggleListener(BM_BasicShadowView3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The new state is the inverse of what the view reports, so two clicks return to the
        // starting state.
        boolean show = !owner.fixedView.isShowSideTraces();
        owner.fixedView.setShowSideTraces(show);
        owner.shadowToggle.setSelected(show);
        owner.colorGallery.setFocusable(show);
        owner.fixedView.invalidate();
    }
}
