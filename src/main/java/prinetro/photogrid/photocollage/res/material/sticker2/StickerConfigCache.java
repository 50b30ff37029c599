/*
 * Keeps a JSON config file named "sticker.config" in the app's sticker folder, listing each
 * downloaded sticker pack with its icon, name, path, zip and material names. loadStickers reads
 * that file into the stickers list and posts the result or an error to the main thread.
 * downloadSticker stores the chosen group and starts a StickerDownloadTask; its zip and icon
 * callbacks set zipReady and iconReady, and the one that finishes second calls appendToConfig.
 * removeStickerAsync stores a name and lets removeSticker reload the config, delete that pack's
 * files and rewrite the file. selectedGroup and selectedName are single fields, so overlapping
 * downloads or removals share them.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import prinetro.photogrid.photocollage.application.BackgroundExecutor;
import prinetro.photogrid.photocollage.application.BackgroundExecutor.MainThreadExecutor;
import prinetro.photogrid.photocollage.res.material.cache.DiskCache;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.download.IconDownloader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerConfigCache extends DiskCache {

    /**
     * Ends with "/sticker/", so file and folder names are appended to it directly.
     */
    private String stickerDir;
    /**
     * zipReady and iconReady are set by DownloadCompleteTask and IconDownloadCallback; whichever
     * arrives second resets both and calls appendToConfig.
     */
    boolean zipReady;
    boolean iconReady;
    /**
     * Filled by loadStickers and handed as-is to NotifyLoadedTask, and also read by removeSticker.
     */
    List<MaterialItem> stickers;
    /**
     * Set by downloadSticker and read later by appendToConfig, so starting a second download
     * before the first completes makes both appends use the newer group.
     */
    private PCPStickerGroup selectedGroup;
    /**
     * Written by removeStickerAsync on the caller's thread and read by removeSticker on the
     * executor thread.
     */
    private String selectedName;

    public StickerConfigCache(Context context) {
        // The folder is the root dir, then the package name, then "/sticker/"; the constructor,
        // getStickerDir, downloadSticker and StickerDownloadTask all build this same path and must
        // stay equal.
        super(context, new File((new StringBuilder()).append(DiskCache.ROOT_DIR).append(context.getPackageName()).append("/sticker/").toString()), "sticker.config");
        zipReady = false;
        iconReady = false;
        stickers = new ArrayList<MaterialItem>();
        stickerDir = (new StringBuilder()).append(DiskCache.ROOT_DIR).append(context.getPackageName()).append("/sticker/").toString();
    }

    public static String getStickerDir(Context context) {
        return (new StringBuilder()).append(DiskCache.ROOT_DIR).append(context.getPackageName()).append("/sticker/").toString();
    }

    /**
     * Has three outcomes: parsed entries with a loaded callback, unparsable text with the config
     * cleared and an error, or empty text with an error. Entries for which MaterialItem.fromJson
     * returns null are skipped. A null callback is allowed, as removeSticker uses it, and then
     * nothing is posted.
     */
    void loadStickers(StickerLoadCallback callback) {
        String content = read();
        if (!TextUtils.isEmpty(content)) {
            try {
                // The list is cleared before parsing so a reload does not duplicate entries; if
                // parsing throws partway, the list keeps the entries added so far.
                stickers.clear();
                JSONObject object = new JSONObject(content);
                // A missing "sticker" key throws JSONException and takes the clear-and-error path.
                JSONArray array = object.getJSONArray("sticker");
                for (int j = 0; j < array.length(); j++) {
                    JSONObject stick = array.getJSONObject(j);
                    MaterialItem material = MaterialItem.fromJson(stick.toString());
                    if (material != null) {
                        stickers.add(material);
                    }
                }
                for (MaterialItem material : stickers) {
                    // path is stickerDir, which already ends in "/". For example, path
                    // "…/sticker/" and material "Cats_material" give the folder
                    // "…/sticker/Cats_material".
                    File materialDir = new File((new StringBuilder()).append(material.getPath()).append(material.getMaterial()).toString());
                    if (materialDir.exists() && materialDir.isDirectory()) {
                        // Only an existing folder sets the file names; otherwise the item keeps
                        // whatever fromJson gave it.
                        material.setMaterialFiles(materialDir.list());
                    }
                }
                // If StickerGroupManager has not parsed its data yet, this list is empty and no
                // images are set.
                List<PCPStickerGroup> allGroups = StickerGroupManager.getInstance().getAllGroups();
                for (int i = 0; i < stickers.size(); i++) {
                    // The image comes from the first group whose name equals the sticker's name.
                    for (PCPStickerGroup group : allGroups)
                        if (group.getName().equals(stickers.get(i).getName())) {
                            stickers.get(i).setImage(group.getImage());
                            break;
                        }
                }

                if (callback != null) {
                    NotifyLoadedTask task = new NotifyLoadedTask(this, callback);
                    MainThreadExecutor.getInstance().execute(task);
                }
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                clear();
                if (callback != null) {
                    NotifyErrorTask task = new NotifyErrorTask(this, callback);
                    MainThreadExecutor.getInstance().execute(task);
                }
                return;
            }
        }
        // Empty or missing config content is reported as an error, not as an empty list.
        if (callback != null) {
            NotifyErrorTask2 task = new NotifyErrorTask2(this, callback);
            MainThreadExecutor.getInstance().execute(task);
        }
    }

    /**
     * A null group returns without any callback. selectedGroup is set before the task starts, so
     * appendToConfig can read it when both parts finish.
     */
    public void downloadSticker(Context context, PCPStickerGroup group, StickerDownloadCallback callback) {
        if (group == null) {
            return;
        }

        selectedGroup = group;
        IconDownloader downloader = new IconDownloader();
        downloader.setSaveDir((DiskCache.ROOT_DIR + context.getPackageName()) + "/sticker/");
        StickerDownloadTask task = new StickerDownloadTask(this, group, context, downloader, callback);
        BackgroundExecutor.getExecutor().execute(task);
    }

    /**
     * Reads the config on the background executor; the callback, if non-null, is called on the
     * main thread.
     */
    public void loadStickersAsync(StickerLoadCallback callback) {
        LoadStickersTask task = new LoadStickersTask(this, callback);
        BackgroundExecutor.getExecutor().execute(task);
    }

    /**
     * Counts a group as downloaded only when its zip file, its icon file (named by the MD5 of the
     * icon URL) and a non-empty material folder all exist. For example, the zip URL ".../cats.zip"
     * is checked as stickerDir + "cats.zip". A null group gives false.
     */
    public boolean isDownloaded(PCPStickerGroup group) {
        if (group != null) {
            String zipUrl = group.getStickers_zip();
            String zipName = zipUrl.substring(zipUrl.lastIndexOf("/") + 1);
            String materialName = group.getName();
            File zipFile = new File((new StringBuilder()).append(stickerDir).append(zipName).toString());
            File materialDir = new File((new StringBuilder()).append(stickerDir).append(materialName).append("_material").toString());
            File iconFile = new File((new StringBuilder()).append(stickerDir).append(DiskCache.md5(group.getIcon())).toString());
            // list() returns null for a missing folder, so that check comes before reading its
            // length.
            if (materialDir.list() != null && zipFile.exists() && iconFile.exists() && materialDir.exists() && materialDir.list().length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reloads the config synchronously with no callback so stickers matches the file, then handles
     * at most one entry named selectedName. It deletes that entry's zip, icon and material folder
     * and rewrites the config without it.
     */
    protected void removeSticker() {
        loadStickers(null);

        for (int i = 0; i < stickers.size(); i++) {
            // An empty or null selectedName matches nothing, so nothing is removed.
            if (!TextUtils.isEmpty(selectedName) && selectedName.equals(stickers.get(i).getName())) {
                MaterialItem item = stickers.remove(i);
                File zipFile = new File((new StringBuilder()).append(item.getPath()).append(item.getZip()).toString());
                File iconFile = new File((new StringBuilder()).append(item.getPath()).append(item.getIcon()).toString());
                File materialDir = new File((new StringBuilder()).append(item.getPath()).append(item.getMaterial()).toString());
                deleteRecursive(zipFile);
                deleteRecursive(iconFile);
                deleteRecursive(materialDir);

                // If even one of the three is gone, the config is rewritten without the entry.
                if (zipFile.exists() && iconFile.exists() && materialDir.exists()) {
                    // nothing could be deleted, leave the config as it is
                    return;
                } else {
                    try {
                        // Rebuilds the config from the remaining items, using the same five keys
                        // that appendToConfig writes; a null or empty zip is stored as "".
                        Map<String, Object> map = new HashMap();
                        List<Map> stickerList = new ArrayList();
                        Iterator<MaterialItem> localIterator1 = stickers.iterator();

                        while (localIterator1.hasNext()) {
                            MaterialItem localSticker = (MaterialItem) localIterator1.next();
                            Map<String, String> stickerMap = new HashMap();
                            stickerMap.put("icon", localSticker.getIcon());
                            stickerMap.put("name", localSticker.getName());
                            stickerMap.put("path", localSticker.getPath());
                            stickerMap.put("zip", TextUtils.isEmpty(localSticker.getZip()) ? "" : localSticker.getZip());
                            stickerMap.put("material", localSticker.getMaterial());
                            stickerList.add(stickerMap);
                        }

                        map.put("sticker", stickerList);
                        JSONObject json = new JSONObject(map);


                        // With no stickers left, the file is deleted rather than written as an
                        // empty array, so the next loadStickers takes the empty-content error
                        // path.
                        if (stickers.size() != 0) {
                            write(json.toString());
                        } else {
                            cacheFile.delete();
                        }

                        Log.e("tag", json.toString());
                    } catch (Exception e) {

                    }
                    // Stops after the first match, so the index shift caused by remove(i) is never
                    // reached.
                    break;
                }
            }
        }
    }

    /**
     * The name is stored before the task is queued on DEFAULT_EXECUTOR, where StickerSaveTask
     * calls removeSticker.
     */
    public void removeStickerAsync(String stickerName) {
        selectedName = stickerName;
        StickerSaveTask task = new StickerSaveTask(this);
        DEFAULT_EXECUTOR.execute(task);
    }

    /**
     * Adds an entry for selectedGroup at the front of the config's "sticker" array. It does
     * nothing when no group is selected.
     */
    public void appendToConfig() {
        if (selectedGroup != null) {
            try {
                // The file must be read before the FileWriter below opens it, because opening it
                // with append false truncates it.
                String content = read();
                // The icon file name is the MD5 of the icon URL, matching the path
                // StickerDownloadTask saves to and isDownloaded checks.
                String mfile = DiskCache.md5(selectedGroup.getIcon());
                String mname = selectedGroup.getName();
                String mpath = stickerDir;
                String mzip = "";
                String url = selectedGroup.getStickers_zip();
                if (!TextUtils.isEmpty(url)) {
                    // The zip name is the last URL segment, the same name StickerDownloadTask
                    // saves the zip under.
                    mzip = url.substring(url.lastIndexOf("/") + 1);
                }

                String mmaterial = (new StringBuilder()).append(selectedGroup.getName()).append("_material").toString();
                JSONObject itemJson = new JSONObject();
                itemJson.put("icon", mfile);
                itemJson.put("name", mname);
                itemJson.put("path", mpath);
                itemJson.put("zip", mzip);
                itemJson.put("material", mmaterial);
                // writer is the inherited field; the finally block closes it and sets it back to
                // null.
                writer = new BufferedWriter(new FileWriter(cacheFile, false), 0x800000);
                String contentNew;
                if (TextUtils.isEmpty(content)) {
                    contentNew = (new StringBuilder()).append("{\"sticker\":[").append(itemJson.toString()).append("]}").toString();
                } else {
                    // insert the new entry at the front of the "sticker" array
                    String[] split = content.split("\\[");
                    // This works only when the text has exactly one "[". For example,
                    // {"sticker":[{"name":"A"}]} splits into {"sticker": and {"name":"A"}]}, which
                    // gives {"sticker":[{new},{"name":"A"}]}.
                    if (split.length == 2) {
                        contentNew = (new StringBuilder()).append(split[0]).append("[").append(itemJson.toString()).append(",").append(split[1]).toString();
                    } else {
                        // With no "[" or more than one, the old text is written back and the new
                        // entry is not added.
                        contentNew = content;
                    }
                }


                writer.write(contentNew);
                writer.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    writer = null;
                }
            }

        }
    }

    /**
     * Both methods are called on the main thread through NotifyLoadedTask, NotifyErrorTask or
     * NotifyErrorTask2.
     */
    public static interface StickerLoadCallback {

        public abstract void error();

        public abstract void onLoaded(List<MaterialItem> list);
    }

    /**
     * error comes from DownloadErrorTask, onComplete comes after both the zip and the icon are
     * ready, and onProgress comes from the zip download.
     */
    public static interface StickerDownloadCallback {

        public abstract void error();

        public abstract void onComplete();

        public abstract void onProgress(int i, int j);
    }
}
