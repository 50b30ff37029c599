/*
 * Wraps an ExpandableFilterView in a toolbar with close and check buttons, inflated from a layout
 * in the constructor.
 */
package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.ui.base.UiComponent;

public class SquareUILidowFilterView extends FrameLayout implements UiComponent {

    private ExpandableFilterView filterView;

    public SquareUILidowFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gd, this, true);
        // Close and check clicks go to listener classes that receive this view.
        View close = findViewById(R.id.cm);
        close.setOnClickListener(new CloseClickListener(this));
        View check = findViewById(R.id.a0x);
        check.setOnClickListener(new CheckClickListener(this));
        // The inner filter view must exist before setOnSquareUiFilterToolBarViewListener runs,
        // which the constructor ensures.
        filterView = findViewById(R.id.fn);
    }

    SquareFilterToolbarListener listener;

    public void setOnSquareUiFilterToolBarViewListener(SquareFilterToolbarListener listener) {
        this.listener = listener;
        // The same listener also receives filter selections, forwarded to the inner view.
        filterView.setOnExpandableFilterViewListener(listener);
    }

    /**
     * Extending the selection listener lets one object handle both filter picks and onClose.
     */
    public interface SquareFilterToolbarListener extends ExpandableFilterView.OnFilterSelectedListener {
        void onClose();

    }
}
