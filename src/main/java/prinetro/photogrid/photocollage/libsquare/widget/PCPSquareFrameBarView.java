/*
 * Frame picker panel that loads every resource from BorderResManager into a ResourceAdapter on a
 * HorizontalListView and reports a tapped frame through OnSquareFrameChangedListener. Separate
 * listener classes handle the confirm and close buttons. loadFrames uses frameManager and
 * listView, so initViews creates both before calling it.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.view.widget.BorderResManager;
import prinetro.photogrid.photocollage.view.HorizontalListView;

public class PCPSquareFrameBarView extends RelativeLayout implements AdapterView.OnItemClickListener {
    private View closeView;
    private View confirmView;
    private Context context;
    private HorizontalListView listView;
    OnSquareFrameChangedListener listener;
    private BorderResManager frameManager;
    private View frameTabView;
    ResourceAdapter frameAdapter;
    final String tag = "SquareFrameBarView";

    public interface OnSquareFrameChangedListener {
        void onFrameSelected(BMWBRes res);
    }

    public PCPSquareFrameBarView(Context context) {
        super(context);
        initViews(context);
    }

    public PCPSquareFrameBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void loadFrames() {
        // Copies resources in index order, so adapter position i and getRes(i) name the same
        // frame. A count of zero gives an empty array and an empty list.
        int size = this.frameManager.getCount();
        BMWBRes[] sdrs = new BMWBRes[size];
        for (int i = 0; i < size; i++) {
            sdrs[i] = this.frameManager.getRes(i);
        }
        // On the first call, from initViews, there is no adapter yet. Later calls dispose the old
        // one before replacing it.
        if (this.frameAdapter != null) {
            this.frameAdapter.dispose();
        }
        this.frameAdapter = null;
        this.listView.setVisibility(View.VISIBLE);
        this.frameAdapter = new ResourceAdapter(getContext(), sdrs);
        this.frameAdapter.setItemSize(50, 50);
        this.listView.setAdapter(this.frameAdapter);
        // The click listener is set again on each load, which keeps taps routed to onItemClick.
        this.listView.setOnItemClickListener(this);
    }

    private void initViews(Context context) {
        this.context = context;
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.gr, this, true);
        this.frameManager = new BorderResManager(getContext());
        this.listView = (HorizontalListView) findViewById(R.id.iv);
        this.frameTabView = findViewById(R.id.po);
        this.confirmView = findViewById(R.id.pm);
        this.confirmView.setOnClickListener(new FrameConfirmClickListener(this));
        this.closeView = findViewById(R.id.bi);
        this.closeView.setOnClickListener(new FrameCloseClickListener(this));
        // Runs last, after frameManager and listView both exist.
        loadFrames();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // Taps are ignored without a listener. The frame is read again from the manager by
        // position; this is valid because loadFrames keeps the two in the same order.
        if (this.listener != null) {
            this.listener.onFrameSelected(this.frameManager.getRes(pos));
        }
    }

    public void setOnSquareFrameChangedListener(OnSquareFrameChangedListener l) {
        this.listener = l;
    }
}
