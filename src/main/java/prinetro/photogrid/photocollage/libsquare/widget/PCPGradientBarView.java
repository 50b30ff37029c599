/*
 * Gradient background panel made of a horizontal list of gradients from GradientManager, an angle
 * seek bar from 0 to 360, and reset and action buttons. The buttons are handled by separate
 * listener classes that use this view's package-level fields. Tapping a gradient restores its
 * original value, shows the done view, moves the angle bar back to 180 and reports the selection
 * through OnGradientBgChangedListener.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.gradient.GradientAdapter;
import prinetro.photogrid.photocollage.libsquare.manager.GradientManager;
import prinetro.photogrid.photocollage.libsquare.manager.gradient.GradientRes;

public class PCPGradientBarView extends FrameLayout implements AdapterView.OnItemClickListener {
    private GradientAdapter adapter;
    private ImageView actionView;
    private View doneView;
    private SeekBar angleSeekBar;
    private BMWBHorizontalListView listView;
    Context context;
    OnGradientBgChangedListener listener;
    GradientManager gradientManager;
    /**
     * Set to the tapped position even when the adapter returns no resource for it.
     */
    int selectedIndex = 0;
    /**
     * Raised just before onItemClick moves the seek bar in code. Nothing in this class lowers it
     * again.
     */
    boolean fromUser = false;
    View resetView;

    public interface OnGradientBgChangedListener {
        void onAngleChanged(float angle);

        void onGradientChanged(BMWBRes res);

        void onGradientSelected(BMWBRes res);

        void onReset();
    }

    public PCPGradientBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.gl, this, true);
        this.gradientManager = new GradientManager(getContext());
        this.listView = (BMWBHorizontalListView) findViewById(R.id.is);
        this.adapter = new GradientAdapter(context, this.gradientManager.getResList());
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        this.resetView = findViewById(R.id.a2u);
        this.resetView.setOnClickListener(new GradientResetClickListener(this));
        this.angleSeekBar = (SeekBar) findViewById(R.id.wg);
        // 180 is the midpoint of the 0..360 range, and each new selection returns the bar there.
        this.angleSeekBar.setMax(360);
        this.angleSeekBar.setProgress(180);
        this.angleSeekBar.setOnSeekBarChangeListener(new GradientAngleChangeListener(this));
        this.actionView = (ImageView) findViewById(R.id.va);
        this.actionView.setOnClickListener(new GradientActionClickListener(this));
        this.doneView = findViewById(R.id.r3);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // The adapter is built in the constructor, so this guard only matters if it is later
        // cleared.
        if (this.adapter != null) {
            BMWBRes res = this.adapter.getItem(pos);
            this.selectedIndex = pos;
            if (res != null) {
                GradientRes gradRes = (GradientRes) res;
                // Copies the original value back, so earlier edits to this gradient are discarded
                // before it is reported.
                gradRes.setCurrentValue(gradRes.getOriginalValue());
                this.doneView.setVisibility(View.VISIBLE);
                if (this.listener != null) {
                    // Runs only when a listener is attached; otherwise the seek bar keeps its
                    // position. The flag is set before setProgress, because setProgress notifies
                    // the seek bar listener straight away whenever the value changes.
                    this.fromUser = true;
                    this.angleSeekBar.setProgress(180);
                    this.listener.onGradientSelected(res);
                }
            }
        }
    }

    public void setOnGradientBgChangedListener(OnGradientBgChangedListener listener) {
        this.listener = listener;
    }
}
