/*
 * Sets up process-wide state when the app starts. It keeps the application context for static
 * access, classifies the device by its per-app memory class, gives the AutoSave setting a default,
 * and preloads every typeface from TypefaceList into BMInstaTextView. It also holds one static
 * bitmap that other code hands over through setCachedBitmap.
 */
package prinetro.photogrid.photocollage.libfreecollage.Application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import prinetro.photogrid.photocollage.lib.text.font.res.TypefaceList;
import prinetro.photogrid.photocollage.lib.util.prefs.SettingsPrefs;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMInstaTextView;

import java.util.LinkedList;
import java.util.List;

public class PrineTroPhotoArtApplication extends Application {

    static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    private static Bitmap cachedBitmap;

    /**
     * Passing null recycles the bitmap currently held, if there is one and it is not already
     * recycled, then clears the reference.
     */
    public static void setCachedBitmap(Bitmap bitmap) {
        if(bitmap == null) {
            if(cachedBitmap != null) {
                if (!cachedBitmap.isRecycled()){
                    cachedBitmap.recycle();
                }
                cachedBitmap = null;
            }
        }
        cachedBitmap = bitmap;
    }

    static boolean lowMemory;
    static boolean highMemory;
    static boolean midMemory;

    public static boolean isHighMemory() {
        return highMemory;
    }

    public static boolean isLowMemory() {
        return lowMemory;
    }

    int memoryClassMb;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because the preference calls below read the context back through
        // getAppContext.
        appContext = getApplicationContext();
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        memoryClassMb = activityManager.getMemoryClass();
        // The memory class is the per-app heap limit in megabytes: 32 or less counts as low, 64 or
        // more as high, and a value such as 48 sets only midMemory.
        lowMemory = activityManager.getMemoryClass() <= 32;
        highMemory = activityManager.getMemoryClass() >= 64;
        if(activityManager.getMemoryClass() > 32 && activityManager.getMemoryClass() < 64) {
            midMemory = true;
        }
        // "ON" is written only when the value is missing or empty, so a stored choice survives
        // restarts.
        String autoSave = SettingsPrefs.getValue(PrineTroPhotoArtApplication.getAppContext(), "Setting", "AutoSave");
        if (autoSave == null || autoSave.length() <= 0) {
            SettingsPrefs.setValue(PrineTroPhotoArtApplication.getAppContext(), "Setting", "AutoSave", "ON");
        }
        List<Typeface> list = new LinkedList<>();
        TypefaceList typefaceList = new TypefaceList(getApplicationContext());
        int count = typefaceList.getCount();
        for (int i = 0; i < count ; i++){
            // Each typeface is created once here and stored in TypefaceList order.
            Typeface typeface = typefaceList.getRes(i).getTypeface(getApplicationContext());
            list.add(typeface);
        }
        BMInstaTextView.setTfList(list);
    }

}
