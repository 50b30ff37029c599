/*
 * Carries a sticker's name and integer id in public fields, and is typed as a StickerObserver.
 */
package prinetro.photogrid.photocollage.libsticker.sticker;

import prinetro.photogrid.photocollage.model.StickerObserver;

public class StickerInfo implements StickerObserver {
    public String stickerName;

    public int stickerId;
}
