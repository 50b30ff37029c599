/*
 * Two constants, SCALE and TILE, with no fields or behaviour of their own.
 */
package prinetro.photogrid.photocollage.libcollage.frame.res.border;

/**
 * 线条模式：缩放模式，拼接模式
 */
public enum TBorderRes$LineDrawMode {
    SCALE,
    TILE
}
