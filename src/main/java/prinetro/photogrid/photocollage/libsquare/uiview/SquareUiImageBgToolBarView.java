/*
 * Shows the pictures a BgImageManager holds as a horizontal list after a close label, and reports
 * a tapped picture to a single listener. setBgImageManager copies the manager's resources into a
 * new ResourceAdapter, disposing any earlier one, and keeps the manager so that onItemClick can
 * turn a list position back into a resource. Taps made before both a manager and a listener are
 * set are dropped. Clicks on the close label go to an ImageBgClickListener built around this view.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.libsquare.manager.BgImageManager;

/**
 * The pictures of one background set in a row, with a close button before them.
 */
public class SquareUiImageBgToolBarView extends LinearLayout implements AdapterView.OnItemClickListener {

    /** Told a picked picture, or that the row is closed. */
    public interface ImageBgSelectorListener {
        void onImageBgClose();

        void onImageBgSelected(BMWBRes image);
    }

    /**
     * Null until setOnSquareImageBgSeletorListener is called; taps are ignored while it is null.
     */
    ImageBgSelectorListener selectorListener;
    private final BMWBHorizontalListView listView;
    /**
     * Kept so that a tapped position can be looked up again in the same manager; null until
     * setBgImageManager is called.
     */
    private BgImageManager manager;
    /**
     * The adapter now on the list; it is disposed when a new manager replaces it.
     */
    private ResourceAdapter adapter;

    public SquareUiImageBgToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        TextView close = new TextView(context);
        close.setText(R.string.a7);
        close.setGravity(Gravity.CENTER);
        // Padding is given in pixels, not dp, so its width on screen depends on the screen
        // density.
        close.setPadding(24, 0, 24, 0);
        close.setOnClickListener(new ImageBgClickListener(this));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        listView = new BMWBHorizontalListView(context, null);
        listView.setOnItemClickListener(this);
        // A width of 0 with weight 1 lets the list take all the width the close label leaves.
        addView(listView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setBgImageManager(BgImageManager manager) {
        this.manager = manager;
        // The array is filled once here, so the list shows the manager's resources as they are at
        // this call, in index order.
        BMWBRes[] resources = new BMWBRes[manager.getCount()];
        for (int i = 0; i < resources.length; i++) {
            resources[i] = manager.getRes(i);
        }
        // The earlier adapter is disposed before it is replaced, so only one adapter at a time is
        // kept.
        if (adapter != null) {
            adapter.dispose();
        }
        adapter = new ResourceAdapter(getContext(), resources);
        listView.setAdapter(adapter);
    }

    public void setOnSquareImageBgSeletorListener(ImageBgSelectorListener listener) {
        selectorListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A list position equals the manager index, because the array was filled in that same
        // order in setBgImageManager.
        if (selectorListener != null && manager != null) {
            selectorListener.onImageBgSelected(manager.getRes(position));
        }
    }
}
