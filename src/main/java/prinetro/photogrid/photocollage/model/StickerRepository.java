package prinetro.photogrid.photocollage.model;

/**
 * Marker interface with no methods, and it carries no contract.
 */
public interface StickerRepository {

}
