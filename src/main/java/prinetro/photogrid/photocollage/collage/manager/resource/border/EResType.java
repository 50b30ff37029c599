/*
 * Enum with two constants, ASSET and RES, naming kinds of border resource.
 */
package prinetro.photogrid.photocollage.collage.manager.resource.border;

public enum EResType {
    ASSET,
    RES
}
