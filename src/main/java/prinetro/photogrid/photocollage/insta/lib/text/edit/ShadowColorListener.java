package prinetro.photogrid.photocollage.insta.lib.text.edit;

import prinetro.photogrid.photocollage.insta.lib.color.ColorPalette;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.listener.IndexCallback;

/**
 * Takes a colour picked in the shadow gallery as the shadow colour, with its palette index.
 */
class ShadowColorListener implements IndexCallback {
    final BMBasicShadowView shadowView;

    ShadowColorListener(BMBasicShadowView shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onIndexSelected(int color) {
        if (shadowView.fixedView == null || shadowView.fixedView.getTextDrawer() == null) {
            return;
        }
        BMTextDrawer drawer = shadowView.fixedView.getTextDrawer();
        drawer.setShadowColor(color);
        for (int i = 0; i < ColorPalette.colorCount; i++) {
            if (ColorPalette.getColor(i) == color) {
                drawer.setShadowColorIndex(i);
                break;
            }
        }
        shadowView.fixedView.invalidate();
    }
}
