package prinetro.photogrid.photocollage.insta.instatextview.labelview;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.insta.lib.text.sticker.item.TextStickerItem;

/**
 * A ready label, once its text is set, as a sticker.
 */
public class TextLabelItem extends TextStickerItem {
    public TextLabelItem(BMTextDrawer drawer) {
        super(drawer);
    }
}
