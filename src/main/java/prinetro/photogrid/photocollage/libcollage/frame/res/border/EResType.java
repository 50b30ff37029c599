/*
 * Enumerates two resource kinds, ASSET and RES, as plain constants without fields.
 */
package prinetro.photogrid.photocollage.libcollage.frame.res.border;

public enum EResType {
    ASSET,
    RES
}
