package prinetro.photogrid.photocollage.edit.config;

/**
 * Marks a holder of editor configuration.
 */
public interface ConfigSource {
}
