/*
 * Declares an empty package-private class with no fields or methods.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker2;

class StickerStub {
}
