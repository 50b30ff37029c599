package prinetro.photogrid.photocollage.config;

/**
 * Marks a screen or holder that takes configuration.
 */
public interface Configurable {
}
