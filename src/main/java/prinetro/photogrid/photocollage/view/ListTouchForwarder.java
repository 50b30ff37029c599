package prinetro.photogrid.photocollage.view;

import android.view.MotionEvent;
import android.view.View;

/**
 *  Touch listener that hands every event to the list's gesture detector.
 */

class ListTouchForwarder implements View.OnTouchListener {

    final HorizontalListView listView;

    ListTouchForwarder(HorizontalListView paramHLV)
    {
        listView=paramHLV;
    }
    public boolean onTouch(View v,
                           MotionEvent event) {
        // The detector's return value decides whether the event is consumed. Every event,
        // including the down event, must reach it.
        return this.listView.gestureDetector.onTouchEvent(event);
    }
}
