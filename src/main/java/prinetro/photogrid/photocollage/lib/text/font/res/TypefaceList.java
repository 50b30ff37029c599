/*
 * Lists the font files of the assets once in the constructor and sorts them, so an index picks the
 * same font on every call; getRes turns an index into an asset path that FontRes loads.
 */
package prinetro.photogrid.photocollage.lib.text.font.res;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Arrays;

/**
 * The text fonts: the files of the assets folder "fonts", in name order.
 */
public class TypefaceList {
    private static final String FOLDER = "fonts";
    private final String[] names;

    public TypefaceList(Context context) {
        String[] found;
        try {
            found = context.getAssets().list(FOLDER);
        } catch (Exception e) {
            // A failed or null listing leaves an empty list, so getCount returns 0.
            found = null;
        }
        names = found != null ? found : new String[0];
        Arrays.sort(names);
    }

    public int getCount() {
        return names.length;
    }

    public FontRes getRes(int index) {
        // index must lie in 0..getCount()-1; for a file named a.ttf the path is fonts/a.ttf.
        return new FontRes(FOLDER + "/" + names[index]);
    }

    /**
     * One font file of the assets.
     */
    public static class FontRes {
        private final String assetPath;

        FontRes(String assetPath) {
            this.assetPath = assetPath;
        }

        public Typeface getTypeface(Context context) {
            // Each call builds a new Typeface from the asset.
            return Typeface.createFromAsset(context.getAssets(), assetPath);
        }
    }
}
