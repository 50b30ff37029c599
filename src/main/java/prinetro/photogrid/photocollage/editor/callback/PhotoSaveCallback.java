/*
 * Declares an empty interface with no methods for photo save callbacks.
 */
package prinetro.photogrid.photocollage.editor.callback;

public interface PhotoSaveCallback {
}
