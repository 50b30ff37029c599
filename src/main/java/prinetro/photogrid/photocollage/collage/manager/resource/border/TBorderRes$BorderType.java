/*
 * Enum with two border kinds, IMAGE and NINE, carrying no data.
 */
package prinetro.photogrid.photocollage.collage.manager.resource.border;

public enum TBorderRes$BorderType {
    IMAGE,
    NINE
}
