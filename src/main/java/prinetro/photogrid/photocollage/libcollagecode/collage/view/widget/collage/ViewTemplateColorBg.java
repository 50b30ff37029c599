/*
 * Shows the background resources of a BackgroundResourceManager in a horizontal list and reports
 * the tapped one to an OnSizeColorBgSelectorListener. The constructor inflates the layout, wires
 * the back button to a ColorBgClickListener that holds this view, and loads the list once.
 * onItemClick maps the tapped position back to the same manager to fetch the resource it passes
 * on.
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
import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.BackgroundResourceManager;

public class ViewTemplateColorBg extends FrameLayout implements AdapterView.OnItemClickListener {
    OnSizeColorBgSelectorListener listener;
    private View backButton;
    private BackgroundResourceManager backgroundSource;
    private BMWBHorizontalListView listView;
    ResourceAdapter adapter;

    public static interface OnSizeColorBgSelectorListener {
        void onColorBgSelected(BMWBRes bMWBRes);

        void onSelectionCleared();
    }

    public ViewTemplateColorBg(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.e8, this, true);
        this.listView = (BMWBHorizontalListView) findViewById(R.id.e5);
        this.backButton = findViewById(R.id.qc);
        this.backButton.setOnClickListener(new ColorBgClickListener(this));
        loadBackgrounds();
    }

    /**
     * Copies every resource into an array in manager order, so list position i shows getRes(i),
     * which onItemClick relies on. The manager is created on first use and reused afterwards; a
     * count of zero yields an empty array and an empty list.
     */
    private void loadBackgrounds() {
        if (this.backgroundSource == null) {
            this.backgroundSource = new BackgroundResourceManager();
        }
        int resourceCount = this.backgroundSource.getCount();
        BMWBRes[] resources = new BMWBRes[resourceCount];
        for (int i = 0; i < resourceCount; i++) {
            resources[i] = this.backgroundSource.getRes(i);
        }
        // Any earlier adapter is disposed before it is replaced, so a repeated load does not leave
        // two adapters behind.
        if (this.adapter != null) {
            this.adapter.dispose();
        }
        this.adapter = null;
        this.listView.setVisibility(View.VISIBLE);
        this.adapter = new ResourceAdapter(getContext(), resources);
        // Background items are shown at 40 by 40, which sets this panel apart from the filter
        // list, which sets no size.
        this.adapter.setItemSize(40, 40);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter position indexes the manager directly. The value passed on stays null only
        // if the manager was never created, which the constructor's load rules out.
        BMWBRes selectedRes = null;
        if (this.backgroundSource != null) {
            selectedRes = this.backgroundSource.getRes(position);
        }
        if (this.listener != null) {
            this.listener.onColorBgSelected(selectedRes);
        }
    }

    public void setOnSizeColorBgSeletorListener(OnSizeColorBgSelectorListener listener) {
        this.listener = listener;
    }
}
