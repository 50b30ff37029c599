/*
 * Sticker picker panel: a header, a horizontal list of sticker groups fed by StickerAdapter over
 * StickerDataSource, and a ViewPager of five grid pages with a dot indicator. Construction
 * inflates the layout, then initData creates the data source and list and starts loading;
 * initPages, which needs that adapter, builds the pager. A chosen sticker goes to the
 * StickerSelectionListener as a one-element list. release frees row bitmaps and page adapters,
 * while reset also drops them and rebuilds the data.
 */
package prinetro.photogrid.photocollage.stickervertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.view.HorizontalListView;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VerStickerView extends FrameLayout {
    Context context;
    /**
     * One adapter per grid page, created in initPages; null before it runs and after reset.
     */
    List<StickerGridAdapter> pageAdapters;
    StickerAdapter adapter;
    StickerSelectionListener listener;
    StickerDataSource stickerData;
    HorizontalListView stickerList;
    private ViewPager viewPager;
    private StickerPagerHelper pagerHelper;
    boolean normalShow = true;

    /**
     * Inflation must come first, because initData looks up the list inside the inflated layout.
     */
    public VerStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initData();
    }

    public VerStickerView(Context context, boolean mNormalShow) {
        super(context);
        normalShow = mNormalShow;
        initViews(context);
        initData();
    }

    /**
     * Builds five grid pages, each with its own adapter and click listener, then selects the group
     * owning page 0, sizes the indicator to that group's pages and hides it for a locked group.
     */
    final void initPages() {
        List pageViews = new ArrayList();
        pageAdapters = new ArrayList();

        for (int i = 0; i < 5; i++) {
            GridView gridView = (GridView) LayoutInflater.from(getContext()).inflate(R.layout.hx, null, false);
            pageViews.add(gridView);
            StickerGridAdapter pageAdapter = new StickerGridAdapter(getContext());
            pageAdapters.add(pageAdapter);
            gridView.setAdapter(pageAdapter);
            gridView.setOnItemClickListener(new GridPageItemClickListener(this, pageAdapter));
        }

        this.viewPager = (ViewPager) this.findViewById(R.id.a37);
        this.pagerHelper = new StickerPagerHelper(viewPager);
        VerPageIndicatorView pageIndicatorView = (VerPageIndicatorView) this.findViewById(R.id.a3a);
        int defaultPosition = 0;
        // With groups loaded page 0 belongs to group 0; with none, pageOf returns 0 and getItem
        // yields null, so the indicator is left unsized.
        int group = this.adapter.pageOf(defaultPosition);
        this.adapter.setSelected(group);
        StickerItem selectedItem = this.adapter.getItem(group);
        if (selectedItem != null && selectedItem.isLocked()) {
            pageIndicatorView.setVisibility(GONE);
        }

        if (selectedItem != null) {
            pageIndicatorView.setPageCount(selectedItem.getPageCount());
            // Page within the group: 0 minus its start page, which is 0 when the group starts at
            // page 0.
            pageIndicatorView.setSelectedPage(defaultPosition - selectedItem.getStartIndex());
        }

        StickerPagerAdapter pagerAdapter = new StickerPagerAdapter(this, pageViews);
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.addOnPageChangeListener(new StickerPageChangeListener(this, pageIndicatorView));
    }

    /**
     * Centres the group in the list unless skipListScroll is set, then moves the pager to that
     * group's first page.
     */
    final void scrollToItem(int position, boolean skipListScroll) {
        int requiredScroll;
        if (!skipListScroll) {
            // centre the chosen group in the horizontal list
            requiredScroll = position * DisplayUtil.dpToPx(getContext(), 60f) - (DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dpToPx(getContext(), 60f)) / 2;
            // Example: 60 dp as 120 px on a 720 px screen puts position 4 at 480 - 300 = 180;
            // position 0 gives -300.
            this.stickerList.scrollTo(requiredScroll);
        }

        // A position with no group makes getItem return null or throw, so this line then fails.
        StickerItem item = this.adapter.getItem(position);
        this.pagerHelper.scrollToPage(item.getStartIndex(), false);
    }

    static void addSticker(VerStickerView view, StickerItem item) {
        view.addSticker(item);
    }

    /**
     * Does nothing without a listener. An online item's image is its picture at the server, the
     * one its icon shows, before it is passed on as a one-element list.
     */
    private void addSticker(StickerItem item) {
        if (this.listener != null) {
            List<BMWBRes> newStickers = new ArrayList<>();
            if (item.isOnline()) {
                // The setters change the item itself, so it keeps these online paths after this
                // call.
                item.setImageLocationType(BMWBRes.LocationType.ONLINE);
                item.setImagePath(item.getIconPath());
                item.setIconLocationType(BMWBRes.LocationType.ONLINE);
            }

            newStickers.add(item);
            this.listener.onStickersSelected(newStickers);
        }

    }

    /**
     * Replaces any earlier listener; with null, choosing a sticker does nothing.
     */
    public void setOnStickerNewChooseListener(StickerSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Each call creates a fresh data source and adapter, so page numbering restarts; selection
     * starts at row 0 and loading begins last, once the list is wired.
     */
    private void initData() {
        this.stickerData = new StickerDataSource(getContext());
        this.adapter = new StickerAdapter(getContext(), this, this.stickerData);
        this.adapter.setSelected(0);
        this.stickerList = (HorizontalListView) findViewById(R.id.f);
        stickerList.setAdapter(adapter);
        stickerList.setOnItemClickListener(new StickerItemClickListener(this));
        stickerData.setOnDataReadyListener(new StickerDataReadyCallback(this));
    }

    /**
     * Frees bitmaps and page adapters but keeps the objects, unlike reset.
     */
    public void release() {
        if (this.adapter != null) {
            this.adapter.recycleHolders();
        }

        if (this.pageAdapters != null) {
            Iterator iterator = this.pageAdapters.iterator();

            while (iterator.hasNext()) {
                StickerGridAdapter pageAdapter = (StickerGridAdapter) iterator.next();
                pageAdapter.release();
            }
        }

    }

    /**
     * Inflates the panel layout into this view and wires the header and footer clicks; the header
     * title is a fixed literal.
     */
    public void initViews(Context context) {
        this.context = context;
        FrameLayout.inflate(this.getContext(), R.layout.gz, this);
        this.findViewById(R.id.hl).setOnClickListener(new HeaderLeftClickListener(this));
        this.findViewById(R.id.ht).setOnClickListener(new HeaderRightClickListener(this));
        TextView headerText = (TextView) this.findViewById(R.id.hu);
        headerText.setText("Sticker");
        this.findViewById(R.id.ck).setOnClickListener(new FooterClickListener(this));
    }

    /**
     * Tears down the adapters and the pager, then rebuilds the data. Any exception is swallowed.
     * If initPages never ran, pageAdapters is null and only the data is rebuilt. Afterwards
     * viewPager is null until initPages runs again.
     */
    public void reset() {
        try {
            if (this.adapter != null) {
                this.adapter.recycleHolders();
            }

            // The adapter is dropped before the pageAdapters check, so both paths recreate it in
            // initData.
            this.adapter = null;
            if (this.pageAdapters == null) {
                this.initData();
                return;
            }
            Iterator iterator = this.pageAdapters.iterator();

            while (iterator.hasNext()) {
                StickerGridAdapter pageAdapter = (StickerGridAdapter) iterator.next();
                pageAdapter.release();
            }

            // The pager stays in the layout; initPages finds it again by id.
            this.viewPager.setAdapter(null);
            this.viewPager = null;
            this.pageAdapters.clear();
            this.pageAdapters = null;
            this.initData();
        } catch (Exception e) {

        }

    }

    public void setNormalShow(boolean b) {
        this.normalShow = b;
    }

    /**
     * Within this class only onStickersSelected is called, from addSticker.
     */
    public interface StickerSelectionListener {
        void onGroupSelected(PCPStickerGroup group);

        void onStickersSelected(List<BMWBRes> stickers);

        void onCleared();

        void onClose();
    }
}
