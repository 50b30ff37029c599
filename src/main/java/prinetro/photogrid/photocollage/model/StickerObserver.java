package prinetro.photogrid.photocollage.model;

/**
 * Marker interface with no methods, so there are no callbacks to override.
 */
public interface StickerObserver {

}
