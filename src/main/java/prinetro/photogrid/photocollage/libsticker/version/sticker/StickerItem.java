/*
 * Holds a sticker's index, mode, data and name in public mutable fields. It implements
 * StickerCallback but declares no methods of its own.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerData;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerModeManager;
import prinetro.photogrid.photocollage.callback.StickerCallback;

public class StickerItem implements StickerCallback{

    public int index;

    public StickerModeManager.StickerMode mode;

    public StickerData stickerData;

    public String name;
}
