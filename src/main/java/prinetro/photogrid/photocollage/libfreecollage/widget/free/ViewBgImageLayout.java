/*
 * Shows the background layouts from a BgLayoutManager in a horizontal list. A tapped item is
 * highlighted and its index passed to layoutStyleListener, and a tap on the container is reported
 * through LayoutFrameClickListener. The manager is set up from the given index and scale type
 * before the list is filled. release detaches and frees the adapter.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.common.edit.BgEditable;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.libfreecollage.res.resource.collage.BgLayoutManager;
import prinetro.photogrid.photocollage.libfreecollage.view.FreeView;

public class ViewBgImageLayout extends RelativeLayout implements AdapterView.OnItemClickListener
,BgEditable{
    private BgLayoutManager layoutManager;

    ResourceAdapter layoutAdapter;

    private BMWBHorizontalListView layoutList;

    private FrameLayout container;

    OnLayoutStyleListener layoutStyleListener;

    public ViewBgImageLayout(Context context, int index, FreeView.BgScaleType scaleType)
    {
        super(context);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.io, this, true);

        layoutList = (BMWBHorizontalListView)findViewById(R.id.tw);

        container = (FrameLayout) findViewById(R.id.rb);
        container.setOnClickListener(new LayoutFrameClickListener(this));

        layoutManager = new BgLayoutManager(context);
        // init has to run before loadLayouts, which reads the count and resources from the
        // manager.
        layoutManager.init(index, scaleType);

        loadLayouts();
    }

    /**
     * Builds one resource array in the manager's order and replaces any previous adapter after
     * releasing it. The adapter runs in selected-image mode (true), so each item that is not a GPU
     * filter resource must be a BMWBImageRes, and the selected row shows its selected bitmap
     * instead of a tint.
     */
    private void loadLayouts()
    {
        int layoutCount = layoutManager.getCount();
        BMWBRes[] resources = new BMWBRes[layoutCount];

        for(int i = 0;i < layoutCount; i++)
        {
            resources[i] =  layoutManager.getRes(i);
        }

        if ( layoutAdapter != null )
        {
            layoutAdapter.release();
        }

        layoutAdapter = null;

        layoutList.setVisibility(View.VISIBLE);

        layoutAdapter = new FreeResourceAdapter(getContext(), resources, true);
        layoutAdapter.setItemSize(110,70,70);
        layoutList.setAdapter(layoutAdapter);
        layoutList.setOnItemClickListener(this);
    }
    /**
     * Clears the list's adapter before recycling that adapter's bitmaps, then drops every
     * reference.
     */
    public void release()
    {
        if (layoutManager != null)
        {
            layoutManager = null;
        }
        if (layoutList != null)
        {
            layoutList.setAdapter(null);
            layoutList = null;
        }
        if ( layoutAdapter != null )
        {
            layoutAdapter.release();
        }
        layoutAdapter = null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int index, long id)
    {
        // Restyles the old and new rows first and then reports the position to the listener, if
        // one is set.
        layoutAdapter.setSelectedIndex(index);
        if ( layoutStyleListener != null )
        {
            layoutStyleListener.onLayoutSelected(index);
        }
    }

    public void setOnTemplateFreedomPlateStyleListener(OnLayoutStyleListener commonClickListener)
    {
        this.layoutStyleListener = commonClickListener;
    }


    public interface OnLayoutStyleListener
    {
        void onLayoutSelected(int index);
        void onContainerClick3();

    }
}
