/*
 * Names the sticker group choices: one All value plus six numbered groups.
 */
package prinetro.photogrid.photocollage.libsticker.sticker;

public enum BMStickerManager$EStickerType {
   All,
   STICKER1,
   STICKER2,
   STICKER3,
   STICKER4,
   STICKER5,
   STICKER6;
}
