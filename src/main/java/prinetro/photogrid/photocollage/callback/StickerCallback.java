/*
 * Declares an empty public interface, with no methods, that StickerGridAdapter2 implements.
 */
package prinetro.photogrid.photocollage.callback;

public interface StickerCallback {
}
