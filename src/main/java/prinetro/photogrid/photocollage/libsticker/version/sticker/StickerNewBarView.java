/*
 * Builds the whole bar in code: a white panel with a header (Groups button, page text, OK button)
 * above a sticker grid, plus a page bar and a group bar placed in the same spot under the panel.
 * setStickerMode picks a group, works out its page count at itemsPerPage stickers a page, rebuilds
 * the page bar's numbers and fills the grid with the current page through PageAdapter. setExpanded
 * slides the group bar or page bar in from the left, and showBar fades the panel in or out; each
 * hands the end of its animation to listener classes built around this view. The constructor opens
 * the first group of the group adapter when there is one.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerGridAdapter;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerListAdapter;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerModeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker bar of the older editors: a grid of the chosen group's stickers, one page at a time, a
 * bar of page numbers and a group bar that slides in over it.
 */
public class StickerNewBarView extends RelativeLayout {
    Context context;
    BarListener barListener;
    View animView;
    GridView groupBar;
    GridView pageBar;
    int groupBarMargin;
    int pageBarMargin;
    GridView stickerGridView;
    StickerGridAdapter groupAdapter;
    PageAdapter stickerAdapter;
    StickerItem selectedGroup;
    /**
     * The mode passed to StickerModeManager when PageAdapter builds a page; it starts as
     * STICKERALL.
     */
    StickerModeManager.StickerMode stickerMode = StickerModeManager.StickerMode.STICKERALL;
    /**
     * Stickers per page; the grid also uses half of it as its column count, so 8 gives two rows of
     * 4.
     */
    int itemsPerPage = 8;
    /**
     * Pages are numbered from 1; selectPage and setStickerMode keep this between 1 and pageCount.
     */
    int currentPage = 1;
    /**
     * 0 until setStickerMode runs, and at least 1 after that.
     */
    int pageCount;
    String pageText;
    /**
     * Filled with currentPage and pageCount, for example "2/5".
     */
    String pageTextFormat = "%d/%d";
    TextView pageTextView;

    /**
     * Told when the bar's action button is pressed.
     */
    public interface BarListener {
        void onAction();
    }

    public StickerNewBarView(Context context) {
        super(context);
        this.context = context;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // The Groups button expands the bar, tapping the page text collapses it, and the OK button
        // goes to the action listener.
        header.addView(button("Groups", new StickerBarExpandListener(this)));
        pageTextView = new TextView(context);
        pageTextView.setTextColor(Color.DKGRAY);
        pageTextView.setOnClickListener(new StickerBarCollapseListener(this));
        // Width 0 with weight 1 makes the page text take all the header space between the two
        // buttons.
        header.addView(pageTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(button("OK", new StickerBarActionListener(this)));
        panel.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 40)));
        stickerAdapter = new PageAdapter();
        stickerGridView = new GridView(context);
        // 8 / 2 = 4 columns.
        stickerGridView.setNumColumns(itemsPerPage / 2);
        stickerGridView.setAdapter(stickerAdapter);
        panel.addView(stickerGridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 140)));
        animView = panel;
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pageBar = new GridView(context);
        pageBar.setOnItemClickListener(new StickerBarPageClickListener(this));
        // The page bar is added before the group bar, so in this RelativeLayout the group bar is
        // drawn on top when both are visible in the same spot.
        addView(pageBar, barParams());
        groupAdapter = new StickerGridAdapter(context);
        groupBar = new GridView(context);
        groupBar.setNumColumns(GridView.AUTO_FIT);
        groupBar.setColumnWidth(DisplayUtil.dpToPx(context, 64));
        groupBar.setBackgroundColor(Color.WHITE);
        groupBar.setAdapter(groupAdapter);
        groupBar.setOnItemClickListener(new StickerBarItemClickListener(this));
        // The group bar starts hidden, and only setExpanded(true) shows it.
        groupBar.setVisibility(GONE);
        addView(groupBar, barParams());
        setOnClickListener(new StickerBarClickListener(this));
        // With an empty group adapter no group is chosen, and the grid and page text stay empty.
        if (groupAdapter.getCount() > 0) {
            setStickerMode((StickerItem) groupAdapter.getItem(0));
        }
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        int padding = DisplayUtil.dpToPx(context, 8);
        button.setPadding(padding, padding, padding, padding);
        button.setTextColor(Color.DKGRAY);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * The page bar and the group bar take the same place, under the sticker panel.
     */
    private RelativeLayout.LayoutParams barParams() {
        // The 180 dp top margin is the 40 dp header plus the 140 dp grid, so both bars sit right
        // under the panel and are 64 dp tall.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 64));
        params.topMargin = DisplayUtil.dpToPx(context, 180);
        return params;
    }

    public void setBarListener(BarListener barListener) {
        this.barListener = barListener;
    }

    /**
     * Shows or hides the sticker panel.
     */
    void onBarClicked() {
        // The direction is chosen from the panel's visibility now: a visible panel fades out, any
        // other state fades in.
        showBar(animView.getVisibility() != VISIBLE);
    }

    /**
     * Slides in the group bar, or the page bar when collapsing.
     */
    void setExpanded(boolean expanded) {
        // Expanding slides the group bar in; collapsing slides the page bar in.
        View bar = expanded ? groupBar : pageBar;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.getLayoutParams();
        // Moves from one full bar width to the left into place over 200 ms; before layout,
        // getWidth is 0, so the bar does not move.
        Animation slide = new TranslateAnimation(-getWidth(), 0, 0, 0);
        slide.setDuration(200);
        if (expanded) {
            slide.setAnimationListener(new StickerBarShowAnimationListener(this, params));
        } else {
            // On collapse the group bar is hidden at once, before the page bar starts sliding.
            groupBar.setVisibility(GONE);
            slide.setAnimationListener(new StickerBarHideAnimationListener(this, params));
        }
        bar.setVisibility(VISIBLE);
        bar.startAnimation(slide);
    }

    /**
     * Fades the sticker panel in or out; the group bar goes away with a chosen group.
     */
    void showBar(boolean show) {
        Animation fade = show ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        fade.setDuration(200);
        fade.setAnimationListener(show ? new StickerBarShowListener(this) : new StickerBarHideListener(this));
        if (!show) {
            // When hiding, the group bar goes away at once instead of fading with the panel.
            groupBar.setVisibility(GONE);
        }
        animView.startAnimation(fade);
    }

    /**
     * Makes position (from 0) the current page of the chosen group.
     */
    void selectPage(int position) {
        // Converts a 0-based position to a 1-based page and clamps it: position 0 gives page 1;
        // with 3 pages, position 7 gives page 3; negative positions give page 1. Only currentPage
        // changes here; the grid shows the new page once stickerAdapter.update is called.
        currentPage = Math.max(1, Math.min(position + 1, pageCount));
    }

    /**
     * Shows group from its first page.
     */
    void setStickerMode(StickerItem group) {
        selectedGroup = group;
        // Rounds up: 17 stickers at 8 a page give (17 + 7) / 8 = 3 pages, and a group with 0
        // stickers still gets 1 page.
        pageCount = Math.max(1, (group.getStickerCount() + itemsPerPage - 1) / itemsPerPage);
        // This has to be reset before the update below, because PageAdapter.update reads
        // currentPage.
        currentPage = 1;
        List<String> pages = new ArrayList<>();
        for (int i = 1; i <= pageCount; i++) {
            pages.add(String.valueOf(i));
        }
        // One column for each page, so all the page numbers fit in a single row.
        pageBar.setNumColumns(pageCount);
        pageBar.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, pages));
        stickerAdapter.update(group, itemsPerPage);
        // For example "1/3" for a three-page group.
        pageText = String.format(pageTextFormat, currentPage, pageCount);
        pageTextView.setText(pageText);
    }

    /**
     * Stops the panel's animation, releases the group adapter's holders, empties the page list and
     * removes every child view.
     */
    public void dispose() {
        animView.clearAnimation();
        groupAdapter.recycleHolders();
        stickerAdapter.stickers.clear();
        removeAllViews();
    }

    /**
     * The stickers of the current page of a group.
     */
    class PageAdapter extends BaseAdapter {
        final List<StickerItem> stickers = new ArrayList<>();

        /**
         * Copies the currentPage slice of the group's stickers from the adapter that
         * StickerModeManager builds for stickerMode: page 2 at 8 a page takes indices 8 to 15, or
         * fewer at the end of the list. A null group leaves the page empty.
         */
        void update(StickerItem group, int perPage) {
            stickers.clear();
            if (group != null) {
                StickerListAdapter all = StickerModeManager.createGroupAdapter(context, stickerMode, group);
                // Stops at the end of the list, so the last page can hold fewer than perPage
                // stickers.
                int end = Math.min(all.getCount(), currentPage * perPage);
                for (int i = (currentPage - 1) * perPage; i < end; i++) {
                    stickers.add(all.getRes(i));
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return stickers.size();
        }

        @Override
        public StickerItem getItem(int position) {
            return stickers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only when it is an ImageView; its 60 dp size is set again
            // each time.
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
            int size = DisplayUtil.dpToPx(context, 60);
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            view.setImageBitmap(getItem(position).loadIcon(view, null));
            return view;
        }
    }
}
