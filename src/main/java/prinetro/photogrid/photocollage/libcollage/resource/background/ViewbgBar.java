/*
 * Background picker panel: a horizontal list of background groups, a pager of backgrounds from the
 * chosen group, and a page indicator. The constructor inflates the layout, loads background
 * materials into ProjectCache, builds a BackgroundResGroup from them, fills the group list once
 * and shows group 0. Clicking a group marks it selected and replaces the pager adapter with one
 * for that position. A background chosen in the pager reaches BgResCallback, which forwards it to
 * the listener set through setBgOnClickListener.
 */
package prinetro.photogrid.photocollage.libcollage.resource.background;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.activity.BaseActivity;
import prinetro.photogrid.photocollage.base.common.material.model.cache.ProjectCache;
import prinetro.photogrid.photocollage.insta.lib.onlinestore.activity.StoreResourceType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.insta.viewpagerindicator.PCPCirclePageIndicator;
import prinetro.photogrid.photocollage.insta.viewpagerindicator.PageIndicator;
import prinetro.photogrid.photocollage.size.CollageSizeConfig;

//背景素材
public class ViewbgBar extends FrameLayout implements AdapterView.OnItemClickListener {
    BgClickListener bgClickListener;
    ResourceAdapter groupAdapter;
    BackgroundPagerAdapter stickerAdapter;
    boolean enabled = false;
    ViewPager viewPager;
    PageIndicator pageIndicator;
    BackgroundResGroup groupResources;
    private BMWBHorizontalListView groupListView;
    View prevButton;
    View nextButton;

    public ViewbgBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.es, this, true);

        this.enabled = CollageSizeConfig.isWideScreen(getContext());
        this.viewPager = (ViewPager) findViewById(R.id.tg);
        this.pageIndicator = (PCPCirclePageIndicator) findViewById(R.id.me);
        // Loads the BACKGROUND entries into ProjectCache before the materials and the new-material
        // flag are read from it below.
        ProjectCache.load(getContext(), StoreResourceType.BACKGROUND);
        this.groupResources = new BackgroundResGroup(context, 0,
                ProjectCache.getMaterials(StoreResourceType.BACKGROUND));
        this.groupListView = (BMWBHorizontalListView) findViewById(R.id.it);
        this.groupListView.setOnItemClickListener(this);
        this.prevButton = findViewById(R.id.a2s);
        this.prevButton.setOnClickListener(new PrevClickListener(this));
        findViewById(R.id.jq).setOnClickListener(new BackClickListener(this));
        this.nextButton = findViewById(R.id.a2t);
        this.nextButton.setOnClickListener(new NextClickListener(this));
        findViewById(R.id.jx).setOnClickListener(new MoreClickListener(this));
        // View jy is visible only when ProjectCache reports new background material; otherwise it
        // is INVISIBLE, which keeps its layout space.
        if (ProjectCache.hasNewMaterial(StoreResourceType.BACKGROUND)) {
            findViewById(R.id.jy).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.jy).setVisibility(INVISIBLE);
        }
        // Position 0 is the first built-in entry added by BackgroundResGroup.
        setStickerGroupAdapter(this.groupResources);
        setStickerAdapter(0);
    }

    /**
     * Requires the view to sit in a BaseActivity; any other context makes this cast throw
     * ClassCastException.
     */
    private BaseActivity getMyContext() {
        return (BaseActivity) getContext();
    }

    private void setStickerAdapter(int type) {
        // The old adapter's listener is cleared and its fragments released before a new adapter is
        // made, so a replaced adapter no longer reports selections.
        if (stickerAdapter != null) {
            stickerAdapter.setOnBackgroundSelectedListener(null);
            stickerAdapter.releaseFragment();
            stickerAdapter = null;
        }
        // The type is the group list position, counting the three built-in entries first.
        stickerAdapter = new BackgroundPagerAdapter(getMyContext().getSupportFragmentManager(), getMyContext(), type);
        stickerAdapter.setOnBackgroundSelectedListener(new BgResCallback());
        this.viewPager.setAdapter(stickerAdapter);
        this.pageIndicator.setViewPager(this.viewPager);
        // Binding the indicator to the pager, resetting it to page 0 and refreshing it keeps it in
        // step with the replaced adapter.
        this.pageIndicator.setCurrentItem(0);
        this.pageIndicator.refresh();
    }

    private void setStickerGroupAdapter(BMWBResProvider resProvider) {
        // Runs only once; later calls keep the first adapter even if they pass another provider.
        if (groupAdapter == null) {
            int count = resProvider.getCount();
            BMWBRes[] resArr = new BMWBRes[count];
            // Copies every entry in provider order, so list positions match getRes indices.
            for (int i = 0; i < count; i++) {
                resArr[i] = resProvider.getRes(i);
            }
            this.groupAdapter = new ResourceAdapter(getContext(), resArr);
            groupAdapter.setItemSize(50, 50, 42);
            this.groupListView.setAdapter(groupAdapter);
            groupListView.setOnItemClickListener(this);
        }
    }

    /**
     * Marks the clicked position as selected in the adapter read back from the list view, then
     * rebuilds the pager for that position.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ((ResourceAdapter) groupListView.getAdapter()).setSelectPosition(position);
        setStickerAdapter(position);
    }

    public void setBgOnClickListener(BgClickListener bgClickListener) {
        this.bgClickListener = bgClickListener;
    }

    public class BgResCallback implements BackgroundFragment.OnBackgroundSelectedListener {
        @Override
        public void onBackgroundSelected(BMWBRes resource, int groupPosition) {
            // With no listener set, a selection is dropped; groupPosition is not passed on and the
            // tag is always empty.
            if (ViewbgBar.this.bgClickListener != null) {
                ViewbgBar.this.bgClickListener.onBgSelected(resource, "");
            }
        }
    }

    public interface BgClickListener {
        void onOpen();

        void onBgSelected(BMWBRes resource, String tag);

        void onClose();
    }
}
