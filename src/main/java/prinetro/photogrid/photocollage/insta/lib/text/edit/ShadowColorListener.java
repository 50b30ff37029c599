/*
 * Sets the colour on the drawer, then finds its palette position by a linear scan and stores that
 * index. A colour found nowhere in the palette leaves the stored index as it was. The view is
 * redrawn whenever a drawer is present.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.color.ColorPalette;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.listener.IndexCallback;

/**
 * Takes a colour picked in the shadow gallery as the shadow colour, with its palette index.
 */
public class ShadowColorListener implements IndexCallback {
    final PCP_TextFixedView fixedView;

    public ShadowColorListener(PCP_TextFixedView fixedView) {
        this.fixedView = fixedView;
    }

    @Override
    public void onIndexSelected(int color) {
        if (fixedView == null || fixedView.getTextDrawer() == null) {
            return;
        }
        BMTextDrawer drawer = fixedView.getTextDrawer();
        drawer.setShadowColor(color);
        // The loop breaks on the first match, so if a colour appears twice in the palette, its
        // lower index is kept.
        for (int i = 0; i < ColorPalette.colorCount; i++) {
            if (ColorPalette.getColor(i) == color) {
                drawer.setShadowColorIndex(i);
                break;
            }
        }
        fixedView.invalidate();
    }
}
