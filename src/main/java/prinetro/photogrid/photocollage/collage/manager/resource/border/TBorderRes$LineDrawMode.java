/*
 * Enum with two line drawing modes, SCALE and TILE, carrying no data.
 */
package prinetro.photogrid.photocollage.collage.manager.resource.border;

public enum TBorderRes$LineDrawMode {
    SCALE,
    TILE
}
