package prinetro.photogrid.photocollage.listener;

/**
 * Callback reporting which index was selected.
 */
public interface IndexCallback {
    void onIndexSelected(int index);
}
