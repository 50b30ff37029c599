/*
 * An interface with no members, so implementing it requires nothing.
 */
package prinetro.photogrid.photocollage.view.imagezoom.listener;

public interface ZoomListener {
}
