/*
 * Runs CPU filters on a Bitmap through CPUFilterRenderer. The result either comes back directly or
 * arrives later through a BitmapCallback wrapped in ForwardingCallback.
 */
package prinetro.photogrid.photocollage.filter;

import android.content.Context;
import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.action.ActionObserver;
import prinetro.photogrid.photocollage.view.BitmapCallback;
import prinetro.photogrid.photocollage.insta.lib.filter.cpu.CPUFilterRenderer;
import prinetro.photogrid.photocollage.insta.lib.filter.cpu.CPUFilterType;

public class CpuFilterProcessor implements ActionObserver {
   public static Bitmap processCpuBitmap(Context context, Bitmap bitmap, CPUFilterType type) {
      return CPUFilterRenderer.render(context, bitmap, type);
   }

   public static void processCpuBitmapAsync(Context context, Bitmap bitmap, CPUFilterType type, BitmapCallback callback) {
      // ForwardingCallback hands the renderer's bitmap to callback unchanged.
      CPUFilterRenderer.renderAsync(context, bitmap, type, new ForwardingCallback(callback));
   }
}
