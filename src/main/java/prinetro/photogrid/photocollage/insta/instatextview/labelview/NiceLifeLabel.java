/*
 * Builds a new NICE LIFE text drawer on each call, with its decoration bitmap and typeface picked
 * by fixed index from the owner config and edit mode switched off.
 */
package prinetro.photogrid.photocollage.insta.instatextview.labelview;

import android.graphics.Rect;
import android.graphics.Typeface;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.insta.lib.text.decor.ImageRectDecor;

class NiceLifeLabel implements LabelTextConfig.DrawerProvider {
    final LabelTextConfig owner;

    NiceLifeLabel(LabelTextConfig config) {
        this.owner = config;
    }

    @Override
    public BMTextDrawer createDrawer() {
        BMTextDrawer drawer = new BMTextDrawer(owner.context, "NICE LIFE");
        // Only the first decor slot is filled; the image rect spans -45 to 45 and -20 to 20, which
        // gives 90 by 40 centred on the origin.
        drawer.setDecors(new ImageRectDecor(drawer, owner.bitmaps[15][0], new Rect(-45, -20, 45, 20)), null, null, null, null);
        drawer.setTypeface((Typeface) owner.typefaces.get(20));
        drawer.setEditMode(false);
        return drawer;
    }
}
