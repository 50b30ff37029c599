/*
 * An empty marker interface that ZoomCallbackImpl implements.
 */
package prinetro.photogrid.photocollage.view.imagezoom.callback;

public interface ZoomCallback {
}
