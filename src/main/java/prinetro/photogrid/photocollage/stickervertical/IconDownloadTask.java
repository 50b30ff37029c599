/*
 * Runnable that downloads a sticker group's icon to a given local file path on whatever thread
 * runs it. StickerDataSource queues it on a background executor when the icon file is absent.
 */
package prinetro.photogrid.photocollage.stickervertical;

import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.download.IconDownloader;

class IconDownloadTask implements Runnable {
    final StickerDataSource owner;
    final IconDownloader downloader;
    final PCPStickerGroup group;
    final String iconPath;

    IconDownloadTask(StickerDataSource owner, IconDownloader downloader, PCPStickerGroup group, String mIconPath) {
        this.owner = owner;
        this.downloader = downloader;
        this.group = group;
        this.iconPath = mIconPath;
    }

    @Override
    public void run() {
        // Failures are only printed, so a failed download leaves no file and nothing here tries
        // again.
        try {
            downloader.download(group.getIcon(), iconPath, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
