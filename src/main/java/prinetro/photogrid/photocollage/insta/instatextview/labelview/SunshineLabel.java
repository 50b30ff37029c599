/*
 * Builds a new SUNSHINE text drawer on each call: white text, a right-bottom shadow, the owner's
 * typeface at index 1 and one ratio-placed image decor, with edit mode off.
 */
package prinetro.photogrid.photocollage.insta.instatextview.labelview;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.insta.lib.text.decor.ImageRatioDecor;

class SunshineLabel implements LabelTextConfig.DrawerProvider {
    final LabelTextConfig owner;

    SunshineLabel(LabelTextConfig config) {
        this.owner = config;
    }

    @Override
    public BMTextDrawer createDrawer() {
        BMTextDrawer drawer = new BMTextDrawer(owner.context, "SUNSHINE");
        // The decor goes in the fourth slot and is placed with a fractional RectF instead of a
        // pixel Rect, from 0 to 0.8 horizontally and -0.7 to 1.04 vertically.
        drawer.setDecors(null, null, null, new ImageRatioDecor(drawer, owner.bitmaps[0][0], new RectF(0.0f, -0.7f, 0.8f, 1.04f)), null);
        drawer.setTypeface((Typeface) owner.typefaces.get(1));
        drawer.setTextColor(Color.WHITE);
        drawer.setShadowAlign(BMTextDrawer.SHADOWALIGN.RIGHT_BOTTOM);
        drawer.setEditMode(false);
        return drawer;
    }
}
