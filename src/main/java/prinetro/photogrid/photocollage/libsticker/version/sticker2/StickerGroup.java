package prinetro.photogrid.photocollage.libsticker.version.sticker2;

/**
 * A group of stickers, known by its name.
 */
public interface StickerGroup {
    String getName();
}
