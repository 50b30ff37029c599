/*
 * Declares an empty public interface in the callback package; it defines no methods.
 */
package prinetro.photogrid.photocollage.callback;

public interface StickerSelectionListener {
}
