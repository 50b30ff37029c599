package prinetro.photogrid.photocollage.markers;

/**
 * Marks a background kind (image, blurred photo, gradient).
 */
public interface BackgroundMarker {
}
