/*
 * Builds a sticker panel from an inflated layout. A horizontal strip lists the groups of a
 * StickerDataSource, and a ViewPager with a page indicator shows the stickers of the chosen group.
 * The constructor wires up the header buttons, the strip and the pager, and then asks the data
 * source to load, passing a StickerRefreshCallback built around this view. selectGroup records the
 * chosen index, redraws the strip and puts in a new pager adapter; updateViews selects again after
 * data changes, keeping the index within the list. Sticker picks reach the Listener through
 * onGroupItemSelected.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.stickervertical.VerPageIndicatorView;
import prinetro.photogrid.photocollage.view.HorizontalListView;

/**
 * Sticker panel: a strip of sticker groups under the pages of the chosen group. It opens on the
 * group given to it, else on the group last applied from the material library.
 */
public class PCPVerStickerView extends FrameLayout {
    Context context;
    Listener listener;
    GroupStripAdapter stickerAdapter;
    /**
     * Both flags start true only when a non-null initial group is passed to the constructor.
     */
    boolean hasInitialGroup;
    boolean selectInitialGroup;
    PCPStickerGroup initialGroup;
    private final StickerDataSource dataSource;
    private final ViewPager pager;
    private final VerPageIndicatorView indicator;
    /**
     * The data-source index of the group shown; it starts at 0, and updateViews brings it back
     * within range.
     */
    private int selectedGroup;

    /**
     * Told of the header buttons, of a group to download and of the sticker chosen.
     */
    public interface Listener {
        void onFirstActionClick();

        void onSecondActionClick();

        void onApplyGroup(PCPStickerGroup group);

        void onStickerSelected(BMWBRes sticker);
    }

    public PCPVerStickerView(Context context, PCPStickerGroup initialGroup) {
        super(context);
        this.context = context;
        this.initialGroup = initialGroup;
        this.hasInitialGroup = initialGroup != null;
        this.selectInitialGroup = hasInitialGroup;
        FrameLayout.inflate(context, R.layout.gz, this);
        findViewById(R.id.hl).setOnClickListener(new FirstActionClickListener(this));
        findViewById(R.id.ht).setOnClickListener(new SecondActionClickListener(this));
        ((TextView) findViewById(R.id.hu)).setText("Sticker");
        findViewById(R.id.ck).setVisibility(GONE);
        pager = (ViewPager) findViewById(R.id.a37);
        indicator = (VerPageIndicatorView) findViewById(R.id.a3a);
        // Keeps the indicator on the page the user swipes to; selectGroup sets the indicator back
        // to page 0 itself.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setSelectedPage(position);
            }
        });
        // This has to be assigned before strip.setAdapter below, because the strip adapter reads
        // dataSource whenever it is asked for its count or items.
        dataSource = new StickerDataSource(context);
        stickerAdapter = new GroupStripAdapter();
        HorizontalListView strip = (HorizontalListView) findViewById(R.id.f);
        strip.setAdapter(stickerAdapter);
        strip.setOnItemClickListener(new StickerItemClickListener(this));
        // The load is requested after the strip, pager and indicator are all set up.
        dataSource.requestLoad(new StickerRefreshCallback(this));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Shows the pages of the group at index.
     */
    void selectGroup(int index, boolean fromUser) {
        // An index for which the data source has no group leaves the selection and all views
        // unchanged.
        StickerItem group = dataSource.getRes(index);
        if (group == null) {
            return;
        }
        selectedGroup = index;
        // Redraws the strip so that the newly chosen group gets the lighter ground.
        stickerAdapter.notifyDataSetChanged();
        // A new adapter for each selection makes the pager rebuild its pages for the new group.
        pager.setAdapter(new GroupPagerAdapter(group));
        // The count is at least 1, matching GroupPagerAdapter.getCount, so a group reporting 0
        // pages still shows one page.
        indicator.setPageCount(Math.max(1, group.getPageCount()));
        indicator.setSelectedPage(0);
    }

    void updateViews() {
        if (dataSource.getCount() > 0) {
            // Keeps an old index within range after the list shrinks: with selectedGroup 5 and 3
            // groups, group 2 is shown. An empty list leaves the views untouched.
            selectGroup(Math.min(selectedGroup, dataSource.getCount() - 1), false);
        }
    }

    void onGroupItemSelected(StickerItem sticker) {
        // A null sticker or a missing listener is ignored.
        if (listener != null && sticker != null) {
            listener.onStickerSelected(sticker);
        }
    }

    /**
     * The strip of groups, the chosen one on a lighter ground.
     */
    class GroupStripAdapter extends BaseAdapter {

        int indexOfGroup(String name) {
            // An empty or null name gives -1 without asking the data source.
            return TextUtils.isEmpty(name) ? -1 : dataSource.indexOfGroup(name);
        }

        @Override
        public int getCount() {
            return dataSource.getCount();
        }

        @Override
        public StickerItem getItem(int position) {
            return dataSource.getRes(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, but every child is set again below, so it keeps nothing of
            // the group it showed before.
            View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.j5, parent, false);
            StickerItem group = getItem(position);
            ImageView icon = (ImageView) view.findViewById(R.id.zi);
            icon.setImageBitmap(group.loadIcon(icon, null));
            ((TextView) view.findViewById(R.id.zk)).setText(group.getTitle());
            // The chosen group gets the fixed 0xFFF1F1F1 ground; every other row gets the
            // R.color.no resource colour.
            view.findViewById(R.id.zj).setBackgroundColor(position == selectedGroup ? 0xFFF1F1F1 : getResources().getColor(R.color.no));
            view.findViewById(R.id.lw).setVisibility(group.isShowNew() ? VISIBLE : GONE);
            view.findViewById(R.id.lv).setVisibility(group.isLocked() ? VISIBLE : GONE);
            return view;
        }
    }

    /**
     * The pages of one group, eight stickers each.
     */
    private class GroupPagerAdapter extends PagerAdapter {
        private final StickerItem group;

        GroupPagerAdapter(StickerItem group) {
            this.group = group;
        }

        @Override
        public int getCount() {
            // At least one page, even when the group reports none.
            return Math.max(1, group.getPageCount());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView grid = (GridView) LayoutInflater.from(context).inflate(R.layout.hx, container, false);
            // The page index is passed on so that the adapter starts at sticker page × 8; for
            // example, page 2 starts at sticker 16.
            StickerGroupAdapter adapter = new StickerGroupAdapter(PCPVerStickerView.this, group, position);
            grid.setAdapter(adapter);
            // The click listener is given this page's adapter so it can look up the tapped item.
            grid.setOnItemClickListener(new GroupItemClickListener(PCPVerStickerView.this, adapter));
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its grid view, as returned by instantiateItem.
            return view == object;
        }
    }
}
