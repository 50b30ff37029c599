/*
 * A panel holding a horizontal list of collage backgrounds. It inflates its layout, attaches a
 * BackgroundListAdapter loaded in mode 2 (the gradient backgrounds), and reports clicks through a
 * BackgroundItemClickListener to the listener set with setOnNewBgItemClickListener. release
 * detaches the adapter and frees the bitmaps of its cells.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.KeyEventHandler;

public class CollageBackgroundView extends FrameLayout implements KeyEventHandler {
    BackgroundListAdapter adapter;
    private BMWBHorizontalListView listView;
    private Context context;
    BackgroundSelectListener backgroundSelectListener;

    /**
     * The list is detached before the cells are recycled, so it does not draw bitmaps that were
     * just freed. Afterwards clicks are ignored until setupAdapter runs again.
     */
    public void release() {
        if (this.adapter != null) {
            this.listView.setAdapter(null);
            this.adapter.recycleAll();
        }
        this.adapter = null;
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent keyEvent) {
        // Key events are never consumed here.
        return false;
    }

    public CollageBackgroundView(Context context) {
        super(context);
        this.context = context;
        this.initViews(context);
    }

    public CollageBackgroundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.initViews(context);
    }

    public CollageBackgroundView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.context = context;
        this.initViews(context);
    }

    private void initViews(Context context) {
        ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dy, this, true);
        this.listView = (BMWBHorizontalListView) this.findViewById(R.id.it);
        // Set before the adapter exists; the click listener checks for the adapter only when a
        // click happens.
        this.listView.setOnItemClickListener(new BackgroundItemClickListener(this));
        this.setupAdapter();
    }

    /**
     * Can be called again to rebuild the list; the old adapter's bitmaps are freed before the new
     * adapter replaces it.
     */
    public void setupAdapter() {
        if (this.adapter != null) {
            this.adapter.recycleAll();
        }
        this.adapter = new BackgroundListAdapter(this.context, 2);
        // Cells are 60 dp high and 48 dp wide with 8 dp spacing. The sizes are set before the
        // adapter is attached, so the first cells are not built with width 0.
        this.adapter.setItemSizes(60, 48, 8);
        this.listView.setAdapter(this.adapter);
    }

    /**
     * Replaces any earlier listener; null turns off click reporting.
     */
    public void setOnNewBgItemClickListener(BackgroundSelectListener backgroundSelectListener) {
        this.backgroundSelectListener = backgroundSelectListener;
    }

    public interface BackgroundSelectListener {
        void onBackgroundSelected(BMWBRes res, int position);
    }
}
