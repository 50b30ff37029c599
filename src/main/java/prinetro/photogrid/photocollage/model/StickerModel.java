package prinetro.photogrid.photocollage.model;

/**
 * Declares no methods, so any class can implement it freely.
 */
public interface StickerModel {

}
