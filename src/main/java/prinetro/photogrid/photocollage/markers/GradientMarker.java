package prinetro.photogrid.photocollage.markers;

/**
 * Marks a gradient background.
 */
public interface GradientMarker {
}
