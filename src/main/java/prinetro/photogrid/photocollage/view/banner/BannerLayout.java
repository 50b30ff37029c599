/*
 * Auto-playing banner built from two horizontal lists in one frame: the card list fills the view
 * and the dot list sits at its bottom centre. setAdapter installs the cards, builds one dot per
 * real item and starts auto-play. setPlaying posts or drops the delayed handler message that
 * drives each step, and detaching from the window stops it. refreshIndicator rebinds the dots so
 * that the one for currentPosition, taken modulo the real count, shows darker.
 */
package prinetro.photogrid.photocollage.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Auto-playing banner: a horizontal list of banner cards with a row of indicator dots over its
 * bottom edge. The dots show which of the real items is current.
 */
public class BannerLayout extends FrameLayout {
    /**
     * One message code is used both to post and to remove the auto-play step; the interval is in
     * milliseconds.
     */
    int autoPlayMessage = 1000;
    int autoPlayInterval = 4000;
    /**
     * May run past the real item count, which is why the dots take it modulo realCount.
     */
    int currentPosition;
    boolean playing;
    BannerAdapter adapter;
    RecyclerView recyclerView;
    RecyclerView indicatorView;
    Handler autoPlayHandler = new Handler(new BannerAutoPlayHandler(this));

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addOnScrollListener(new BannerScrollListener(this));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new RecyclerView(context);
        indicatorView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(indicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Shows the cards of bannerAdapter, one dot for each of its realCount items, and starts
     * auto-play.
     */
    public void setAdapter(RecyclerView.Adapter bannerAdapter, int realCount) {
        recyclerView.setAdapter(bannerAdapter);
        // Built afresh on each call so the dot count always matches the realCount passed in.
        adapter = new BannerAdapter(realCount);
        indicatorView.setAdapter(adapter);
        currentPosition = 0;
        // After a reset to the first card; if the banner is already playing, this call posts
        // nothing more.
        setPlaying(true);
    }

    /**
     * Playing posts the next auto-play step after autoPlayInterval; stopping drops the pending one.
     */
    public void setPlaying(boolean playing) {
        // Without this guard, repeated calls to start would queue several delayed steps at once.
        if (this.playing == playing) {
            return;
        }
        this.playing = playing;
        if (playing) {
            autoPlayHandler.sendEmptyMessageDelayed(autoPlayMessage, autoPlayInterval);
        } else {
            autoPlayHandler.removeMessages(autoPlayMessage);
        }
    }

    void refreshIndicator() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending step so that it cannot fire after the view has left the window.
        setPlaying(false);
        super.onDetachedFromWindow();
    }

    public interface BannerItemClickCallback {
        void onItemClick(int position);
    }

    /**
     * The indicator dots, on the home screen's white: the dot of currentPosition among the real
     * items is dark grey, the others grey.
     */
    class BannerAdapter extends RecyclerView.Adapter<BannerAdapterViewHolder> {
        private final int realCount;

        BannerAdapter(int realCount) {
            this.realCount = realCount;
        }

        int getRealCount() {
            return realCount;
        }

        @Override
        public BannerAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 8 dp in pixels: at density 2 a dot is 16 px, with 8 px between neighbours on each
            // side and 16 px above and below.
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            View dot = new View(getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            dot.setLayoutParams(params);
            return new BannerAdapterViewHolder(this, dot);
        }

        @Override
        public void onBindViewHolder(BannerAdapterViewHolder holder, int position) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // With realCount 3 and currentPosition 7, 7 % 3 = 1, so the second dot is dark grey.
            dot.setColor(position == currentPosition % realCount ? Color.DKGRAY : Color.GRAY);
            holder.itemView.setBackground(dot);
        }

        @Override
        public int getItemCount() {
            return realCount;
        }
    }
}
