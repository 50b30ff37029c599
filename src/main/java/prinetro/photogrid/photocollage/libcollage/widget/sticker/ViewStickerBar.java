/*
 * Bar for picking stickers: a horizontal list of sticker groups with a pager of stickers and a
 * circle page indicator. The constructor inflates the layout, loads sticker materials from
 * ProjectCache, builds a StickerGroupSource to fill the group list, then shows group 0 in the
 * pager. Tapping a group marks it selected and replaces the pager adapter with one for that group.
 * Picks from the pager are relayed through ResourceSelectionRelay to the StickerActionListener set
 * by setStickerOnClickListener. The view's context must be a BaseActivity, because its support
 * fragment manager backs the pager.
 */
package prinetro.photogrid.photocollage.libcollage.widget.sticker;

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
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.sticker.StickerFragment;
import prinetro.photogrid.photocollage.size.CollageSizeConfig;

public class ViewStickerBar extends FrameLayout implements AdapterView.OnItemClickListener {
    /**
     * Adapter for the group shown now; it is replaced on each group tap.
     */
    StickerPagerAdapter stickerAdapter;
    boolean stickerEnabled = false;
    ViewPager viewPager;
    PageIndicator pageIndicator;
    Context context;
    StickerGroupSource stickerResources;
    private BMWBHorizontalListView groupList;
    ResourceAdapter groupAdapter;
    /**
     * Null until setStickerOnClickListener is called, and sticker picks are dropped while it is
     * null.
     */
    StickerActionListener stickerListener;
    View leftArrow;
    View rightArrow;

    /**
     * Host callbacks; of these, the code here calls only onStickerSelected.
     */
    public interface StickerActionListener {
        void onStickerBarHidden();

        void onStickerBarShown();

        void onStickerSelected(BMWBRes BMWBRes, String str);
    }

    /**
     * Adapts the fragment callback to StickerActionListener: it drops the position, passes an
     * empty string and does nothing when no listener is set.
     */
    public class ResourceSelectionRelay implements StickerFragment.OnStickerSelectListener {
        @Override
        public void onStickerSelected(BMWBRes resource, int position) {
            if (ViewStickerBar.this.stickerListener != null) {
                ViewStickerBar.this.stickerListener.onStickerSelected(resource, "");
            }
        }
    }


    public ViewStickerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.eu, this, true);
        this.stickerEnabled = CollageSizeConfig.isWideScreen(getContext());
        this.viewPager = (ViewPager) findViewById(R.id.tg);
        this.pageIndicator = (PCPCirclePageIndicator) findViewById(R.id.me);
        this.context = context;
        // Materials are loaded before getMaterials is read, so the group source sees the current
        // sticker downloads.
        ProjectCache.loadMaterials(getContext(), "sticker");
        this.stickerResources = new StickerGroupSource(context, 0, ProjectCache.getMaterials("sticker"));
        this.groupList = (BMWBHorizontalListView) findViewById(R.id.it);
        this.groupList.setOnItemClickListener(this);
        this.leftArrow = findViewById(R.id.a2s);
        this.leftArrow.setOnClickListener(new LeftArrowClickListener(this));
        findViewById(R.id.jq).setOnClickListener(new LeftButtonClickListener(this));
        this.rightArrow = findViewById(R.id.a2t);
        this.rightArrow.setOnClickListener(new RightArrowClickListener(this));
        findViewById(R.id.jx).setOnClickListener(new RightButtonClickListener(this));
        // This marker view is shown only when ProjectCache reports new sticker material.
        if (ProjectCache.hasNewMaterial("sticker")) {
            findViewById(R.id.jy).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.jy).setVisibility(INVISIBLE);
        }
        // The group list fills first, then the pager starts on group 0.
        setStickerGroupAdapter(this.stickerResources);
        setStickerAdapter(0);

    }

    /**
     * Clears the old adapter's listener and releases it before making a new one. After the new
     * adapter is set, the indicator is bound to the pager again and reset to page 0.
     */
    private void setStickerAdapter(int i) {
        if (this.stickerAdapter != null) {
            this.stickerAdapter.setOnResourceSelectedListener(null);
            this.stickerAdapter.release();
            this.stickerAdapter = null;
        }
        this.stickerAdapter = new StickerPagerAdapter(this.getMyContext().getSupportFragmentManager(), getMyContext(), i);
        this.stickerAdapter.setOnResourceSelectedListener(new ResourceSelectionRelay());
        this.viewPager.setAdapter(this.stickerAdapter);
        this.pageIndicator.setViewPager(this.viewPager);
        this.pageIndicator.setCurrentItem(0);
        this.pageIndicator.notifyDataSetChanged();
    }

    /**
     * Does nothing once a group adapter exists. Otherwise it copies every provider entry into an
     * array, so three built-ins plus two available materials give five icons.
     */
    private void setStickerGroupAdapter(BMWBResProvider BMWBResProvider) {
        if (this.groupAdapter == null) {
            int c = BMWBResProvider.getCount();
            BMWBRes[] BMWBResArr = new BMWBRes[c];
            for (int i = 0; i < c; i++) {
                BMWBResArr[i] = BMWBResProvider.getRes(i);
            }
            this.groupAdapter = new ResourceAdapter(this.getContext(), BMWBResArr);
            this.groupAdapter.setItemSize(50, 60, 40);
            this.groupList.setAdapter(this.groupAdapter);
            this.groupList.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> view, View itemView, int position, long id) {
        ((ResourceAdapter) this.groupList.getAdapter()).setSelectPosition(position);
        // The tapped position is used both as the highlighted icon and as the group index given to
        // StickerPagerAdapter.
        setStickerAdapter(position);
    }

    /**
     * Rebuilds the group list: disposes the old adapter, reloads materials and makes a new
     * StickerGroupSource, which also resets the static page counts. It then sets a new adapter
     * sized 50, 46, 46 instead of the constructor's 50, 60, 40.
     */
    public void setStickerGroupAdapter() {
        if (this.groupAdapter != null) {
            this.groupAdapter.dispose();
            this.groupAdapter = null;
        }
        ProjectCache.loadMaterials(getContext(), "sticker");
        this.stickerResources = new StickerGroupSource(this.context, 0, ProjectCache.getMaterials("sticker"));
        if (this.groupAdapter == null) {
            int c = this.stickerResources.getCount();
            BMWBRes[] BMWBResArr = new BMWBRes[c];
            for (int i = 0; i < c; i++) {
                BMWBResArr[i] = this.stickerResources.getRes(i);
            }
            this.groupAdapter = new ResourceAdapter(this.getContext(), BMWBResArr);
            this.groupAdapter.setItemSize(50, 46, 46);
            this.groupList.setAdapter(this.groupAdapter);
            this.groupList.setOnItemClickListener(this);
        }
    }

    public void setStickerOnClickListener(StickerActionListener stickerActionListener) {
        this.stickerListener = stickerActionListener;
    }

    /**
     * Throws ClassCastException if the view's context is not a BaseActivity.
     */
    private BaseActivity getMyContext() {
        return (BaseActivity) getContext();
    }

}
