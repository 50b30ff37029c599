/*
 * Horizontal picker of background images with a separate clear button. The constructor inflates
 * the layout and wires the clear button to ImageBgClickListener, which calls onClearSelected on
 * the listener. setBgImageManager copies the provider's resources into a new ResourceAdapter. Item
 * clicks then look up the same position in the provider and pass that resource to onImageSelected.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;

public class ViewTemplateImageBg extends FrameLayout implements AdapterView.OnItemClickListener
{
    private BMWBHorizontalListView listView;

    private View clearButton;

    ResourceAdapter adapter;
    OnImageBgSelectorListener listener;
    private BMWBResProvider bgImageManager;

    public ViewTemplateImageBg(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ec, this, true);

        listView = (BMWBHorizontalListView)findViewById(R.id.mc);
        clearButton = findViewById(R.id.qc);

        // The clear button is wired once here. Because listener is read at click time, it may be
        // registered later.
        clearButton.setOnClickListener(new ImageBgClickListener(this));

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The clicked item is highlighted first. res stays null only when no provider has been
        // set, and the listener is notified only if present.
        adapter.selectItem(position);
        BMWBRes res = null;
        if ( bgImageManager != null )
            res = bgImageManager.getRes(position);
        if ( listener != null )
            listener.onImageSelected(res);
    }

    /**
     * The provider must be non-null, because loadImages reads its count immediately. Each call
     * rebuilds the list from scratch with a new adapter.
     */
    public void setBgImageManager(BMWBResProvider material) {
        this.bgImageManager = material;
        this.loadImages();
    }

    public interface OnImageBgSelectorListener
    {
        public void onImageSelected(BMWBRes e);
        public void onClearSelected();
    }

    public void setOnTemplateImageBgSeletorListener(OnImageBgSelectorListener l)
    {
        listener = l;
    }

    /**
     * Builds the array in provider order, so adapter position i matches bgImageManager.getRes(i)
     * in onItemClick. The old adapter is released before the new one replaces it, and the list is
     * set VISIBLE on every load.
     */
    private void loadImages()
    {
        int pCount = bgImageManager.getCount();
        BMWBRes[] pres = new BMWBRes[pCount];
        for ( int i = 0; i < pCount; i ++ )
            pres[i] = bgImageManager.getRes(i);

        if (adapter != null)
        {
            adapter.release();
        }

        adapter = null;
        listView.setVisibility(VISIBLE);
        adapter = new ResourceAdapter(getContext(), pres);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }


}
