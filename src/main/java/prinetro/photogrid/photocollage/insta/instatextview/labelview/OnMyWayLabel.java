/*
 * Builds a new ON MY WAY text drawer on each call, styled only by a fixed RGB text color and the
 * owner's typeface at index 0, with edit mode off.
 */
package prinetro.photogrid.photocollage.insta.instatextview.labelview;

import android.graphics.Color;
import android.graphics.Typeface;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

class OnMyWayLabel implements LabelTextConfig.DrawerProvider {
    final LabelTextConfig owner;

    OnMyWayLabel(LabelTextConfig config) {
        this.owner = config;
    }

    @Override
    public BMTextDrawer createDrawer() {
        BMTextDrawer drawer = new BMTextDrawer(owner.context, "ON MY WAY");
        // All five decor slots are set to null, so this label carries no image decoration.
        drawer.setDecors(null, null, null, null, null);
        drawer.setTextColor(Color.rgb(248, 182, 77));
        drawer.setTypeface((Typeface) owner.typefaces.get(0));
        drawer.setEditMode(false);
        return drawer;
    }
}
