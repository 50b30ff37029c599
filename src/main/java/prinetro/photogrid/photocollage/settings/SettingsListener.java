/*
 * Declares an empty interface with no methods for settings listeners.
 */
package prinetro.photogrid.photocollage.settings;

public interface SettingsListener {
}
