package prinetro.photogrid.photocollage.libsticker.stickervertical;

import prinetro.photogrid.photocollage.libsticker.stickervertical.net.download.FileDownloader;
import prinetro.photogrid.photocollage.libsticker.stickervertical.sticker.PCPStickerGroup;

/**
 * Runs on TaskExecutor to fetch a group's icon into iconPath. Failures are only printed, so the
 * item still points at a file that may not exist.
 */
class IconDownloadTask implements Runnable {
    final StickerDataSource owner;
    final FileDownloader downloader;
    final PCPStickerGroup group;
    final String iconPath;

    IconDownloadTask(StickerDataSource owner, FileDownloader downloader, PCPStickerGroup group, String iconPath) {
        this.owner = owner;
        this.downloader = downloader;
        this.group = group;
        this.iconPath = iconPath;
    }

    @Override
    public void run() {
        try {
            this.downloader.download(this.group.getIcon(), this.iconPath, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
