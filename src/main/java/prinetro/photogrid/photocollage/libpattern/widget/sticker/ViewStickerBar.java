/*
 * Sticker picker bar: a horizontal strip of group icons above a ViewPager of sticker grid pages
 * with a page indicator, plus left, action and right buttons. Picking a group marks it selected
 * and replaces the pager adapter with one for that group's position, after freeing the old
 * adapter's bitmaps. Sticker picks from any page reach the registered StickerSelectionListener
 * through ResourceSelectionForwarder, always with an empty category string. The context must be a
 * BaseActivity, because the pager's fragment manager comes from it.
 */
package prinetro.photogrid.photocollage.libpattern.widget.sticker;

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
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.insta.viewpagerindicator.PCPCirclePageIndicator;
import prinetro.photogrid.photocollage.insta.viewpagerindicator.PageIndicator;

/**
 * 贴纸选择Bar；
 * 支持分组贴纸
 */
public class ViewStickerBar extends FrameLayout implements AdapterView.OnItemClickListener {

    ViewPager viewPager;
    PageIndicator indicator;
    ResourceAdapter groupAdapter;
    StickerPagerAdapter pagerAdapter;
    StickerGroupSource groups;
    View leftButton;
    View rightButton;
    Context context;
    private BMWBHorizontalListView groupView;
    /**
     * Shared by the button click listeners and ResourceSelectionForwarder; while it is null,
     * clicks and picks are ignored.
     */
    StickerSelectionListener listener;

    public ViewStickerBar(final Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.iv, this, true);

        viewPager = (ViewPager) findViewById(R.id.tg);
        indicator = (PCPCirclePageIndicator) findViewById(R.id.me);

        this.context = context;

        // The cache is initialised before getMaterials and hasNewMaterials read from it.
        ProjectCache.init( getContext() );
        groups = new StickerGroupSource(context, 0, ProjectCache.getMaterials());
        groupView = (BMWBHorizontalListView) findViewById(R.id.it);
        groupView.setOnItemClickListener(this);

        leftButton = findViewById(R.id.a2s);
        leftButton.setOnClickListener(new LeftButtonClickListener(this));

        findViewById(R.id.jq).setOnClickListener(new ActionButtonClickListener(this));

        rightButton = findViewById(R.id.a2t);
        rightButton.setOnClickListener(new RightButtonClickListener(this));

        // Shows the marker view only when the cache reports new materials.
        if (ProjectCache.hasNewMaterials()) {
            View point = findViewById(R.id.jy);
            point.setVisibility(View.VISIBLE);
        }

        setStickerGroupAdapter(groups);
        // The bar opens on group 0, the food stickers.
        setStickerAdapter(0);

    }

    /**
     * The cast throws ClassCastException when the view is not hosted by a BaseActivity.
     */
    private BaseActivity getMyContext() {
        return (BaseActivity) getContext();
    }

    private void setStickerAdapter(int category) {
        // The old adapter is detached from the listener and its current page's bitmaps are freed
        // before it is dropped.
        if (pagerAdapter != null) {
            pagerAdapter.setListener(null);
            pagerAdapter.clearItems();
            pagerAdapter = null;
        }
        // Failures, including a non-BaseActivity context, are printed, and other Throwables are
        // ignored. Either way the pager is left without the new adapter.
        try {
            pagerAdapter = new StickerPagerAdapter(getMyContext().getSupportFragmentManager(), getMyContext(), category);
            pagerAdapter.setListener(new ResourceSelectionForwarder());
            viewPager.setAdapter(pagerAdapter);
            indicator.setViewPager(viewPager);
            indicator.setCurrentItem(0);
            indicator.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
    }

    /**
     * Builds the strip only once, copying the provider's resources into an array in order.
     */
    private void setStickerGroupAdapter(BMWBResProvider provider) {
        if (groupAdapter == null) {
            int n = provider.getCount();
            BMWBRes[] rects = new BMWBRes[n];
            for (int i = 0; i < n; i++) {
                rects[i] = provider.getRes(i);
            }
            groupAdapter = new ResourceAdapter(getContext(), rects);
            groupAdapter.setSizes(50, 60, 34);
            groupAdapter.setSelectionEnabled(true);

            groupView.setAdapter(groupAdapter);
            groupView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // The strip position becomes the group number; e.g. position 2 shows the animal stickers
        // over 6 pages.
        ResourceAdapter adap = (ResourceAdapter) groupView.getAdapter();
        adap.setSelectPosition(position);
        setStickerAdapter(position);
    }

    /**
     * Rebuilds the strip from scratch: it disposes the old adapter, re-reads the cache and makes a
     * new group source. Unlike the constructor's path, it does not turn selection on.
     */
    public void setStickerGroupAdapter() {
        if (groupAdapter != null) {
            groupAdapter.dispose();
        }
        groupAdapter = null;

        ProjectCache.init(getContext());
        groups = new StickerGroupSource(context, 0, ProjectCache.getMaterials());

        if (groupAdapter == null) {
            int n = groups.getCount();
            BMWBRes[] rects = new BMWBRes[n];
            for (int i = 0; i < n; i++) {
                rects[i] = groups.getRes(i);
            }
            groupAdapter = new ResourceAdapter(getContext(), rects);
            groupAdapter.setSizes(50, 46, 46);
            groupView.setAdapter(groupAdapter);
            groupView.setOnItemClickListener(this);
        }
    }


    public void setStickerOnClickListener(StickerSelectionListener listener) {
        this.listener = listener;
    }

    public interface StickerSelectionListener {

        public void onStickerSelected(BMWBRes resource, String category);

        public void onActionClick();

        public void onDismiss();

    }

    /**
     * Ignores the position it receives and reports the pick with an empty category string.
     */
    public class ResourceSelectionForwarder implements StickerGridFragment.OnStickerSelectedListener {

        @Override
        public void onSelected(BMWBRes resource, int position) {
            if (listener != null) {
                listener.onStickerSelected(resource, "");
            }
        }
    }

}
