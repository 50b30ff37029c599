/*
 * A three-tab label panel backed by a ViewPager. initLayout inflates the layout, creates the pager
 * adapter and attaches the tab, page-change and show-sticker listeners, which read this view's
 * package-private tab and pager fields. Tab clicks and page swipes both go through
 * resetTabSelection, so the highlighted tab follows the current page. Visibility changes are
 * passed on to the adapter, and editText hides the panel while the edit view takes over.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.label;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.common.edit.BgEditable;
import prinetro.photogrid.photocollage.insta.instatextview.labelview.BMEditLabelView;
import prinetro.photogrid.photocollage.insta.instatextview.labelview.BMListLabelView;
import prinetro.photogrid.photocollage.insta.instatextview.labelview.LabelPagerAdapter;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMInstaTextView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMShowTextStickerView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

public class ISListLabelView extends BMListLabelView implements BgEditable {
    /**
     * The tab and pager fields are package-private so the listener classes in this package can
     * read them; they stay null until initLayout runs.
     */
    View firstTab;
    View secondTab;
    View thirdTab;
    ViewPager viewPager;
    private LabelPagerAdapter adapter;
    protected View rootView;
    protected BMInstaTextView instaTextView;
    protected BMEditLabelView editLabelView;
    protected BMShowTextStickerView showTextStickerView;

    public ISListLabelView(Context context) {
        super(context);
        initViews();
    }

    public ISListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
    }

    @Override
    public BMInstaTextView getInstaTextView() {
        return instaTextView;
    }

    @Override
    public void setInstaTextView(BMInstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    @Override
    public BMEditLabelView getEditLabelView() {
        return editLabelView;
    }

    @Override
    public void setEditLabelView(BMEditLabelView editLabelView) {
        this.editLabelView = editLabelView;
    }

    @Override
    public BMShowTextStickerView getShowTextStickerView() {
        return showTextStickerView;
    }

    @Override
    public void setShowTextStickerView(BMShowTextStickerView showTextStickerView) {
        this.showTextStickerView = showTextStickerView;
    }

    /**
     * Needs initLayout to have run, since the tabs are only assigned there; callers run it before
     * selecting a tab so the previous highlight is cleared.
     */
    final void resetTabSelection() {
        firstTab.setSelected(false);
        secondTab.setSelected(false);
        thirdTab.setSelected(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true whatever the superclass did, so every touch landing on the panel is
        // consumed and never reaches views behind it.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Inflates rootView, through which every lookup goes. It is
     * attached last, after its listeners and the first-tab selection are in place.
     */
    @Override
    public void initLayout() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.is_list_label_view, this, false);

        viewPager = (ViewPager) rootView.findViewById(R.id.p9);
        // The adapter gets this panel, and from here on setVisibility reports shown and hidden
        // states to it.
        adapter = new LabelPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        rootView.findViewById(R.id.cy).setOnClickListener(new ShowStickerClickListener(this));

        firstTab = rootView.findViewById(R.id.ct);
        firstTab.setOnClickListener(new FirstTabClickListener(this));

        secondTab = rootView.findViewById(R.id.cs);
        secondTab.setOnClickListener(new SecondTabClickListener(this));

        thirdTab = rootView.findViewById(R.id.cr);
        thirdTab.setOnClickListener(new ThirdTabClickListener(this));
        // Page 0 is the pager's starting page, so the first tab is highlighted to match.
        firstTab.setSelected(true);
        addView(rootView);
    }

    @Override
    public void editText(BMTextDrawer parentDrawer) {
        // Does nothing when no edit view is set or the drawer is null; otherwise the panel is
        // hidden first, which also notifies the adapter through setVisibility below.
        if (editLabelView != null && parentDrawer != null) {
            setVisibility(View.INVISIBLE);
            editLabelView.startEdit(parentDrawer);
        }
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (adapter != null) {
            // Only VISIBLE and INVISIBLE reach the adapter; GONE changes the view but notifies
            // nothing, and before initLayout the adapter is null so no call is made.
            if (visibility == View.VISIBLE) {
                adapter.onViewShown();
            } else if (visibility == View.INVISIBLE) {
                adapter.onViewHidden();
            }
        }
    }
}
