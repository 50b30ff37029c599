/*
 * Shows a horizontal bar of ten filter groups, each an ExpandableLayout whose header gets an asset
 * icon and a name from filterNames, and fills the opened group's horizontal list with filter
 * thumbnails. Group listeners drive the flow: the listener for group 9, for instance, calls
 * onGroupExpanded, then loadGroup, then records previousPosition, scrolls with scrollToGroup while
 * expanding, refreshes the adapter when expansion ends, and zeroes itemCount on collapse.
 * Package-private fields such as selectedPosition, itemCount, filterListAdapter, filterAdapter and
 * collapseView are shared state read and written by these helper listeners. setFilterIconUri
 * should run before a group opens, because loadGroup hands its bitmap to each new adapter.
 */
package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.action.ActionHandler;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.ui.base.UiComponent;

public class ExpandableFilterView extends FrameLayout implements UiComponent, ActionHandler {
    /**
     * Index, within the open group's list, of the item that FilterLikeClickListener toggles as
     * liked.
     */
    protected int selectedPosition;
    Context context;
    private BMWBHorizontalListView filterList;
    FilterPageAdapter filterListAdapter;
    OnFilterSelectedListener filterListener;
    FilterAdapter filterAdapter;
    View collapseView;
    private String[] filterNames = new String[]{"Favorite", "Winter", "Classic", "Sweet", "Lomo", "Movie", "Fade", "B&W", "Vintage", "Halo"};
    /**
     * List view ids indexed by group position 0 to 9; loadGroup looks up the open group's list
     * here.
     */
    private int[] listViewIds = new int[]{R.id.j0, R.id.j1, R.id.j2, R.id.j3, R.id.j4, R.id.j5, R.id.j6, R.id.j7, R.id.j8, R.id.j9};
    private ExpandableLayout[] expandableLayouts = new ExpandableLayout[]{this.favoriteLayout, this.winterLayout, this.classicLayout, this.sweetLayout, this.lomoLayout, this.movieLayout, this.fadeLayout, this.bwLayout, this.vintageLayout, this.haloLayout};
    private int[] layoutIds = new int[]{R.id.h0, R.id.h1, R.id.h2, R.id.h3, R.id.h4, R.id.h5, R.id.h6, R.id.h7, R.id.h8, R.id.h9};

    private ExpandableLayout favoriteLayout;
    private ExpandableLayout winterLayout;
    private ExpandableLayout classicLayout;
    ExpandableLayout sweetLayout;
    private ExpandableLayout lomoLayout;
    private ExpandableLayout movieLayout;
    private ExpandableLayout fadeLayout;
    private ExpandableLayout bwLayout;
    private ExpandableLayout vintageLayout;
    private ExpandableLayout haloLayout;

    private ImageView likeIcon;
    private ImageView seasonIcon;
    private ImageView classicIcon;
    private ImageView sweetIcon;
    private ImageView lomoIcon;
    private ImageView filmIcon;
    private ImageView fadeIcon;
    private ImageView bwIcon;
    private ImageView vintageIcon;
    private ImageView haloIcon;
    private Uri filterIconUri;
    private Bitmap filterIconBitmap;
    private HorizontalScrollView scrollView;

    /**
     * Item count of the most recently loaded group; onGroupExpanded reads it before loadGroup
     * replaces it, and the last group's collapse listener resets it to 0.
     */
    int itemCount = 0;
    /**
     * Group opened last; the group listener sets it after loadGroup, so onGroupExpanded compares
     * the new position against the old one.
     */
    int previousPosition = 0;
    /**
     * Width of one list item in dp, used both to size the list and to compute scroll distances.
     */
    private int itemWidthDp = 80;
    /**
     * Group passed to the latest loadGroup call; scrollToGroup derives its target from it.
     */
    int currentGroup = 0;
    private int scrollTarget;

    public ExpandableFilterView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ExpandableFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this frame makes the inflated views its children, which bindViews then
        // finds by id.
        inflater.inflate(R.layout.ih, this, true);
        bindViews();
    }

    /**
     * Rebuilds the list for one group: reads the liked-filter string from preferences, makes a
     * page adapter for the group, sizes the list to fit all items, copies the resources into an
     * array and installs a fresh FilterAdapter and click listener. position must be 0 to 9 to
     * index listViewIds.
     */
    final void loadGroup(int position) {
        currentGroup = position;
        String s = PrefsHelper.getString(context, "FilterLike", "IsFilterLike");
        filterList = (BMWBHorizontalListView) findViewById(this.listViewIds[position]);
        filterListAdapter = new FilterPageAdapter(getContext(), position, s);
        itemCount = filterListAdapter.getCount();
        int itemWidthPx = DisplayUtil.dpToPx(context, itemWidthDp);
        // The list gets exactly enough width for every item so the enclosing scroll view can
        // scroll across them; 12 items at 80dp give 960dp, converted to pixels.
        filterList.getLayoutParams().width = itemCount * itemWidthPx;
        GpuFilteredImageRes[] list = new GpuFilteredImageRes[itemCount];

        BitmapLoader3.loadFromAssets(getResources(), "filter/image/mode" + position + ".png");

        for (int i = 0; i < itemCount; i++) {
            if (i < itemCount) {
                list[i] = (GpuFilteredImageRes) filterListAdapter.getRes(i);
            }
        }
        // The previous group's adapter is disposed before it is replaced.
        if (filterAdapter != null) {
            filterAdapter.dispose();
        }
        // filterIconBitmap stays null until setFilterIconUri has run.
        filterAdapter = new FilterAdapter(context, list, FilterGroupResolver.resolve(position), filterIconBitmap);
        filterAdapter.setListener(new FilterAdapterCallback(this));
        filterList.setAdapter(filterAdapter);
        // The click listener gets the group index and the same liked-filter string the page
        // adapter was built with.
        filterList.setOnItemClickListener(new FilterItemClickListener(this, position, s));
    }

    /**
     * Sets icons and names on the group headers, attaches a listener to each ExpandableLayout and
     * wires the like button to FilterLikeClickListener.
     */
    private void bindViews() {
        Bitmap likeBitmap = BitmapLoader3.loadFromAssets(getResources(), "filter/group/like.png");
        Bitmap seasonBitmap = BitmapLoader3.loadFromAssets(getResources(), "filter/group/season.png");
        Bitmap classicBitmap = BitmapLoader3.loadFromAssets(getResources(), "filter/group/classic.png");
        Bitmap sweetBitmap = BitmapLoader3.loadFromAssets(getResources(), "filter/group/sweet.png");
        Bitmap lomoBitmap = BitmapLoader3.loadFromAssets(getResources(), "filter/group/lomo.png");
        Bitmap filmBitmap = BitmapLoader3.loadFromAssets(getResources(), "filter/group/film.png");
        Bitmap fadeBitmap = BitmapLoader3.loadFromAssets(getResources(), "filter/group/fade.png");
        Bitmap bwBitmap = BitmapLoader3.loadFromAssets(getResources(), "filter/group/bw.png");
        Bitmap vintageBitmap = BitmapLoader3.loadFromAssets(getResources(), "filter/group/vintage.png");

        likeIcon = findViewById(R.id.kd);
        likeIcon.setImageBitmap(likeBitmap);
        ((TextView) findViewById(R.id.a23)).setText(filterNames[0]);
        seasonIcon = findViewById(R.id.ke);
        seasonIcon.setImageBitmap(seasonBitmap);
        ((TextView) findViewById(R.id.a24)).setText(filterNames[1]);
        classicIcon = findViewById(R.id.kf);
        classicIcon.setImageBitmap(classicBitmap);
        ((TextView) findViewById(R.id.a25)).setText(filterNames[2]);
        sweetIcon = findViewById(R.id.kg);
        sweetIcon.setImageBitmap(sweetBitmap);
        ((TextView) findViewById(R.id.a26)).setText(filterNames[3]);
        lomoIcon = findViewById(R.id.kh);
        lomoIcon.setImageBitmap(lomoBitmap);
        ((TextView) findViewById(R.id.a27)).setText(filterNames[4]);
        filmIcon = findViewById(R.id.ki);
        filmIcon.setImageBitmap(filmBitmap);
        ((TextView) findViewById(R.id.a28)).setText(filterNames[5]);
        fadeIcon = findViewById(R.id.kj);
        fadeIcon.setImageBitmap(fadeBitmap);
        ((TextView) findViewById(R.id.a29)).setText(filterNames[6]);
        bwIcon = findViewById(R.id.kk);
        bwIcon.setImageBitmap(bwBitmap);
        ((TextView) findViewById(R.id.a2_)).setText(filterNames[7]);
        vintageIcon = findViewById(R.id.kl);
        vintageIcon.setImageBitmap(vintageBitmap);
        ((TextView) findViewById(R.id.a2a)).setText(filterNames[8]);
        haloIcon = findViewById(R.id.km);
        ((TextView) findViewById(R.id.a2b)).setText(filterNames[9]);

        favoriteLayout = findViewById(R.id.h0);
        favoriteLayout.setonExpandableLayoutListener(new FavoriteGroupListener(this));
        winterLayout = findViewById(R.id.h1);
        winterLayout.setonExpandableLayoutListener(new WinterGroupListener(this));
        classicLayout = findViewById(R.id.h2);
        classicLayout.setonExpandableLayoutListener(new ClassicGroupListener(this));
        sweetLayout = findViewById(R.id.h3);
        sweetLayout.setonExpandableLayoutListener(new SweetGroupListener(this));
        lomoLayout = findViewById(R.id.h4);
        lomoLayout.setonExpandableLayoutListener(new LomoGroupListener(this));
        movieLayout = findViewById(R.id.h5);
        movieLayout.setonExpandableLayoutListener(new MovieGroupListener(this));
        fadeLayout = findViewById(R.id.h6);
        fadeLayout.setonExpandableLayoutListener(new FadeGroupListener(this));
        bwLayout = findViewById(R.id.h7);
        bwLayout.setonExpandableLayoutListener(new BwGroupListener(this));
        vintageLayout = findViewById(R.id.h8);
        vintageLayout.setonExpandableLayoutListener(new VintageGroupListener(this));
        haloLayout = findViewById(R.id.h9);
        haloLayout.setonExpandableLayoutListener(new FilterBarLayoutListener(this));

        scrollView = findViewById(R.id.iz);
        collapseView = findViewById(R.id.co);
        collapseView.setOnClickListener(new FilterLikeClickListener(this));
        // On this device model the halo group is hidden entirely.
        if (Build.MODEL.equals("GT-I9300")) {
            haloLayout.setVisibility(GONE);
        }
    }

    /**
     * Marks the adapter for refresh and redraws the list; loadGroup must have created
     * filterAdapter first.
     */
    protected void refreshFilters() {
        filterAdapter.setRefresh(true);
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Called when opening a filter group.
     * Collapses all filter groups and hides the like button; when a later group than the
     * previous one is opened, scrolls back by the width of the previous group's items.
     *
     * @param position the index of the group being opened
     */
    protected void onGroupExpanded(final int position) {
        collapseView.setVisibility(GONE);
        favoriteLayout.collapse();
        winterLayout.collapse();
        classicLayout.collapse();
        sweetLayout.collapse();
        lomoLayout.collapse();
        movieLayout.collapse();
        fadeLayout.collapse();
        bwLayout.collapse();
        vintageLayout.collapse();
        haloLayout.collapse();

        // itemCount still holds the previous group's count here because loadGroup runs after this
        // method; with 6 items the view scrolls left by 480dp in pixels. Opening an earlier group
        // skips the scroll.
        if (position > previousPosition) {
            int amountOfDp = -(itemWidthDp * itemCount);
            int amountOfPx = DisplayUtil.dpToPx(context, amountOfDp);
            scrollView.scrollBy(amountOfPx, 0);
        }
    }

    /**
     * Smoothly scrolls to currentGroup times one item width; group 3 targets 240dp, converted to
     * pixels.
     */
    protected void scrollToGroup() {
        int offset = DisplayUtil.dpToPx(context, itemWidthDp);
        scrollTarget = currentGroup * offset;
        scrollView.smoothScrollTo(scrollTarget, 0);
    }

    /**
     * Loads the image at uri with a limit of 400, scales it to 200 by 200, and recycles the
     * intermediate bitmap when scaling returned a new one, so only filterIconBitmap is kept.
     */
    public void setFilterIconUri(Uri uri) {
        this.filterIconUri = uri;
        Bitmap bitmap = BitmapLoader2.loadFromUri(context, filterIconUri, 400);
        filterIconBitmap= BitmapLoader2.scale(bitmap,200,200);
        if(filterIconBitmap != bitmap)
        {
            if(!bitmap.isRecycled())
            {
                bitmap.recycle();
            }
        }
    }

    public void setOnExpandableFilterViewListener(OnFilterSelectedListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Callback for a chosen filter, given its resource, group index, item index within the group
     * and name.
     */
    public interface OnFilterSelectedListener {
        void onFilterSelected(BMWBRes item, int groupIndex, int itemIndex, String filterName);
    }
}
