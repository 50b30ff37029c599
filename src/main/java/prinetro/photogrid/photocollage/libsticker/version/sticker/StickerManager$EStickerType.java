/*
 * Lists sticker types: All, then STICKER1 through STICKER6.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

public enum StickerManager$EStickerType {
    All,
    STICKER1,
    STICKER2,
    STICKER3,
    STICKER4,
    STICKER5,
    STICKER6;

}
