/*
 * Hands out one shared ConfigManager and, through it, one shared CanvasConfig.
 */
package prinetro.photogrid.photocollage.settings;

import prinetro.photogrid.photocollage.config.Configurable;

/**
 * Lazily created singleton holding the canvas settings.
 */
public class ConfigManager implements Configurable {

    /**
     * Static and package-visible, so code in this package can read or replace the shared instance
     * directly.
     */
    static ConfigManager instance;
    CanvasConfig settings;

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public CanvasConfig getSettings() {
        // Once created, the same CanvasConfig is returned, so changes made to it are seen by every
        // caller.
        if (settings == null) {
            settings = new CanvasConfig();
        }
        return settings;
    }

}
