/*
 * Palette callback for PCP_TextFixedView3 that receives a color value and searches ColorPalette
 * for the slot holding it. It sets the text color and the drawer's color index to that slot, then
 * refreshes the panel's adapter when one exists.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView3;

import prinetro.photogrid.photocollage.insta.lib.color.ColorPalette;
import prinetro.photogrid.photocollage.listener.IndexCallback;

class TextColorListener3 implements IndexCallback {
    final BM_BasicColorView3 colorView;
    final PCP_TextFixedView3 textView;
    private boolean active;

    TextColorListener3(BM_BasicColorView3 bm_BasicColorView3, PCP_TextFixedView3 PCP_TextFixedView3) {
        this.colorView = bm_BasicColorView3;
        this.textView = PCP_TextFixedView3;
        this.active = false;
    }

    @Override
    public void onIndexSelected(int i) {
        // The first call only arms the listener.
        int i2 = 0;
        // Example: if the value equals ColorPalette.getColor(5), the text color becomes that value
        // and the index becomes 5. With no match, or with no view or drawer, the call changes
        // nothing.
        while (this.active && i2 < ColorPalette.colorCount) {
            if (i == ColorPalette.getColor(i2) && this.textView != null && this.textView.getTextDrawer() != null) {
                this.textView.setTextColor(i);
                this.textView.getTextDrawer().setColorIndex(i2);
                if (this.colorView.adapter != null) {
                    this.colorView.adapter.refresh();
                    return;
                }
                return;
            }
            i2++;
        }
        // The first call sets active and skips the search, so from the second call on the
        // selections take effect.
        if (!this.active) {
            this.active = true;
        }
    }
}
