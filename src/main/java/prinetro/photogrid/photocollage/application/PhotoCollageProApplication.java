/*
 * Sets up process-wide state when the Android application starts. It sorts the device into memory
 * tiers from the ActivityManager memory class, resets the static border, filter and level
 * defaults, loads the GPU image native library and runs a guarded SDK setup. Static fields hold
 * the application Context, a shared Bitmap and a pending Uri, so other components can reach them
 * without an instance. Each optional startup step has its own catch-all block, so a failing step
 * does not stop the steps after it.
 */
package prinetro.photogrid.photocollage.application;

import android.app.ActivityManager;
import prinetro.photogrid.photocollage.libfreecollage.Application.PrineTroPhotoArtApplication;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import c.a.b.e;
import c.a.b.h;

import prinetro.photogrid.photocollage.core.util.config.FeatureSwitch;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.res.Border.PCPBorderInfo;

import com.umeng.commonsdk.UMConfigure;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

public class PhotoCollageProApplication extends PrineTroPhotoArtApplication {
   public static boolean lowMemory;
   public static boolean mediumMemory;
   public static boolean highMemory;
   public static boolean featureEnabled;
   static Context appContext;
   /**
    * Starts true and nothing in this class assigns it, so isInitialized returns true.
    */
   private static boolean initialized = true;
   private static PCPBorderInfo.BorderType borderType;
   private static GPUFilterType filterType;
   private static int defaultLevel;
   private static Bitmap sharedBitmap;
   private static Uri pendingUri;
   public static PowerManager.WakeLock wakeLock;
   int memoryClass;

   public PhotoCollageProApplication() {}

   public static Context getAppContext() {
      return appContext;
   }

   public static void setSharedBitmap(Bitmap bitmap) {
      sharedBitmap = bitmap;
   }

   public static void setPendingUri(Uri uri) {
      PhotoCollageProApplication.pendingUri = uri;
   }

   public static Bitmap getSharedBitmap() {
      return sharedBitmap;
   }

   public static boolean isInitialized() {
      return initialized;
   }

   protected void attachBaseContext(Context context) {
      super.attachBaseContext(context);
      // MultiDex.install runs right after the base context is attached and before onCreate, so
      // classes in secondary dex files can be loaded during the rest of startup.
      MultiDex.install(context);
   }

   @Override
   protected void finalize() throws Throwable {
      Log.i("SquareMaker", "Application finalize");
      wakeLock.release();
      super.finalize();
   }

   public void onCreate() {
      super.onCreate();
      appContext = this.getApplicationContext();
      ActivityManager activityManager = (ActivityManager)this.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
      this.memoryClass = activityManager.getMemoryClass();
      boolean result;
      // The memory class is the per-app heap limit in megabytes. Tiers: 32 or less is low, 33 to
      // 63 is medium, 64 or more is high; a memory class of 48 sets only mediumMemory.
      // mediumMemory is only ever set to true here and never cleared.
      if(activityManager.getMemoryClass() <= 32) {
         result = true;
      } else {
         result = false;
      }

      lowMemory = result;
      if(activityManager.getMemoryClass() > 32 && activityManager.getMemoryClass() < 64) {
         mediumMemory = true;
      }

      if(activityManager.getMemoryClass() >= 64) {
         result = true;
      } else {
         result = false;
      }

      highMemory = result;
      PhotoCollageProApplication.borderType = null;
      filterType = null;
      defaultLevel = 3;
      FeatureSwitch.setEnabled(false);
      try {
         GPUImageNativeLibrary.initGpuNativeLibrary(appContext);
      } catch (Throwable ignored) {
         ;
      }
      try {
         // Class.forName loads and initializes AsyncTask, so its static setup runs on the thread
         // executing onCreate.
         Class.forName("android.os.AsyncTask");
      } catch (Throwable ignored) {
         ;
      }

      try {
         // The builder values and the UMConfigure.init call run only when this check returns true;
         // any Throwable from the check or the setup is swallowed.
         if(h.a().a(this)) {
            e.a_2 builder = new e.a_2();
            builder.a("API_KEY_PLACEHOLDER");
            builder.b("APP_ID_PLACEHOLDER");
            builder.d("APP_KEY_PLACEHOLDER");
            builder.c("CHANNEL_ID_PLACEHOLDER");
            builder.a(1);
            h.a().a(this, builder.a(), null, false);
            UMConfigure.init(this, 1, "");
         }
      } catch (Throwable ignored) {
         ;
      }

      if(Build.VERSION.SDK_INT >= 23) {
         // An empty VM policy keeps shared file:// URIs from failing
         StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
         StrictMode.setVmPolicy(policyBuilder.build());
         policyBuilder.detectFileUriExposure();
      }

   }

   public void onLowMemory() {
      super.onLowMemory();
   }

   public void onTerminate() {
      super.onTerminate();
      h.a().b(this);
   }
}
