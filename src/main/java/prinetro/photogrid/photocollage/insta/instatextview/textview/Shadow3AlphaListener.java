/*
 * Adapts TextAlphaSeekListener to a BM_BasicShadowView3 panel by handing it that panel's current
 * text view.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.text.edit.TextAlphaSeekListener;

class Shadow3AlphaListener extends TextAlphaSeekListener {
    final BM_BasicShadowView3 owner;

    Shadow3AlphaListener(BM_BasicShadowView3 owner) {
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
