/*
 * Starts both downloads of one makeup pack on a background thread. The stickers zip goes into
 * ROOT_DIR/<package>/makeup/, with its material directory beside it, and the icon is saved under
 * the md5 of its URL. ZipDownloadListener handles the zip and IconDownloadListener the icon, and
 * those join through the manager's flags. A failure to start either download posts
 * NotifyErrorRunnable to the main thread. A zip failure does not stop the icon download that
 * follows.
 */
package prinetro.photogrid.photocollage.res.material.makeup;

import android.content.Context;
import android.text.TextUtils;

import prinetro.photogrid.photocollage.application.BackgroundExecutor;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.cache.DiskCache;
import prinetro.photogrid.photocollage.res.material.download.IconDownloader;

import java.io.File;
import java.io.IOException;

class StickerDownloadTask implements Runnable {
    final Context context;

    final IconDownloader downloader;
    final PCPStickerGroup group;
    final MakeupManager.MakeupDownloadListener listener;
    final MakeupManager manager;

    StickerDownloadTask(MakeupManager manager, PCPStickerGroup group, Context context, IconDownloader downloader, MakeupManager.MakeupDownloadListener listener) {
        this.manager = manager;

        this.group = group;
        this.context = context;
        this.downloader = downloader;
        this.listener = listener;
    }

    /**
     * Throws unless path resolves inside baseDir. Both sides are made canonical, so ".." parts are
     * resolved, and the separator added to base stops a sibling such as makeup2 from passing as
     * inside makeup. Example: group name "../x" gives .../makeup/../x_material/, whose canonical
     * form .../x_material fails the check.
     */
    private static void requireInside(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath() + File.separator;
        String target = new File(path).getCanonicalPath();
        if (!target.startsWith(base)) {
            throw new IOException("Path outside " + baseDir + ": " + path);
        }
    }

    @Override
    public void run() {
        String stickersZip = this.group.getStickers_zip();
        String path;
        // With no zip URL, no zip download starts and only the icon is requested.
        if (!TextUtils.isEmpty(stickersZip)) {
            try {
                // path holds the zip file name here, then the material directory, then the icon
                // path.
                path = stickersZip.substring(stickersZip.lastIndexOf("/") + 1);
                StringBuilder zipPathBuilder = new StringBuilder();
                zipPathBuilder.append(DiskCache.ROOT_DIR);
                zipPathBuilder.append(this.context.getPackageName());
                zipPathBuilder.append("/makeup/");
                zipPathBuilder.append(path);
                String zipPath = zipPathBuilder.toString();
                StringBuilder materialBuilder = new StringBuilder();
                materialBuilder.append(DiskCache.ROOT_DIR);
                materialBuilder.append(this.context.getPackageName());
                materialBuilder.append("/makeup/");
                materialBuilder.append(this.group.getName());
                materialBuilder.append("_material/");
                path = materialBuilder.toString();
                String baseDir = DiskCache.ROOT_DIR + this.context.getPackageName() + "/makeup/";
                // Both paths are checked before the zip download starts; a failed check goes to
                // the catch and reports error.
                requireInside(baseDir, zipPath);
                requireInside(baseDir, path);
                this.downloader.download(this.group.getStickers_zip(), zipPath, new ZipDownloadListener(this, zipPath, path));
            } catch (Exception e) {
                BackgroundExecutor.MainThreadExecutor.getInstance().execute(new NotifyErrorRunnable(this));
            }
        }

        try {
            StringBuilder iconBuilder = new StringBuilder();
            iconBuilder.append(DiskCache.ROOT_DIR);
            iconBuilder.append(this.context.getPackageName());
            iconBuilder.append("/makeup/");
            iconBuilder.append(DiskCache.md5(this.group.getIcon()));
            path = iconBuilder.toString();
            // The icon is saved under DiskCache.md5 of its URL, the same name that isDownloaded
            // looks for and saveConfig records.
            this.downloader.download(this.group.getIcon(), path, new IconDownloadListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            BackgroundExecutor.MainThreadExecutor.getInstance().execute(new NotifyErrorRunnable(this));
        }
    }
}
