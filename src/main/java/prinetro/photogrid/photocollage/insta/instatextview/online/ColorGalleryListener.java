/*
 * Takes a colour picked in the gallery as the text colour. It also stores the palette index of
 * that colour in the drawer and refreshes the colour adapter so its marking follows.
 */
package prinetro.photogrid.photocollage.insta.instatextview.online;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.color.ColorPalette;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.listener.IndexCallback;

/**
 * Takes a colour picked in the colour gallery as the text colour, with its palette index.
 */
class ColorGalleryListener implements IndexCallback {
    final BM_OnlineBasicColorView colorView;
    final PCP_TextFixedView textView;

    ColorGalleryListener(BM_OnlineBasicColorView colorView, PCP_TextFixedView textView) {
        this.colorView = colorView;
        this.textView = textView;
    }

    @Override
    public void onIndexSelected(int color) {
        // With no text view or no drawer, the pick is ignored and nothing is refreshed.
        BMTextDrawer drawer = textView == null ? null : textView.getTextDrawer();
        if (drawer == null) {
            return;
        }
        textView.setTextColor(color);
        // A linear search where the first match wins. If ColorPalette.getColor(3) equals color and
        // no lower index does, the index becomes 3. With no match, the old index stays.
        for (int i = 0; i < ColorPalette.colorCount; i++) {
            if (ColorPalette.getColor(i) == color) {
                drawer.setColorIndex(i);
                break;
            }
        }
        if (colorView.colorAdapter != null) {
            colorView.colorAdapter.refresh();
        }
    }
}
