package prinetro.photogrid.photocollage.view;

import android.content.Context;
import android.util.AttributeSet;

import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;

/**
 * A row of the adapter's items that scrolls and flings sideways; a tap on an item goes to the
 * item click listener.
 */
public class HorizontalListView extends BMWBHorizontalListView {
    public boolean listenerNotified;
    public boolean dataNotified;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        observer = new ListDataObserver(this);
    }

    public void resetList() {
        reset();
    }

    public void clearPressedState() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setPressed(false);
        }
    }

    public void onDataSetUpdate() {
        clearPressedState();
    }

    public void scrollTo(int x) {
        scrollToOffset(x);
    }
}
