package prinetro.photogrid.photocollage.insta.lib.io;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * Finds the picture Uri in a picker or camera result that has no data Uri of its own.
 */
public class IntentUriResolver {

    /** The Uri from the clip data, the stream extra or the output extra; null if there is none. */
    public static Uri getUri(Intent intent) {
        if (intent == null) {
            return null;
        }
        if (intent.getData() != null) {
            return intent.getData();
        }
        ClipData clip = intent.getClipData();
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getUri() != null) {
            return clip.getItemAt(0).getUri();
        }
        if (intent.getExtras() == null) {
            return null;
        }
        for (String key : new String[]{Intent.EXTRA_STREAM, MediaStore.EXTRA_OUTPUT}) {
            Parcelable value = intent.getParcelableExtra(key);
            if (value instanceof Uri) {
                return (Uri) value;
            }
        }
        return null;
    }
}
