package prinetro.photogrid.photocollage.listener;

import android.view.View;

/**
 * Callback reporting a view change together with its index.
 */
public interface ViewIndexCallback {
    void onViewChanged(int index, View view);
}
