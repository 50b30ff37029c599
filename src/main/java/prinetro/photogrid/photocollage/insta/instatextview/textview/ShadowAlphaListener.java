/*
 * Adapts TextAlphaSeekListener to a BM_BasicShadowView panel by handing it that panel's current
 * text view.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.text.edit.TextAlphaSeekListener;

class ShadowAlphaListener extends TextAlphaSeekListener {
    final BM_BasicShadowView owner;

    ShadowAlphaListener(BM_BasicShadowView owner) {
        this.owner = owner;
    }

    /**
     * The view is read on each call rather than cached, so one set later is still used; the result
     * may be null.
     */
    @Override
    protected PCP_TextFixedView fixedView() {
        return owner.fixedView;
    }
}
