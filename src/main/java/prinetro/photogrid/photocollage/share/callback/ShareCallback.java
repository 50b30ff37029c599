/*
 * Declares an empty interface with no methods for share callbacks.
 */
package prinetro.photogrid.photocollage.share.callback;

public interface ShareCallback {
}
