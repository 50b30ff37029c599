/*
 * Registers a StickerLibrary with the downloader as its download callback, keeping a reference to
 * that library.
 */
package prinetro.photogrid.photocollage.libsticker.sticker2;

import prinetro.photogrid.photocollage.online.sticker.StickerDownloader;

class StickerLibraryCallback implements StickerDownloader.DownloadCallback {
    final StickerLibrary library;

    StickerLibraryCallback(StickerLibrary library) {
        this.library = library;
    }
}
