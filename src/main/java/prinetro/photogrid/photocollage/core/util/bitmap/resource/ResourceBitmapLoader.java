package prinetro.photogrid.photocollage.core.util.bitmap.resource;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Decodes a drawable resource given by name; null if there is none of that name.
 */
public class ResourceBitmapLoader {

    public static Bitmap load(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? ImageResLoader.load(context, id) : null;
    }
}
