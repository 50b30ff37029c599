/*
 * Reports whether the running Android API level is Honeycomb or newer.
 */
package prinetro.photogrid.photocollage.view.widget.crop;

import android.os.Build;

public class CompatibilityUtil {

	public static boolean isHoneycombOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
}
