package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import prinetro.photogrid.photocollage.lib.text.font.res.TypefaceList;

/**
 * Loads the text fonts into the typeface list of the text views.
 */
public class TextFontManager {
    /** Loads them once; later calls keep the list already loaded. */
    public static void init(Context context) {
        if (!BMInstaTextView.getTfList().isEmpty()) {
            return;
        }
        List<Typeface> list = new ArrayList<>();
        TypefaceList typefaceList = new TypefaceList(context);
        for (int i = 0; i < typefaceList.getCount(); i++) {
            list.add(typefaceList.getRes(i).getTypeface(context));
        }
        BMInstaTextView.setTfList(list);
    }
}
