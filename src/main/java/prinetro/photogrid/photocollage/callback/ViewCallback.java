package prinetro.photogrid.photocollage.callback;

/**
 * Marks a view that reports back to its host.
 */
public interface ViewCallback {
}
