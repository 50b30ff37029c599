package prinetro.photogrid.photocollage.libcollagecode.collage.imagezoom.drawable;

/**
 * Marker interface for drawables that are shown by the zoomable image.
 */
public interface ZoomDrawableMarker {
    
}
