package prinetro.photogrid.photocollage.libcollagecode.collage.imagezoom.callback;

/**
 * Marker interface for zoom callbacks.
 */
public interface ZoomCallback {
    
}
