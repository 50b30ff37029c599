/*
 * Download listener bound to a StickerManager. The manager registers a new instance on its
 * downloader when a locked group with no stored entry requests a download.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker2;

import prinetro.photogrid.photocollage.online.sticker.StickerDownloader;

class StickerDownloadCallback implements StickerDownloader.StickerDownloadListener {
    final StickerManager owner;

    StickerDownloadCallback(StickerManager stickerManager) {
        this.owner = stickerManager;
    }
}
