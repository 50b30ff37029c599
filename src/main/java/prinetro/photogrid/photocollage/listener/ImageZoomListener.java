package prinetro.photogrid.photocollage.listener;

/**
 * Marks a listener of the zoomable image view.
 */
public interface ImageZoomListener {
}
