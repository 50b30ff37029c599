package prinetro.photogrid.photocollage.common.callback;

/**
 * Marks a part of the free collage's background and sticker panels.
 */
public interface BackgroundCallback {
}
