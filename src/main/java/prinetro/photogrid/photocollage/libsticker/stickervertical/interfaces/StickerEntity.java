package prinetro.photogrid.photocollage.libsticker.stickervertical.interfaces;

/**
 * Something the sticker store keeps about a sticker: an entry of its config or a sticker's size.
 */
public interface StickerEntity {
}
