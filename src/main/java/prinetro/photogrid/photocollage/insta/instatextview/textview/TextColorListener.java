/*
 * Palette callback that applies a chosen color to a PCP_TextFixedView. The value passed in is a
 * color, and the callback looks for the palette slot holding that color so it can record the slot
 * as the drawer's color index. It then refreshes the color adapter, if there is one.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;

import prinetro.photogrid.photocollage.insta.lib.color.ColorPalette;
import prinetro.photogrid.photocollage.listener.IndexCallback;

class TextColorListener implements IndexCallback {
    final BM_BasicColorView colorView;
    final PCP_TextFixedView textView;
    private boolean active;

    TextColorListener(BM_BasicColorView bm_BasicColorView, PCP_TextFixedView PCP_TextFixedView) {
        this.colorView = bm_BasicColorView;
        this.textView = PCP_TextFixedView;
        this.active = false;
    }

    @Override
    public void onIndexSelected(int i) {
        // The first call only arms the listener.
        int i2 = 0;
        // Linear search over the palette: if ColorPalette.getColor(3) equals the value, the text
        // color is set to it and the color index becomes 3. If no slot matches, or the view or
        // drawer is null, nothing changes.
        while (this.active && i2 < ColorPalette.colorCount) {
            if (i == ColorPalette.getColor(i2) && this.textView != null && this.textView.getTextDrawer() != null) {
                this.textView.setTextColor(i);
                this.textView.getTextDrawer().setColorIndex(i2);
                if (this.colorView.colorAdapter != null) {
                    this.colorView.colorAdapter.refresh();
                    return;
                }
                return;
            }
            i2++;
        }
        // Only the first call reaches this point while inactive, and every later call runs the
        // search.
        if (!this.active) {
            this.active = true;
        }
    }
}
