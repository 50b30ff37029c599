/*
 * Implements ConfigSource and ActionHandler and exposes a private static int through
 * getConfigValue; this class never assigns it, so it reads as 0.
 */
package prinetro.photogrid.photocollage.libfreecollage.Application;

import prinetro.photogrid.photocollage.edit.config.ConfigSource;
import prinetro.photogrid.photocollage.action.ActionHandler;

public class ConfigHolder implements ConfigSource, ActionHandler{

    private static int configValue;

    public ConfigHolder() {
    }

    public static int getConfigValue() {
        return configValue;
    }
}
