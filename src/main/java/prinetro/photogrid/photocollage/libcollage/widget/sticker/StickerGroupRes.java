package prinetro.photogrid.photocollage.libcollage.widget.sticker;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;

/**
 * The icon of a sticker group in the sticker bar's group row.
 */
public class StickerGroupRes extends BMWBImageRes {
}
