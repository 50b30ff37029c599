/*
 * A FrameLayout panel that inflates its layout and wires cancel, apply and three filter buttons to
 * small click listener classes. Those listeners reach the registered MakeupBeautyLevelListener
 * through the package-visible listener field. The filter buttons build a GpuFilteredImageRes
 * through createFilter or createFilterWithConfig and hand it to onFilterSelected, and the listener
 * decides what to do with it. Every handler checks for null, so clicks made before a listener is
 * set are dropped.
 */
package prinetro.photogrid.photocollage.square.makeup;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

public class MakeupBeautyBar extends FrameLayout {

    /**
     * Package-visible so the click listener classes can read it; null until
     * setOnMakeupBeautyLevelListenner is called.
     */
    MakeupBeautyLevelListener listener;
    private Context context;

    public MakeupBeautyBar(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated children to this view so the findViewById calls below can find
        // them.
        inflater.inflate(R.layout.ip, this, true);
        findViewById(R.id.hl).setOnClickListener(new MakeupCancelClickListener(this));
        findViewById(R.id.ht).setOnClickListener(new MakeupApplyClickListener(this));
        TextView titleView = ((TextView) findViewById(R.id.hu));
        titleView.setText(R.string.eb);

        //init filter list
        findViewById(R.id.pv).setOnClickListener(new MakeupOriginalFilterClickListener(this));
        findViewById(R.id.pw).setOnClickListener(new MakeupRomanceFilterClickListener(this));
        findViewById(R.id.px).setOnClickListener(new MakeupIceFilterClickListener(this));


    }

    /**
     * Builds a filter resource whose display name equals its name and whose icon comes from
     * assets; no config file is set on it.
     */
    protected GpuFilteredImageRes createFilter(String filterName, String resPath, GPUFilterType type) {
        GpuFilteredImageRes gpuImageRes = new GpuFilteredImageRes();
        gpuImageRes.setContext(context);
        gpuImageRes.setName(filterName);
        gpuImageRes.setIconFileName(resPath);
        gpuImageRes.setIconType(BMWBRes.LocationType.ASSERT);
        gpuImageRes.setGpuFilterType(type);
        gpuImageRes.setFilterEnabled(true);
        gpuImageRes.setDisplayName(filterName);
        return gpuImageRes;
    }

    /**
     * Same as createFilter, plus a curve config file path stored on the resource.
     */
    protected GpuFilteredImageRes createFilterWithConfig(String filterName, String resPath, String configFile, GPUFilterType type) {
        GpuFilteredImageRes gpuImageRes = new GpuFilteredImageRes();
        gpuImageRes.setContext(context);
        gpuImageRes.setName(filterName);
        gpuImageRes.setIconFileName(resPath);
        gpuImageRes.setIconType(BMWBRes.LocationType.ASSERT);
        gpuImageRes.setGpuFilterType(type);
        gpuImageRes.setFilterEnabled(true);
        gpuImageRes.setDisplayName(filterName);
        gpuImageRes.setConfigFile(configFile);
        return gpuImageRes;
    }

    public void setOnMakeupBeautyLevelListenner(MakeupBeautyLevelListener listener) {
        this.listener = listener;
    }

    public interface MakeupBeautyLevelListener {
        public void onApply();

        public void onFilterSelected(BMWBRes gpuImageFilterRes);

        public void onCancel();
    }
}
