/*
 * Background chooser panel with two horizontal lists backed by SquareBgAdapter, one built with 1
 * for backgrounds and one with 0 for colours, plus an opacity seek bar and close and confirm
 * views. Separate listener classes handle item clicks, closing and opacity changes. They use this
 * view's package-level fields and report through OnNewBgItemClickListener. The background list is
 * filled during construction, while the colour list stays without an adapter until
 * loadColorAdapter is first called.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.libsquare.manager.bg.SquareBgAdapter;
import prinetro.photogrid.photocollage.settings.SettingsListener;

public class PCPSquareBgBarNewView extends FrameLayout implements SettingsListener {
    BMWBHorizontalListView bgList;
    SquareBgAdapter bgAdapter;
    View bgTabView;
    private BMWBHorizontalListView colorList;
    SquareBgAdapter colorAdapter;
    View confirmView;
    private View closeView;
    private Context context;
    OnNewBgItemClickListener listener;
    SeekBar opacitySeekBar;

    public interface OnNewBgItemClickListener {
        void onBgItemClick(BMWBRes res, int index);

        void onOpacityChanged(float opacity);
    }

    public PCPSquareBgBarNewView(Context context) {
        super(context);
        // Must be assigned before initViews, because loadBgAdapter builds its adapter from this
        // field.
        this.context = context;
        initViews(context);
    }

    public PCPSquareBgBarNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public PCPSquareBgBarNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.gj, this, true);
        this.bgList = (BMWBHorizontalListView) findViewById(R.id.it);
        this.bgList.setOnItemClickListener(new BgItemClickListener(this));
        // bgList has to be found first, because loadBgAdapter sets its adapter.
        loadBgAdapter();
        this.colorList = (BMWBHorizontalListView) findViewById(R.id.iu);
        this.colorList.setOnItemClickListener(new ColorItemClickListener(this));
        this.bgTabView = findViewById(R.id.e3);
        this.closeView = findViewById(R.id.qc);
        this.closeView.setOnClickListener(new BgCloseClickListener(this));
        this.opacitySeekBar = (SeekBar) findViewById(R.id.we);
        this.confirmView = findViewById(R.id.rd);
        this.opacitySeekBar.setOnSeekBarChangeListener(new BgOpacityChangeListener(this));
    }

    /**
     * Disposes any previous adapter before creating a new one, so repeated calls replace the
     * adapter instead of leaving old ones undisposed.
     */
    public void loadBgAdapter() {
        if (this.bgAdapter != null) {
            this.bgAdapter.dispose();
        }
        this.bgAdapter = new SquareBgAdapter(this.context, 1);
        // Both lists receive the same item layout values: 60, 48 and 8.
        this.bgAdapter.setItemLayout(60, 48, 8);
        this.bgList.setAdapter(this.bgAdapter);
    }

    /**
     * Creates and attaches the colour adapter on the first call only. Later calls keep the
     * existing adapter, and nothing is disposed.
     */
    public void loadColorAdapter() {
        if (this.colorAdapter == null) {
            this.colorAdapter = new SquareBgAdapter(this.context, 0);
            this.colorAdapter.setItemLayout(60, 48, 8);
            this.colorList.setAdapter(this.colorAdapter);
        }
    }

    public void setOnNewBgItemClickListener(OnNewBgItemClickListener listener) {
        this.listener = listener;
    }
}
