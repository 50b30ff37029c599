package prinetro.photogrid.photocollage.contract;

/**
 * Marks a screen of the photo editing flow.
 */
public interface CollageActivityInterface {
}
