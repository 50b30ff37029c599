/*
 * Ties the shared TextAlphaSeekListener to the shadow panel by handing it the owner's text view.
 */
package prinetro.photogrid.photocollage.insta.instatextview.online;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.text.edit.TextAlphaSeekListener;

class ShadowAlphaSeekListener extends TextAlphaSeekListener {
    final BM_OnlineBasicShadowView owner;

    ShadowAlphaSeekListener(BM_OnlineBasicShadowView owner) {
        this.owner = owner;
    }

    /**
     * Read on every call, so it follows whichever text view the owner holds at that moment, null
     * included.
     */
    @Override
    protected PCP_TextFixedView fixedView() {
        return owner.fixedView;
    }
}
