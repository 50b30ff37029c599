package prinetro.photogrid.photocollage.model;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface StickerCache {

}
