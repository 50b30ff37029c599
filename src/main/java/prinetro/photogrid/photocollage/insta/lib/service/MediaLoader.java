/*
 * Queries the media store once for every image, newest first by date added, and makes one
 * BMImageMediaItem per row that has a file path. Rows are grouped by bucket id in a LinkedHashMap,
 * so albums come out in the order of their newest image and each album keeps its images newest
 * first. A folder limits the load to paths under it. A failed or null query gives null rather than
 * an empty result.
 */
package prinetro.photogrid.photocollage.insta.lib.service;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images from the media store and groups them by album (bucket), newest
 * image first.
 */
public class MediaLoader {
    /**
     * Media store column names; the loop reads each column by name with getColumnIndexOrThrow.
     */
    private static final String[] COLUMNS = {"_id", "_data", "bucket_id", "bucket_display_name",
            "date_added", "orientation"};

    /** All albums of the device; null when the media store can't be read. */
    public MediaLoaderResult load(Context context) {
        return loadFolder(context, null);
    }

    /** The albums under the given folder (all albums for null); null when the store can't be read. */
    public MediaLoaderResult loadFolder(Context context, String folder) {
        Cursor cursor;
        try {
            // A content provider query can throw, for instance a SecurityException without storage
            // permission; any RuntimeException is reported as null, the same as a null cursor.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS,
                    null, null, "date_added DESC");
        } catch (RuntimeException e) {
            return null;
        }
        if (cursor == null) {
            return null;
        }
        // The trailing separator keeps sibling folders apart: for /sdcard/DCIM the prefix
        // /sdcard/DCIM/ matches /sdcard/DCIM/a.jpg but not /sdcard/DCIMX/a.jpg.
        String prefix = folder == null ? null : new File(folder).getPath() + File.separator;
        Map<String, List<BMImageMediaItem>> albums = new LinkedHashMap<String, List<BMImageMediaItem>>();
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                if (path == null || (prefix != null && !path.startsWith(prefix))) {
                    continue;
                }
                BMImageMediaItem item = new BMImageMediaItem();
                item.setId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
                item.setPath(path);
                item.setBucketId(cursor.getString(cursor.getColumnIndexOrThrow("bucket_id")));
                item.setBucketName(cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name")));
                item.setDateAdded(cursor.getLong(cursor.getColumnIndexOrThrow("date_added")));
                item.setOrientation(cursor.getInt(cursor.getColumnIndexOrThrow("orientation")));
                // LinkedHashMap accepts a null key, so all images without a bucket id form a
                // single album.
                List<BMImageMediaItem> album = albums.get(item.getBucketId());
                if (album == null) {
                    album = new ArrayList<BMImageMediaItem>();
                    albums.put(item.getBucketId(), album);
                }
                album.add(item);
            }
        } finally {
            // Closed in finally so that a column lookup that throws still releases the cursor.
            cursor.close();
        }
        return new MediaLoaderResult(new ArrayList<List<BMImageMediaItem>>(albums.values()));
    }
}
