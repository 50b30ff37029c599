/*
 * Click handler that flips whether the shadow panel's fixed text view shows side traces. It then
 * sets the toggle's selected state and the color gallery's focusability to the new value, and
 * redraws the text view.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.view.View;

class ShadowToggleListener implements View.OnClickListener {
    final BM_BasicShadowView owner;

    ShadowToggleListener(BM_BasicShadowView bm_BasicShadowView) {
        owner = bm_BasicShadowView;
    }

    @Override
    public void onClick(View view) {
        // z ends as the new showSideTraces value: false if traces were shown before the click, and
        // true otherwise.
        boolean z = true;
        if (this.owner.fixedView.isShowSideTraces()) {
            this.owner.fixedView.setShowSideTraces(false);
            z = false;
        } else {
            this.owner.fixedView.setShowSideTraces(true);
        }
        this.owner.shadowToggle.setSelected(z);
        this.owner.colorGallery.setFocusable(z);
        if (this.owner.fixedView != null) {
            this.owner.fixedView.invalidate();
        }
    }
}
