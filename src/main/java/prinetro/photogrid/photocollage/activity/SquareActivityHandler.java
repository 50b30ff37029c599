package prinetro.photogrid.photocollage.activity;

import android.os.Handler;

/**
 * The square editor's handler on the main thread.
 */
class SquareActivityHandler extends Handler {
    final PCPSquareActivity activity;

    SquareActivityHandler(PCPSquareActivity activity) {
        this.activity = activity;
    }
}
