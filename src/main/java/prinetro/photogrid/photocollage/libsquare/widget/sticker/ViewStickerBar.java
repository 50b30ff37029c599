/*
 * Shows a horizontal strip of sticker groups above a paged grid of the chosen group's stickers.
 * Construction loads the project cache, builds the group list from it, fills the strip and opens
 * group 0; tapping a group rebuilds the pager adapter for that group index. Sticker taps arrive
 * through ResourceSelectForwarder and button clicks through three click listener classes, and all
 * of them end at the StickerBarListener set by setStickerOnClickListener. The view's context must
 * be a BaseActivity for the pager to get an adapter.
 */
package prinetro.photogrid.photocollage.libsquare.widget.sticker;

import android.content.Context;
import android.support.v4.app.FragmentManager;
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

public class ViewStickerBar extends FrameLayout implements AdapterView.OnItemClickListener {

    Context context;
    ViewPager viewPager;
    PageIndicator pageIndicator;
    private BMWBHorizontalListView groupListView;
    StickerPagerAdapter stickerAdapter;
    ResourceAdapter groupAdapter;
    StickerGroupList groupSource;
    /**
     * Read at click time by the button listeners and the forwarder, so it can be set or replaced
     * after construction. While it is null, clicks are ignored.
     */
    StickerBarListener listener;
    View firstButton;
    View secondButton;

    public interface StickerBarListener {
        public void onStickerChosen(BMWBRes res, String category);

        public void onFirstButtonClick();

        public void onSecondButtonClick();
    }

    public ViewStickerBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.gm, this, true);

        viewPager = (ViewPager) findViewById(R.id.tg);
        pageIndicator = (PCPCirclePageIndicator) findViewById(R.id.me);

        this.context = context;

        // The cache is loaded before its materials are read to build the group list, and building
        // that list also resets the shared page counts.
        ProjectCache.load(getContext());
        groupSource = new StickerGroupList(context,
                0, ProjectCache.getMaterials());

        groupListView = (BMWBHorizontalListView) findViewById(R.id.it);
        groupListView.setOnItemClickListener(this);
        firstButton = findViewById(R.id.a2s);
        firstButton.setOnClickListener(new FirstButtonClickListener(this));
        // The a2s and jq views both end in onFirstButtonClick, and the a2t view ends in
        // onSecondButtonClick.
        findViewById(R.id.jq).setOnClickListener(new SecondButtonClickListener(this));

        secondButton = findViewById(R.id.a2t);
        secondButton.setOnClickListener(new ThirdButtonClickListener(this));
        // The jy view is made visible only when the cache says so; otherwise it keeps the
        // visibility set in the layout.
        if (ProjectCache.shouldShowIndicator() == true) {
            findViewById(R.id.jy).setVisibility(VISIBLE);
        }
        setStickerGroupAdapter(groupSource);
        setStickerAdapter(0);
    }

    private BaseActivity getMyContext() {
        return (BaseActivity) getContext();
    }

    /**
     * position is the group index and becomes the pager adapter's type, which picks that group's
     * page count; for example, group 2 gets 4 pages from the built-in counts. The old adapter's
     * listener is cleared and its last fragment released before the adapter is dropped.
     */
    private void setStickerAdapter(int position) {
        if (stickerAdapter != null) {
            stickerAdapter.setSelectListener(null);
            stickerAdapter.releaseFragment();
            stickerAdapter = null;
        }

        // Any Throwable here, such as a ClassCastException from getMyContext when the context is
        // not a BaseActivity, is swallowed, and the steps after it are skipped.
        try {
            FragmentManager manager = getMyContext().getSupportFragmentManager();
            stickerAdapter = new StickerPagerAdapter(manager, getMyContext(), position);
            stickerAdapter.setSelectListener(new ResourceSelectForwarder());
            viewPager.setAdapter(stickerAdapter);
            pageIndicator.setViewPager(viewPager);
            pageIndicator.setCurrentItem(0);
            pageIndicator.notifyDataSetChanged();
        } catch (Throwable th) {

        }
    }

    /**
     * Runs only while no group adapter exists. It copies every provider entry into an array for
     * ResourceAdapter and uses the item size 50, 60, 40.
     */
    private void setStickerGroupAdapter(BMWBResProvider provider) {
        if (groupAdapter == null) {
            int count = provider.getCount();
            BMWBRes[] res = new BMWBRes[count];
            for (int i = 0; i < count; ++i) {
                res[i] = provider.getRes(i);
            }

            groupAdapter = new ResourceAdapter(getContext(), res);
            groupAdapter.setItemSize(50, 60, 40);
            groupListView.setAdapter(groupAdapter);
            groupListView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResourceAdapter adapter = (ResourceAdapter) groupListView.getAdapter();
        adapter.setSelectedPosition(position);

        setStickerAdapter(position);
    }

    /**
     * Disposes the current group adapter, reloads the cache and rebuilds the group list, which
     * also resets the shared page counts. It then refills the strip with the item size 50, 46, 46
     * and leaves the open pager adapter unchanged.
     */
    public void setStickerGroupAdapter() {

        if (groupAdapter != null) {
            groupAdapter.dispose();
            groupAdapter = null;
        }

        ProjectCache.load(getContext());

        groupSource = new StickerGroupList(context, 0, ProjectCache.getMaterials());

        if (groupAdapter == null) {
            int count = groupSource.getCount();
            BMWBRes[] res = new BMWBRes[count];
            for (int i = 0; i < count; ++i) {
                res[i] = groupSource.getRes(i);
            }

            groupAdapter = new ResourceAdapter(getContext(), res);
            groupAdapter.setItemSize(50, 46, 46);
            groupListView.setAdapter(groupAdapter);
            groupListView.setOnItemClickListener(this);
        }
    }

    public void setStickerOnClickListener(StickerBarListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards a sticker tap to the bar listener with an empty category string; the page number is
     * dropped.
     */
    public class ResourceSelectForwarder implements StickerGridFragment.OnStickerSelectedListener {

        @Override
        public void onStickerSelected(BMWBRes res, int page) {
            if (listener != null) {
                listener.onStickerChosen(res, "");
            }
        }
    }
}
