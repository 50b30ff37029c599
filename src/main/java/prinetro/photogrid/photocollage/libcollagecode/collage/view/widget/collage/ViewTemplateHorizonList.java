/*
 * Horizontal picker that lists every resource of a TemplateCatalog and reports the one chosen.
 * setManager copies the catalog's resources into a fresh ResourceAdapter bound to the inflated
 * list. An item click then looks up the resource at the same position in the catalog and passes
 * its bitmap and the resource to templateChangedListener. The adapter exists only after a catalog
 * is loaded, so setManager has to run before setBorderColor.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.layout.TemplateCatalog;

public class ViewTemplateHorizonList extends FrameLayout implements AdapterView.OnItemClickListener
{
    public interface OnTemplateChangedListener
    {
        public void onTemplateChanged(Bitmap topBitmap, BMWBRes pInterval);
    }

    /**
     * Copies the catalog into an array in catalog order, so adapter position i and
     * manager.getRes(i) in onItemClick refer to the same resource. A count of zero gives an empty
     * adapter.
     */
    private void loadTemplates()
    {
        int pCount = manager.getCount();
        BMWBRes[] pres = new BMWBRes[pCount];
        for ( int i = 0; i < pCount; i ++ )
            pres[i] = manager.getRes(i);

        if (adapter != null)
        {
            // The adapter being replaced is released first, so each reload frees the previous
            // adapter before building a new one.
            adapter.release();
        }

        adapter = null;
        adapter = new ResourceAdapter(getContext(), pres);
        // Item size is set before the adapter is attached to the list.
        adapter.setItemSize(60, 55, 55);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Detaches the adapter from the list, then drops the catalog, list and adapter. Afterwards
     * listView and adapter are null, so setManager and setBorderColor must not be called on this
     * instance again.
     */
    public void release()
    {
        if (manager != null)
        {
            manager = null;
        }
        if (listView != null)
        {
            listView.setAdapter(null);
            listView = null;
        }
        if ( adapter != null )
        {
            adapter.release();
        }
        adapter = null;
    }

    ResourceAdapter adapter;
    private BMWBHorizontalListView listView;
    private TemplateCatalog manager;
    public OnTemplateChangedListener templateChangedListener;

    String tag = "CollageTemplateBarView";

    public ViewTemplateHorizonList(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dv, this, true);
        listView = (BMWBHorizontalListView)findViewById(R.id.a00);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The clicked position is highlighted in the adapter before the catalog lookup. The
        // listener is notified only if one is set.
        adapter.selectItem(position);
        BMWBRes res = manager.getRes(position);
        if ( templateChangedListener != null )
            templateChangedListener.onTemplateChanged(res.getBitmap(), res);
    }

    public void setBorderColor(int val) {
        adapter.setBorderColor(val);

    }

    public void setManager(TemplateCatalog manager)
    {
        // A null catalog is ignored, and the current catalog, adapter and list contents stay as
        // they were.
        if ( manager == null ) return;
        this.manager = manager;
        loadTemplates();
    }


    public void setOnTemplateChangedListener(ViewTemplateHorizonList.OnTemplateChangedListener l)
    {
        this.templateChangedListener = l;
    }
}
