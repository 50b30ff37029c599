package prinetro.photogrid.photocollage.insta.instatextview.textview;

import prinetro.photogrid.photocollage.insta.lib.color.ColorPalette;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.listener.IndexCallback;

/**
 * Takes a colour picked in the shadow gallery as the shadow colour, with its palette index.
 */
class ShadowGalleryListener implements IndexCallback {
    final BM_BasicShadowView owner;

    ShadowGalleryListener(BM_BasicShadowView owner) {
        this.owner = owner;
    }

    @Override
    public void onIndexSelected(int color) {
        if (owner.fixedView == null || owner.fixedView.getTextDrawer() == null) {
            return;
        }
        BMTextDrawer drawer = owner.fixedView.getTextDrawer();
        drawer.setShadowColor(color);
        for (int i = 0; i < ColorPalette.colorCount; i++) {
            if (ColorPalette.getColor(i) == color) {
                drawer.setShadowColorIndex(i);
                break;
            }
        }
        owner.fixedView.invalidate();
    }
}
