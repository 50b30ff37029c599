/*
 * Implements StickerManager.StickerChangeListener and keeps the click listener that built it, the
 * sticker data and its position. All three fields are final and set once in the constructor, and
 * the class declares no methods.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerData;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerManager;

class StickerLoadCallback implements StickerManager.StickerChangeListener {
    final StickerBarItemClickListener owner;
    final StickerData item;
    final int position;

    StickerLoadCallback(StickerBarItemClickListener owner, StickerData item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }
}
