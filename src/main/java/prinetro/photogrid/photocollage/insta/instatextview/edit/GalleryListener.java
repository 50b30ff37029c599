/*
 * Applies a colour picked in the gallery to the text field. If the colour equals a palette colour,
 * it also stores the first matching palette index in the drawer.
 */
package prinetro.photogrid.photocollage.insta.instatextview.edit;

import prinetro.photogrid.photocollage.insta.lib.color.ColorPalette;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.listener.IndexCallback;

/**
 * Takes a colour picked in the colour gallery as the text colour, with its palette index.
 */
class GalleryListener implements IndexCallback {
    final PCPEditTextView2 editView;

    GalleryListener(PCPEditTextView2 editView) {
        this.editView = editView;
    }

    @Override
    public void onIndexSelected(int color) {
        BMTextDrawer drawer = editView.textFixedView.getTextDrawer();
        if (drawer == null) {
            return;
        }
        editView.textFixedView.setTextColor(color);
        // A linear search over the palette. Duplicate colours resolve to the lowest index, and
        // with no match the drawer keeps its previous index.
        for (int i = 0; i < ColorPalette.colorCount; i++) {
            if (ColorPalette.getColor(i) == color) {
                drawer.setColorIndex(i);
                break;
            }
        }
    }
}
