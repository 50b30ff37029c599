package prinetro.photogrid.photocollage.listener;

/**
 * Callback reporting that the checked state at an index changed.
 */
public interface CheckedIndexCallback {
    void onCheckedChanged(int index, boolean checked);
}
