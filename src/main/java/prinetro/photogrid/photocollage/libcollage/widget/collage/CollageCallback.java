/*
 * Declares an empty interface; implementing it requires no methods at all.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

public interface CollageCallback {
}
