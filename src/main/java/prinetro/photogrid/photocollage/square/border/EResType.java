/*
 * Marks where a resource's image comes from; BorderAssetRes.setType stores it.
 */
package prinetro.photogrid.photocollage.square.border;

public enum EResType {
    ASSET, RES;
}
