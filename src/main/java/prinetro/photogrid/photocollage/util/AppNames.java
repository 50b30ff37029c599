/*
 * Maps an app's package name to its display name, with a generic fallback.
 */
package prinetro.photogrid.photocollage.util;

public class AppNames {

    /**
     * Matching is exact and case-sensitive; a null packageName throws NullPointerException.
     */
    public static String getAppName(String packageName) {
        String appName = "Studio Apps";

        if (packageName.equals("prinetro.photogird.photocollage")) {
            appName = "Blur Photo Collage";
        } else if (packageName.equals("com.photoeditor.beauty.effect")) {
            appName = "Photo Editor";
        }

        return appName;
    }
}
