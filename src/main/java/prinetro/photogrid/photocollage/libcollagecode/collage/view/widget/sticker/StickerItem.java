package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.sticker;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;

/**
 * One sticker of a sticker page: its picture, from the assets or a downloaded pack.
 */
public class StickerItem extends BMWBImageRes {
}
