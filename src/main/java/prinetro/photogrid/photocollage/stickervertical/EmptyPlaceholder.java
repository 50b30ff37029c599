/*
 * Declares an empty package-private class with no members or behaviour.
 */
package prinetro.photogrid.photocollage.stickervertical;

class EmptyPlaceholder {
}
