/*
 * Sets a picked colour value as the text colour on the text view's drawer, records which palette
 * slot holds that value, and redraws the view; nothing happens while no view or drawer is set.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.color.ColorPalette;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.listener.IndexCallback;

/**
 * Takes a colour picked in the colour gallery as the text colour, with its palette index.
 */
class TextColorListener implements IndexCallback {
    final BMBasicColorView colorView;
    final PCP_TextFixedView textView;

    TextColorListener(BMBasicColorView colorView, PCP_TextFixedView textView) {
        this.colorView = colorView;
        this.textView = textView;
    }

    @Override
    public void onIndexSelected(int color) {
        if (textView == null || textView.getTextDrawer() == null) {
            return;
        }
        BMTextDrawer drawer = textView.getTextDrawer();
        drawer.setTextColor(color);
        // Scans from slot 0 and keeps the first slot equal to the value; a colour outside the
        // palette leaves the drawer's earlier index unchanged.
        for (int i = 0; i < ColorPalette.colorCount; i++) {
            if (ColorPalette.getColor(i) == color) {
                drawer.setColorIndex(i);
                break;
            }
        }
        textView.invalidate();
    }
}
