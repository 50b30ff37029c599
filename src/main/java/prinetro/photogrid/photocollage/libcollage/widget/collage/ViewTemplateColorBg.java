/*
 * The list is built once, in the constructor. loadBackgrounds copies every resource from a lazily
 * created BackgroundResourceManager into an array, hands the array to a ResourceAdapter and
 * registers this view as the item click handler. A tap looks up the resource at the same position
 * in the manager and passes it to onColorBgSelected. The clear button is wired to
 * ViewTemplateColorBgClickListener. Only the two-argument constructor exists, so the view is
 * expected to come from layout inflation.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.BackgroundResourceManager;

/**
 * Horizontal list of backgrounds from BackgroundResourceManager plus a clear button; picks go to
 * OnColorBgSelectedListener.
 */
public class ViewTemplateColorBg extends FrameLayout implements AdapterView.OnItemClickListener {

    public interface OnColorBgSelectedListener {
        public void onColorBgSelected(BMWBRes color);
        public void onClearSelected();
    }

    public ViewTemplateColorBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ez, this, true);
        listView = (BMWBHorizontalListView)findViewById(R.id.e5);
        clearView = findViewById(R.id.qc);
        clearView.setOnClickListener(new ViewTemplateColorBgClickListener(this));
        loadBackgrounds();
    }

    private BackgroundResourceManager bgResManager;

    /**
     * Reuses the manager if one already exists, so a repeat call rebuilds the adapter from the
     * same source.
     */
    private void loadBackgrounds() {
        if (null == bgResManager) {
            bgResManager = new BackgroundResourceManager();
        }
        final int count = bgResManager.getCount();
        // The array keeps the manager's order, which lets onItemClick map a list position straight
        // back to getRes(position).
        BMWBRes[] infos = new BMWBRes[count];
        for (int i = 0; i < count; i++) {
            infos[i] = bgResManager.getRes(i);
        }

        // Any previous adapter is disposed before it is dropped, so a rebuild does not leave the
        // old one undisposed.
        if (null != adapter) {
            adapter.dispose();
        }

        adapter = null;
        listView.setVisibility(View.VISIBLE);
        adapter = new ResourceAdapter(this.getContext(), infos );
        // Thumbnails in this strip are sized 40 by 40.
        adapter.setImageSize(40, 40);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

    }

    OnColorBgSelectedListener listener;
    ResourceAdapter adapter;
    private BMWBHorizontalListView listView;
    private View clearView;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Starts as null, so the callback still fires, with null, if the manager was never
        // created.
        BMWBRes appliedLabelRes = null;
        if (null != bgResManager) {
            appliedLabelRes = bgResManager.getRes(position);
        }
        // A tap made while no listener is registered is dropped without effect.
        if (null != listener) {
            listener.onColorBgSelected(appliedLabelRes);
        }

    }

    public void setOnSizeColorBgSeletorListener(OnColorBgSelectedListener b) {
        listener = b;
    }
}
