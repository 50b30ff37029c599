package prinetro.photogrid.photocollage.model;

/**
 * Empty interface, so implementers owe no methods at all here.
 */
public interface StickerLoader {

}
