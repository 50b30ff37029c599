/*
 * Runs on a background thread and starts two downloads for one sticker group. The zip goes into
 * the sticker folder and is later unzipped by ZipDownloadCallback and ZipExtractTask; the icon is
 * saved under the MD5 of its URL and is handled by IconDownloadCallback. Each success sets one of
 * StickerConfigCache's ready flags. A failure to set up or start either download posts
 * DownloadErrorTask to the main thread. The zip step is skipped when the group has no zip URL, but
 * the icon download is always attempted.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

import android.content.Context;
import android.text.TextUtils;

import prinetro.photogrid.photocollage.application.BackgroundExecutor.MainThreadExecutor;
import prinetro.photogrid.photocollage.res.material.cache.DiskCache;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.download.IconDownloader;

import java.io.File;
import java.io.IOException;

class StickerDownloadTask implements Runnable {
    final StickerConfigCache owner;
    final PCPStickerGroup group;
    final Context context;
    final IconDownloader downloader;
    final StickerConfigCache.StickerDownloadCallback callback;

    StickerDownloadTask(StickerConfigCache configCache, PCPStickerGroup group, Context context, IconDownloader downloader, StickerConfigCache.StickerDownloadCallback callback) {
        super();
        owner = configCache;
        this.group = group;
        this.context = context;
        this.downloader = downloader;
        this.callback = callback;
    }

    @Override
    public void run() {
        String stickersZip = group.getStickers_zip();
        if (!TextUtils.isEmpty(stickersZip)) {
            try {
                String fileName = stickersZip.substring(stickersZip.lastIndexOf("/") + 1);
                String zipPath = DiskCache.ROOT_DIR + context.getPackageName() + "/sticker/" + fileName;
                String materialPath = DiskCache.ROOT_DIR + context.getPackageName() + "/sticker/" + group.getName() + "_material/";
                File stickerDir = new File(DiskCache.ROOT_DIR + context.getPackageName() + "/sticker/");
                // A file name or group name with ".." segments can resolve outside the folder. For
                // example, the name "../x" gives "…/sticker/../x_material/", which resolves to
                // "…/x_material" and throws here.
                if (!isInside(stickerDir, new File(zipPath)) || !isInside(stickerDir, new File(materialPath))) {
                    throw new IOException("Sticker path outside of sticker folder");
                }
                ZipDownloadCallback zipCallback = new ZipDownloadCallback(this, zipPath, materialPath);
                downloader.download(group.getStickers_zip(), zipPath, zipCallback);
            } catch (Exception e) {
                // A zip failure is reported, but execution continues and the icon download below
                // still runs.
                DownloadErrorTask errorHandler = new DownloadErrorTask(this);
                MainThreadExecutor.getInstance().execute(errorHandler);
            }
        }

        try {
            String iconPath = DiskCache.ROOT_DIR + context.getPackageName() + "/sticker/" + DiskCache.md5(group.getIcon());
            IconDownloadCallback iconCallback = new IconDownloadCallback(this);
            downloader.download(group.getIcon(), iconPath, iconCallback);
        } catch (Exception e) {
            e.printStackTrace();
            DownloadErrorTask errorHandler = new DownloadErrorTask(this);
            MainThreadExecutor.getInstance().execute(errorHandler);
        }
    }

    /**
     * Compares canonical paths, so ".." and links are resolved first. The added separator stops a
     * sibling folder such as "…/sticker2" from matching "…/sticker", and it also means the base
     * folder itself does not count as inside.
     */
    private static boolean isInside(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(basePath);
    }
}
