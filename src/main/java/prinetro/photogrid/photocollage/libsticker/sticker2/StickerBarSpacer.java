/*
 * Declares an empty package-private class with no fields or methods.
 */
package prinetro.photogrid.photocollage.libsticker.sticker2;

class StickerBarSpacer {
}
