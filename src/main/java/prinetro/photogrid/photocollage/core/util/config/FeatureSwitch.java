package prinetro.photogrid.photocollage.core.util.config;

/**
 * Whether the optional features are switched on; set once when the app starts.
 */
public class FeatureSwitch {
    private static boolean enabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
