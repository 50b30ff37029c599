package prinetro.photogrid.photocollage.libsticker.stickervertical;

import prinetro.photogrid.photocollage.res.material.download.IconDownloader;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;

/**
 * Runs on the background executor to fetch a group's icon into iconPath. Failures are only printed, so the
 * item still points at a file that may not exist.
 */
class IconDownloadTask implements Runnable {
    final StickerDataSource owner;
    final IconDownloader downloader;
    final PCPStickerGroup group;
    final String iconPath;

    IconDownloadTask(StickerDataSource owner, IconDownloader downloader, PCPStickerGroup group, String iconPath) {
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
