package prinetro.photogrid.photocollage.view.filterbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.view.OnResourceSelectedListener;
import prinetro.photogrid.photocollage.square.filter.FilterListAdapter;
import prinetro.photogrid.photocollage.square.filter.SquareViewaSDSASelectorFilter;

/**
 * The filter bar of the editors: the preset filters, each shown on a thumbnail of the photo, over
 * cancel and confirm. A tapped filter goes to the listener with its position and name.
 */
public class SquareUILidowFilterView extends LinearLayout implements View.OnClickListener, OnResourceSelectedListener {

    /** Told a previewed filter, and whether the choice is dropped or kept. */
    public interface FilterBarListener {
        void onCancel();

        void onFilterSelected(BMWBRes res, int index, String name);

        void onConfirm();
    }

    private final SquareViewaSDSASelectorFilter filterList;
    private final int filterIndex;
    private FilterBarListener listener;

    /** filterIndex is the position of the filter in use, marked once the thumbnail is set. */
    public SquareUILidowFilterView(Context context, int filterIndex) {
        super(context);
        this.filterIndex = filterIndex;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.square_filter_bar, this, true);
        filterList = (SquareViewaSDSASelectorFilter) findViewById(R.id.filter_list);
        filterList.setWBOnResourceChangedListener(this);
        findViewById(R.id.filter_cancel).setOnClickListener(this);
        findViewById(R.id.filter_ok).setOnClickListener(this);
    }

    /** The photo the filters are shown on; the list is built again around it. */
    public void setFiterBitmap(Bitmap bitmap) {
        filterList.setSrcBitmap(bitmap);
        filterList.setDataAdapter(new FilterListAdapter(getContext()));
        filterList.setCurrentFilterType(filterIndex);
    }

    /** An ad view, when there is one and ads are on, shows above the filters. */
    public void setFilterBarAd(Object ad, boolean enabled) {
        if (enabled && ad instanceof View) {
            addView((View) ad, 0);
        }
    }

    public void setOnSquareUiFilterToolBarViewListener(FilterBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResourceSelected(BMWBRes res, String name, int count, int position) {
        if (listener != null) {
            listener.onFilterSelected(res, position, res.getName());
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.filter_ok) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    /** Frees the thumbnail the filters are shown on. */
    public void dispose() {
        filterList.setSrcBitmap(null);
    }
}
