package prinetro.photogrid.photocollage.insta.instafilter.activity.part;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.insta.lib.resource.view.OnResourceSelectedListener;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;

/**
 * Base of the horizontal filter strips: a subclass inflates its list, fills it from a provider in
 * setDataAdapter and reports a tapped filter to the listener.
 */
public abstract class FilterViewScrollSelectorBase extends FrameLayout implements AdapterView.OnItemClickListener {
    /** The strip's list; subclasses keep it under one of these names. */
    protected BMWBHorizontalListView horizontalListView;
    protected BMWBHorizontalListView listView;
    /** The strip's adapter; subclasses keep it under one of these names. */
    protected ResourceAdapter resourceAdapter;
    protected ResourceAdapter adapter;
    protected ResourceAdapter resAdapter;
    protected OnResourceSelectedListener onResourceSelectListener;

    public FilterViewScrollSelectorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWBOnResourceChangedListener(OnResourceSelectedListener listener) {
        this.onResourceSelectListener = listener;
    }

    public abstract void setDataAdapter(BMWBResProvider provider);
}
