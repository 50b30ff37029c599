/*
 * Inflates the background panel, with a horizontal list of groups and a ViewPager with a circle
 * indicator showing the backgrounds of the selected group. Downloaded background material is
 * loaded into ProjectCache before the group provider reads it. Tapping a group passes its list
 * position to a freshly built BackgroundPagerAdapter as the mode, and a background picked in a
 * page goes to the ResourceClickListener with an empty source string. The context must be a
 * BaseActivity, because the fragment manager comes from it.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.resource.background;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.app.settings.ProSettings;
import prinetro.photogrid.photocollage.base.common.activity.BaseActivity;
import prinetro.photogrid.photocollage.base.common.material.model.cache.ProjectCache;
import prinetro.photogrid.photocollage.insta.lib.onlinestore.activity.StoreResourceType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.insta.viewpagerindicator.PageIndicator;
import prinetro.photogrid.photocollage.insta.viewpagerindicator.PCPCirclePageIndicator;

/**
 * View that holds the background panel.
 *
 */
public class ViewbgBar extends FrameLayout implements  AdapterView.OnItemClickListener {
    private BMWBHorizontalListView groupList;
    ViewPager viewPager;
    BackgroundPagerAdapter pagerAdapter;
    /**
     * May be null, in which case background selections are dropped.
     */
    ResourceClickListener listener;
    BackgroundGroupProvider resourceAdapter;
    PageIndicator pageIndicator;
    ResourceAdapter groupAdapter;
    View shopButton;
    View moreButton;
    @SuppressWarnings("unused")
    boolean proEnabled = false;
    public interface ResourceClickListener {
        void onResourceSelected(BMWBRes resource, String source);
        void onAddClick();
        void onCloseClick();
    }

    public void setBgOnClickListener(ResourceClickListener listener) {
        this.listener = listener;
    }

    public ViewbgBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.e1, this, true);
        proEnabled = ProSettings.isProEnabled(getContext());
        viewPager = (ViewPager) findViewById(R.id.tg);
        pageIndicator = (PCPCirclePageIndicator) findViewById(R.id.me);
        // Must run before the next line, which reads the downloaded materials from the cache.
        ProjectCache.load(getContext(), StoreResourceType.BACKGROUND);
        resourceAdapter = new BackgroundGroupProvider(context, 0, ProjectCache.getMaterials(StoreResourceType.BACKGROUND));
        groupList = (BMWBHorizontalListView) findViewById(R.id.it);
        groupList.setOnItemClickListener(this);
        shopButton = findViewById(R.id.a2s);
        shopButton.setOnClickListener(new ShopButtonClickListener(this));
        findViewById(R.id.jq).setOnClickListener(new ShopIconClickListener(this));

        moreButton = findViewById(R.id.a2t);
        moreButton.setOnClickListener(new MoreButtonClickListener(this));
        findViewById(R.id.jx).setOnClickListener(new AddButtonClickListener(this));
        // the badge is only shown while new background material is available
        if (ProjectCache.hasNewMaterial(StoreResourceType.BACKGROUND)) {
            findViewById(R.id.jy).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.jy).setVisibility(View.INVISIBLE);
        }
        // The group list is built first, then the pager opens on group 0.
        setStickerGroupAdapter(resourceAdapter);
        setStickerAdapter(0);
    }
    private BaseActivity getMyContext() {
        // Throws ClassCastException if the view is inflated with a context that is not a
        // BaseActivity.
        return (BaseActivity) getContext();
    }
    private void setStickerAdapter(int mode) {
        // The old adapter is detached first: its listener is cleared and its last fragment
        // released before the replacement is built.
        if (pagerAdapter != null) {
            pagerAdapter.setListener(null);
            pagerAdapter.releaseFragment();
            pagerAdapter = null;
        }
        pagerAdapter = new BackgroundPagerAdapter(getMyContext().getSupportFragmentManager(), getMyContext(), mode);
        pagerAdapter.setListener(new BackgroundItemListener());
        viewPager.setAdapter(pagerAdapter);
        // The indicator is rebound and reset to page 0 on every group switch, since the new
        // adapter can have a different page count.
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setCurrentItem(0);
        pageIndicator.notifyDataSetChanged();
    }
    private void setStickerGroupAdapter(BMWBResProvider adapter) {
        // Built only on the first call; later calls are ignored even with another provider.
        if (groupAdapter == null) {
            // Copies the provider's resources into an array once, so later changes to the provider
            // are not shown.
            int size = adapter.getCount();
            BMWBRes[] res = new BMWBRes[size];
            for (int i = 0; i < size; i++) {
                res[i] = adapter.getRes(i);
            }
            groupAdapter = new ResourceAdapter(getContext(), res);
            groupAdapter.setItemLayout(50, 50, 42);
            groupList.setAdapter(groupAdapter);
            groupList.setOnItemClickListener(this);
        }
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        ((ResourceAdapter) groupList.getAdapter()).setSelectedPosition(pos);
        // The tapped list position is used directly as the pager mode.
        setStickerAdapter(pos);
    }
    /**
     * Non-static inner class that reads the outer listener at click time, so a later
     * setBgOnClickListener also reaches fragments that already exist.
     */
    public class BackgroundItemListener implements  BackgroundFragment.OnResourceClickListener {
        @Override
        public void onResourceClick(BMWBRes res, int position) {
            if (listener != null) {
                // The position is not forwarded, and the source is always an empty string.
                listener.onResourceSelected(res, "");
            }
        }
    }
}
