/*
 * Binds the inherited alpha bar handling to the shadow panel's text view.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;

class ShadowSeekBarListener extends TextAlphaSeekListener {
    final BMBasicShadowView shadowView;

    ShadowSeekBarListener(BMBasicShadowView shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    protected PCP_TextFixedView fixedView() {
        // The view is read from the panel on each change, so a view set after construction is
        // picked up.
        return shadowView.fixedView;
    }
}
