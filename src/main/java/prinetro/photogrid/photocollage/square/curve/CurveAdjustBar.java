/*
 * A panel for editing tone curves on one bitmap. A GPUImageView shows the bitmap through a
 * ToneCurveFilter whose four channels start as identity lines. An AdjustCurveTouchView edits one
 * channel at a time, and CurveTouchCallback copies each change into the filter and re-renders.
 * Choosing a preset in the horizontal list goes through ResourceSelectListener to applyResource.
 * Apply and cancel report to the BitmapResultListener, which is read at click time, so it may be
 * set after construction.
 */
package prinetro.photogrid.photocollage.square.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.model.StickerCache;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUImageView;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.filters.ToneCurveFilter;
import prinetro.photogrid.photocollage.square.BitmapResultListener;

import java.util.ArrayList;
import java.util.List;

public class CurveAdjustBar extends FrameLayout implements View.OnClickListener,
        StickerCache {
    private RecyclerView recyclerView;
    private Context context;
    /**
     * Package-visible so the helper listeners in this package can reach these fields directly.
     */
    AdjustCurveTouchView curveView;
    BitmapResultListener barListener;
    private ResourceAdapter adapter;
    private ResourceSource resourceSource;
    private FrameLayout curveContainer;

    GPUImageView filterView;
    ToneCurveFilter filter;
    Bitmap bitmap;

    private View toggleButton;

    /**
     * Stays -1 until ResourceSelectListener records a chosen preset's position.
     */
    int selectedIndex = -1;
    private List<PointF[]> curves;
    private View rgbButton;
    private View redButton;
    private View greenButton;
    private View blueButton;

    /**
     * When bmp is null or recycled, initViews is skipped, so no child views are created and the
     * view fields stay null.
     */
    public CurveAdjustBar(Context context, Bitmap bmp) {
        super(context);
        this.context = context;
        this.bitmap = bmp;
        if (bmp != null && !bmp.isRecycled()) {
            initViews();
        }
    }

    /**
     * Four identity curves, each a straight line from (0,0) to (1,1). They are in composite, red,
     * green, blue order, which initViews relies on when reading by index.
     */
    private static List<PointF[]> createDefaultCurves() {
        ArrayList curveList = new ArrayList();
        curveList.add(createCurvePoints(0.0F, 0.0F, 1.0F, 1.0F));
        curveList.add(createCurvePoints(0.0F, 0.0F, 1.0F, 1.0F));
        curveList.add(createCurvePoints(0.0F, 0.0F, 1.0F, 1.0F));
        curveList.add(createCurvePoints(0.0F, 0.0F, 1.0F, 1.0F));
        return curveList;
    }

    /**
     * The preset's curve list must hold at least four CurveData entries in composite, red, green,
     * blue order. The channel indicator is reset to the composite one.
     */
    final void applyResource(CurvePreset preset) {
        setSelect(rgbButton);
        filter.setRgbCompositeControlPoints(((CurveData) preset.getCurveList().get(0)).getControlPoints());
        filter.setRedControlPoints(((CurveData) preset.getCurveList().get(1)).getControlPoints());
        filter.setGreenControlPoints(((CurveData) preset.getCurveList().get(2)).getControlPoints());
        filter.setBlueControlPoints(((CurveData) preset.getCurveList().get(3)).getControlPoints());
        filterView.requestRender();
    }

    private static PointF[] createCurvePoints(float x1,
            float y1, float x2, float y2) {
        return new PointF[] { new PointF(x1, y1),
                new PointF(x2, y2) };
    }

    private void initRecyclerView() {
        recyclerView = ((RecyclerView) findViewById(R.id.uh));
        resourceSource = new ResourceSource(context);
        adapter = new ResourceAdapter(context, resourceSource.getResList(), bitmap);
        recyclerView.setAdapter(adapter);
        // Orientation 0 is horizontal, and items are not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        adapter.setOnItemSelectedListener(new ResourceSelectListener(this));
    }

    private void initViews() {
        ((LayoutInflater) this.context.getSystemService("layout_inflater"))
                .inflate(R.layout.i5,
                this, true);
        // Focus lets onKeyDown receive the back key.
        setFocusableInTouchMode(true);
        requestFocusFromTouch();

        findViewById(R.id.qp).setOnClickListener(
                new CancelClickListener(this));

        findViewById(R.id.qt).setOnClickListener(new ApplyClickListener(this));

        initRecyclerView();

        this.curveContainer = ((FrameLayout) findViewById(R.id.r0));
        this.filterView = ((GPUImageView) findViewById(R.id.ic));
        this.filterView.setImage(this.bitmap);
        this.filterView.setBackgroundColor(context.getResources().getColor(
                R.color.jz));
        // The filter is created before the curve view and its callback, so any curve change finds
        // a filter to update.
        this.filter = new ToneCurveFilter();
        this.curves = createDefaultCurves();
        this.filter.setRgbCompositeControlPoints(this.curves.get(0));
        this.filter.setRedControlPoints(this.curves.get(1));
        this.filter.setGreenControlPoints(this.curves.get(2));
        this.filter.setBlueControlPoints(this.curves.get(3));
        this.filterView.setFilter(this.filter);
        // The curve view is square, screen width minus 40dp on each side, and centered, since
        // gravity 17 is Gravity.CENTER.
        int i = DisplayUtil.getScreenWidth(this.context)
                - DisplayUtil.dip2px(this.context, 40.0F);
        this.curveView = new AdjustCurveTouchView(this.context, i);
        this.curveView.setSourceBitmap(this.bitmap);
        this.curveView.setCurveTouchEventCallBack(new CurveTouchCallback(
                this));
        curveContainer.addView(this.curveView, new FrameLayout.LayoutParams(i,
                i, 17));

        findViewById(R.id.qn).setOnClickListener(this);
        findViewById(R.id.ql).setOnClickListener(this);
        findViewById(R.id.qj).setOnClickListener(this);
        findViewById(R.id.qh).setOnClickListener(this);
        rgbButton = findViewById(R.id.qo);
        redButton = findViewById(R.id.qm);
        greenButton = findViewById(R.id.qk);
        blueButton = findViewById(R.id.qi);

        toggleButton = findViewById(R.id.rs);
        toggleButton.setOnClickListener(this);
        toggleButton.setSelected(true);
    }

    /**
     * Only the given indicator stays visible. INVISIBLE keeps the others' layout space, so the row
     * does not shift.
     */
    private void setSelect(View button) {
        rgbButton.setVisibility(View.INVISIBLE);
        redButton.setVisibility(View.INVISIBLE);
        greenButton.setVisibility(View.INVISIBLE);
        blueButton.setVisibility(View.INVISIBLE);
        button.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        AdjustCurveTouchView target = null;
        AdjustCurveTouchView.CurveColor color = AdjustCurveTouchView.CurveColor.RGB;
        switch(view.getId()){
            case R.id.qn:
                setSelect(rgbButton);
                target = curveView;
                color = AdjustCurveTouchView.CurveColor.RGB;
                break;
            case R.id.ql:
                setSelect(redButton);
                target = curveView;
                color = AdjustCurveTouchView.CurveColor.Red;
                break;
            case R.id.qj:
                setSelect(greenButton);
                target = curveView;
                color = AdjustCurveTouchView.CurveColor.Green;
                break;
            case R.id.qh:
                setSelect(blueButton);
                target = curveView;
                color = AdjustCurveTouchView.CurveColor.Blue;
                break;
            case R.id.rs:{
                if(curveView.getVisibility() == View.VISIBLE){
                    curveView.setVisibility(View.INVISIBLE);
                    view.setSelected(false);
                }else{
                    curveView.setVisibility(View.VISIBLE);
                    view.setSelected(true);
                }

                return;
            }
            default:
                return;
        }

        target.setCurveCurrent(color);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && barListener != null) {
            barListener.onCancel();
        }
        return true;
    }

    public void setBarViewControlListener(BitmapResultListener listener) {
        barListener = listener;
    }
}
