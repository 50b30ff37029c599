package prinetro.photogrid.photocollage.utils;

import android.content.Context;
import android.net.Uri;

import prinetro.photogrid.photocollage.base.common.bitmap.BitmapOrientation;

/**
 * The file path behind a file or media Uri.
 */
public class UriPathUtil {

    public static String getPath(Context context, Uri uri) {
        return BitmapOrientation.getFilePath(context, uri);
    }
}
