/*
 * Shows the border resources supplied by a FreeFrameBorderManager in a horizontal list. A tapped
 * item is highlighted through the adapter and its index passed to borderStyleListener, and a tap
 * on the container is reported through BorderFrameClickListener. The constructor builds the
 * manager from the given type and fills the list at once. release detaches the adapter and
 * recycles its bitmaps.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.free;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.common.callback.BackgroundCallback;
import prinetro.photogrid.photocollage.core.util.bitmap.resource.ImageResLoader;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.libfreecollage.frame.manager.FreeFrameBorderManager;

public class ViewBgImageBorder extends RelativeLayout implements AdapterView.OnItemClickListener, BackgroundCallback
{
    private FreeFrameBorderManager borderManager;

    /**
     * Rebuilt by loadBorders; released and set to null by release.
     */
    ResourceAdapter borderAdapter;

    private BMWBHorizontalListView borderList;

    private FrameLayout container;

    OnBorderStyleListener borderStyleListener;

    public ViewBgImageBorder(Context context , int type)
    {
        super(context);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ik, this, true);

        borderList = (BMWBHorizontalListView) findViewById(R.id.tw);

        container = (FrameLayout) findViewById(R.id.rb);
        container.setOnClickListener(new BorderFrameClickListener(this));
        borderManager = new FreeFrameBorderManager(context,type);
        loadBorders();
    }

    /**
     * Copies the manager's resources into an array in index order, so list positions match manager
     * indices. Any existing adapter is released first so its bitmaps are recycled before it is
     * replaced. The adapter is built in colour-filter mode, with item size 110, 70, 70 and
     * background drawable k5.
     */
    private void loadBorders()
    {
        int borderCount = borderManager.getCount();
        Log.i("luca","border   count:" + borderCount);

        BMWBRes[] resources = new BMWBRes[borderCount];

        for(int i = 0;i < borderCount; i++)
        {
            resources[i] = borderManager.getRes(i);
        }
        if(borderAdapter != null)
            borderAdapter.release();
        borderAdapter = null;
        borderList.setVisibility(View.VISIBLE);
        borderAdapter = new FreeResourceAdapter(getContext(), resources);
        borderAdapter.setItemSize(110,70,70);
        borderAdapter.setItemBackground(true, ImageResLoader.load(getContext(), R.drawable.k5));

        borderList.setAdapter(borderAdapter);
        borderList.setOnItemClickListener(this);
    }

    /**
     * The list is detached from the adapter before the adapter's bitmaps are recycled, so the list
     * no longer binds rows from it.
     */
    public void release()
    {
        if (borderManager != null)
        {
            borderManager = null;
        }
        if (borderList != null)
        {
            borderList.setAdapter(null);
            borderList = null;
        }

        if(borderAdapter != null)
        {
            borderAdapter.release();
        }
        borderAdapter = null;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int index, long id)
    {
        borderAdapter.setSelectedIndex(index);
        if(borderStyleListener != null)
        {
            borderStyleListener.onBorderSelected(index);
        }
    }

    public void setOnFreedomBorderStyleListener(OnBorderStyleListener commonClickListener)
    {
        this.borderStyleListener = commonClickListener;
    }

    public interface OnBorderStyleListener
    {
        void onBorderSelected(int index);
        void onContainerClick2();

    }
}
