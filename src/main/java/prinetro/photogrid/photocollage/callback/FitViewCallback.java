package prinetro.photogrid.photocollage.callback;

/**
 * Marks a part of the fit (canvas ratio) panel.
 */
public interface FitViewCallback {
}
