/*
 * Adds no members of its own and only joins ZoomCallback with ImageZoomListener.
 */
package prinetro.photogrid.photocollage.view.imagezoom.callback;

import prinetro.photogrid.photocollage.listener.ImageZoomListener;

public class ZoomCallbackImpl implements ZoomCallback, ImageZoomListener {
}
