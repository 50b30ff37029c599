package prinetro.photogrid.photocollage.libsticker.version.sticker2;

/**
 * A sticker group a bar waits on while the group downloads.
 */
public interface StickerData {
}
