package prinetro.photogrid.photocollage.editor.data.pending;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * A photo of the free collage kept aside while another screen is open, to be put back on return.
 */
public class PendingItem {
    private final Bitmap bitmap;
    private final Uri uri;

    public PendingItem(Bitmap bitmap, Uri uri) {
        this.bitmap = bitmap;
        this.uri = uri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Uri getUri() {
        return uri;
    }
}
