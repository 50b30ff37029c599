package prinetro.photogrid.photocollage.insta.lib.service;

/**
 * Receives the albums a media load found, or null when the media store could not be read.
 */
public interface OnMediaLoadedListener {
    void onMediaLoaded(MediaLoaderResult result);
}
