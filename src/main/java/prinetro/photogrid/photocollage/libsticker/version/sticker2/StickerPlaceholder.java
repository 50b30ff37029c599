/*
 * Declares an empty package-private class with no members.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker2;

class StickerPlaceholder {

}
