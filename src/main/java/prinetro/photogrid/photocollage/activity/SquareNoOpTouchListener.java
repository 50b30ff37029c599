package prinetro.photogrid.photocollage.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes the touches that reach the area behind the picture, so they go no further.
 */
class SquareNoOpTouchListener implements View.OnTouchListener {
    final PCPSquareActivity activity;

    SquareNoOpTouchListener(PCPSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
