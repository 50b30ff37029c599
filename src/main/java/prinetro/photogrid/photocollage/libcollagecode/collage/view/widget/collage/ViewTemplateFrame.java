/*
 * Lists the basic collage frame borders from a PCPFrameBorderManager in a horizontal list and
 * reports the tapped one to an OnTemplateFrameSelectorListener. The constructor inflates the
 * layout and loads the frames once. A tap first marks the item as selected in the adapter, then
 * fetches the resource from the manager by the same position.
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
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.libcollagecode.collage.frame.res.PCPFrameBorderManager;

public class ViewTemplateFrame extends FrameLayout implements AdapterView.OnItemClickListener {
    ResourceAdapter adapter;
    private PCPFrameBorderManager frameManager;
    private OnTemplateFrameSelectorListener listener;
    private BMWBHorizontalListView listView;

    public static interface OnTemplateFrameSelectorListener {
        void onFrameSelected(BMWBRes bMWBRes);
    }

    public ViewTemplateFrame(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ea, this, true);
        this.listView = (BMWBHorizontalListView) findViewById(R.id.i2);
        loadFrames();
    }

    /**
     * The manager is created once for CollageType.BASIC and reused. Its resources are copied in
     * order so list positions line up with getRes indices; zero frames leave the list empty.
     */
    private void loadFrames() {
        if (this.frameManager == null) {
            this.frameManager = new PCPFrameBorderManager(getContext(), PCPFrameBorderManager.CollageType.BASIC);
        }
        int resourceCount = this.frameManager.getCount();
        BMWBRes[] resources = new BMWBRes[resourceCount];
        for (int i = 0; i < resourceCount; i++) {
            resources[i] = this.frameManager.getRes(i);
        }
        // Disposes any earlier adapter before building its replacement.
        if (this.adapter != null) {
            this.adapter.dispose();
        }
        this.adapter = null;
        this.adapter = new ResourceAdapter(getContext(), resources);
        // Unlike the background and filter panels, this adapter is given three item dimensions
        // through setItemDimensions.
        this.adapter.setItemDimensions(65, 55, 55);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's selected position is updated before the listener check, so the tapped
        // frame is marked even when no listener is set.
        this.adapter.setSelectedPosition(position);
        BMWBRes selectedRes = null;
        if (this.frameManager != null) {
            selectedRes = this.frameManager.getRes(position);
        }
        if (this.listener != null) {
            this.listener.onFrameSelected(selectedRes);
        }
    }

    public void setOnTemplateFrameSeletorListener(OnTemplateFrameSelectorListener listener) {
        this.listener = listener;
    }
}
