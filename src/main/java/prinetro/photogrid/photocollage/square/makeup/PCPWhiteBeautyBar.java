/*
 * A FrameLayout panel for picking a colour filter. It inflates its layout and wires close, apply
 * and three filter buttons to separate click listeners, which call the registered
 * WhiteBeautyLevelListener through the package-visible listener field. The filter buttons build a
 * GpuFilteredImageRes with createFilter or createFilterWithConfig and pass it to onFilterSelected;
 * apply and close map to onApply and onClose. Each handler checks the listener for null, so clicks
 * made before registration are dropped.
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

public class PCPWhiteBeautyBar extends FrameLayout {

    /**
     * Package-visible so the White click listener classes can reach it; set by
     * setOnMakeupBeautyLevelListenner.
     */
    WhiteBeautyLevelListener listener;
    private Context context;

    public PCPWhiteBeautyBar(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.fx, this, true);
        findViewById(R.id.hl).setOnClickListener(new WhiteCloseClickListener(this));
        findViewById(R.id.ht).setOnClickListener(new WhiteApplyClickListener(this));
        TextView titleView = ((TextView) findViewById(R.id.hu));
        titleView.setText(R.string.eb);

        //init filter list
        findViewById(R.id.pv).setOnClickListener(new WhiteOriginalFilterClickListener(this));
        findViewById(R.id.pw).setOnClickListener(new WhiteRomanceFilterClickListener(this));
        findViewById(R.id.px).setOnClickListener(new WhiteIceFilterClickListener(this));
    }

    /**
     * Builds a filter resource with an asset icon, a display name equal to its name and no config
     * file. WhiteBeautyListener therefore processes it by filter type when getConfigFile returns
     * null or empty.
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
     * Adds a curve file path; a non-empty path makes WhiteBeautyListener build the filter from
     * that file rather than from the type.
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

    public void setOnMakeupBeautyLevelListenner(WhiteBeautyLevelListener listener) {
        this.listener = listener;
    }

    public interface WhiteBeautyLevelListener {
        public void onApply();

        public void onFilterSelected(BMWBRes gpuImageFilterRes);

        public void onClose();
    }
}
