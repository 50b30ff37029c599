/*
 * Downloads a makeup pack, made of a zip and an icon, into ROOT_DIR/<package name>/makeup/ and
 * records finished packs in makeup.config there. download hands the work to StickerDownloadTask on
 * the background executor. The zip goes through ZipDownloadListener, DownloadSuccessRunnable and
 * ApplyCompleteRunnable, and the icon through IconDownloadListener. The two ready flags join those
 * paths, and whichever finishes second calls saveConfig. isDownloaded checks the same file names
 * that StickerDownloadTask writes and saveConfig records.
 */
package prinetro.photogrid.photocollage.res.material.makeup;

import android.content.Context;
import android.text.TextUtils;

import prinetro.photogrid.photocollage.application.BackgroundExecutor;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.cache.DiskCache;
import prinetro.photogrid.photocollage.res.material.sticker2.MaterialItem;
import prinetro.photogrid.photocollage.res.material.download.IconDownloader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MakeupManager extends DiskCache {
    /**
     * Shared with zipReady between IconDownloadListener and ApplyCompleteRunnable. Both start
     * false and are set back to false when a download completes; there is one pair per manager, so
     * it follows one download at a time.
     */
    boolean iconReady = false;
    /**
     * The group from the latest download call; saveConfig writes the entry for this group.
     */
    private PCPStickerGroup group;
    private List<MaterialItem> items;
    /**
     * Same directory as the one given to the superclass, with a trailing slash, so file names can
     * be appended directly.
     */
    private String makeupPath;

    boolean zipReady = false;

    public MakeupManager(Context context) {
        super(context, new File(ROOT_DIR + context.getPackageName() + "/makeup/"), "makeup.config");
        this.items = new ArrayList();
        StringBuilder builder = new StringBuilder();
        builder.append(ROOT_DIR);
        builder.append(context.getPackageName());
        builder.append("/makeup/");
        this.makeupPath = builder.toString();
    }

    public void download(Context context, PCPStickerGroup group, MakeupDownloadListener listener) {
        // A null group is ignored, and the listener hears nothing.
        if (group != null) {
            this.group = group;
            IconDownloader downloader = new IconDownloader();
            StringBuilder builder = new StringBuilder();
            builder.append(ROOT_DIR);
            builder.append(context.getPackageName());
            builder.append("/makeup/");
            downloader.setSaveDir(builder.toString());
            BackgroundExecutor.getExecutor().execute(new StickerDownloadTask(this, group, context, downloader, listener));
        }
    }

    public boolean isDownloaded(PCPStickerGroup group) {
        if (group != null) {
            String stickersZip = group.getStickers_zip();
            // Keeps the text after the last '/': "a/b/pack.zip" gives "pack.zip". With no '/',
            // lastIndexOf is -1 and the whole string is kept.
            String zipName = stickersZip.substring(stickersZip.lastIndexOf("/") + 1);
            String name = group.getName();
            File zipFile = new File(this.makeupPath + zipName);
            StringBuilder materialBuilder = new StringBuilder();
            materialBuilder.append(this.makeupPath);
            materialBuilder.append(name);
            materialBuilder.append("_material");
            File materialDir = new File(materialBuilder.toString());
            StringBuilder iconBuilder = new StringBuilder();
            iconBuilder.append(this.makeupPath);
            iconBuilder.append(DiskCache.md5(group.getIcon()));
            File iconFile = new File(iconBuilder.toString());
            // All three must hold: the zip file exists, the icon stored under the md5 of its URL
            // exists, and the material directory has at least one entry. exists is checked before
            // list, so list runs only on an existing path.
            if (zipFile.exists() && iconFile.exists() && materialDir.exists() && materialDir.list().length > 0) {
                return true;
            }
        }

        return false;
    }

    public void saveConfig() {
        if (this.group != null) {
            try {
                // The current text is read before the writer opens, since FileWriter with append
                // false empties cacheFile as soon as it is created.
                String config = this.read();
                JSONObject entry = new JSONObject();
                entry.put("icon", DiskCache.md5(this.group.getIcon()));
                entry.put("name", this.group.getName());
                entry.put("path", this.makeupPath);
                String stickersZip = this.group.getStickers_zip();
                String zipName = "";
                if (!TextUtils.isEmpty(stickersZip)) {
                    zipName = stickersZip.substring(stickersZip.lastIndexOf("/") + 1);
                }

                entry.put("zip", zipName);
                StringBuilder materialBuilder = new StringBuilder();
                materialBuilder.append(this.group.getName());
                materialBuilder.append("_material");
                entry.put("material", materialBuilder.toString());
                // The buffer is 8388608 chars, 8 × 1024 × 1024.
                this.writer = new BufferedWriter(new FileWriter(this.cacheFile, false), 8388608);
                StringBuilder builder;
                // With no config yet, the file gets a new makeup array holding only this entry.
                if (TextUtils.isEmpty(config)) {
                    builder = new StringBuilder();
                    builder.append("{\"makeup\":[");
                    builder.append(entry.toString());
                    builder.append("]}");
                    config = builder.toString();
                } else {
                    // Insert the new entry at the front of the existing makeup array
                    String[] parts = config.split("\\[");
                    // Example: {"makeup":[{A}]} splits into {"makeup": and {A}]}, which gives
                    // {"makeup":[NEW,{A}]}. If the text holds more than one '[' or none, the split
                    // gives another count and the config is written back unchanged.
                    if (parts.length == 2) {
                        builder = new StringBuilder();
                        builder.append(parts[0]);
                        builder.append("[");
                        builder.append(entry.toString());
                        builder.append(",");
                        builder.append(parts[1]);
                        config = builder.toString();
                    }
                }

                this.writer.write(config);
                // Setting the writer to null after a normal close keeps the finally block from
                // closing it again.
                this.writer.close();
                this.writer = null;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Reached with an open writer only when an exception was thrown after the writer
                // was opened.
                if (this.writer != null) {
                    try {
                        this.writer.close();
                    } catch (Exception ignored) {
                    }
                    this.writer = null;
                }
            }
        }

    }

    /**
     * onProgress comes from the zip download, onComplete once both zip and icon are done, and
     * error when StickerDownloadTask cannot start the zip or icon download.
     */
    public interface MakeupDownloadListener {
        void error();

        void onComplete();

        void onProgress(int progress, int total);
    }
}
