/*
 * Builds a new FASHION text drawer on each call, taking its decoration bitmap and typeface by
 * fixed index from the shared LabelTextConfig owner, with edit mode switched off.
 */
package prinetro.photogrid.photocollage.insta.instatextview.labelview;

import android.graphics.Rect;
import android.graphics.Typeface;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.insta.lib.text.decor.ImageRectDecor;

class FashionLabel implements LabelTextConfig.DrawerProvider {
    final LabelTextConfig owner;

    FashionLabel(LabelTextConfig config) {
        this.owner = config;
    }

    @Override
    public BMTextDrawer createDrawer() {
        BMTextDrawer drawer = new BMTextDrawer(owner.context, "FASHION");
        // Only the first of the five decor slots is filled, with a 70 by 50 image rect centred on
        // the origin (-35 to 35 across, -25 to 25 down).
        drawer.setDecors(new ImageRectDecor(drawer, owner.bitmaps[14][0], new Rect(-35, -25, 35, 25)), null, null, null, null);
        drawer.setTypeface((Typeface) owner.typefaces.get(19));
        drawer.setEditMode(false);
        return drawer;
    }
}
