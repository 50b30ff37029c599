/*
 * Robolectric tests of reading the device's images. A ContentProvider registered under
 * MediaStore.AUTHORITY holds four image rows in three buckets, and the tests load them two ways.
 * One path goes through BMMediaLoaderHelper and its listener into a BMAlbumAdapter; the other uses
 * MediaLoader.loadFolder for a single folder path. The provider is set up and filled before either
 * load.
 */
package prinetro.photogrid.photocollage.insta.lib.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinetro.photogrid.photocollage.AppDriver;

import prinetro.photogrid.photocollage.insta.lib.view.BMAlbumAdapter;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MediaLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The device's media store: keeps the rows inserted and lists them in insertion order. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Rows are kept as inserted. query ignores the selection, arguments and order and returns
         * every row.
         */
        private final List<ContentValues> rows = new ArrayList<ContentValues>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned uri is the insert uri with the row's _id appended.
            return Uri.withAppendedPath(uri, values.getAsString("_id"));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the requested columns are copied, in projection order; a column the row lacks
            // comes back null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update change nothing and report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Keys are media store column names, so a projection of those columns finds them.
     */
    private void insert(int id, String path, String bucketId, String bucket, int dateAdded, int orientation) {
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("_data", path);
        row.put("bucket_id", bucketId);
        row.put("bucket_display_name", bucket);
        row.put("date_added", dateAdded);
        row.put("orientation", orientation);
        // Goes through the resolver so the row reaches the provider registered under the media
        // store authority.
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** Puts images into the media store, newest first as the device lists them. */
    private void insertImages() {
        // Each call registers a new provider. The rows go in with falling date_added, and a.jpg
        // carries orientation 90.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        insert(5, "/sdcard/DCIM/Camera/b.jpg", "11", "Camera", 500, 0);
        insert(4, "/sdcard/Pictures/Screenshots/s.png", "22", "Screenshots", 400, 0);
        insert(3, "/sdcard/DCIM/Camera/a.jpg", "11", "Camera", 300, 90);
        insert(2, "/sdcard/DCIM/Camera2/c.jpg", "33", "Camera2", 200, 0);
    }

    @Test
    public void thePickerListsTheInsertedImagesByAlbum() throws Exception {
        insertImages();
        final MediaLoaderResult[] loaded = new MediaLoaderResult[1];
        // The manager is registered before the load and unregistered once the listener has
        // reported.
        BMMediaManager.register();
        BMMediaLoaderHelper.init(context, new BMMediaOptions());
        BMMediaLoaderHelper.getInstance().setListener(new OnMediaLoadedListener() {
            @Override
            public void onMediaLoaded(MediaLoaderResult result) {
                loaded[0] = result;
            }
        });
        BMMediaLoaderHelper.getInstance().load();
        AppDriver.waitFor(() -> loaded[0] != null);
        BMMediaManager.unregister();

        BMAlbumAdapter albums = new BMAlbumAdapter(context);
        albums.setData(loaded[0], loaded[0].getGroups());
        // Four images in three buckets give three albums, with Camera (ids 5 and 3) first and
        // Screenshots second.
        assertEquals(3, albums.getCount());
        assertEquals("Camera", albums.getFolderName(0));
        assertEquals("Screenshots", albums.getFolderName(1));
        @SuppressWarnings("unchecked")
        List<BMImageMediaItem> camera = (List<BMImageMediaItem>) albums.getItem(0);
        assertEquals(2, camera.size());
        assertEquals("/sdcard/DCIM/Camera/b.jpg", camera.get(0).getPath());
        // The second Camera image, id 3, gets its uri from the external images uri plus its _id.
        assertEquals("content://media/external/images/media/3", camera.get(1).getUri().toString());
    }

    @Test
    public void aFolderLoadKeepsOnlyThatFolder() {
        insertImages();
        // loadFolder takes a directory path, not a bucket id.
        List<List<BMImageMediaItem>> folders = new MediaLoader().loadFolder(context, "/sdcard/DCIM/Camera").getFolders();
        // Camera2 shares the name's start but is another folder
        assertEquals(1, folders.size());
        assertEquals(2, folders.get(0).size());
        // The kept items belong to bucket 11, the Camera bucket.
        assertEquals("11", folders.get(0).get(1).getBucketId());
    }
}
