package prinetro.photogrid.photocollage.view.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of a RecyclerView banner that steps to the next item every autoPlayInterval while it is
 * idle. Subclasses draw the indicator.
 */
public abstract class RecyclerViewBannerBase extends FrameLayout {
    int autoPlayMessage = 1000;
    int autoPlayInterval = 4000;
    int currentPosition;
    RecyclerView recyclerView;
    Handler autoPlayHandler = new Handler(new RecyclerAutoPlayHandler(this));

    public RecyclerViewBannerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addOnScrollListener(new RecyclerScrollListener(this));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract void refreshIndicator();

    /**
     * At rest the current position is read back from the list and auto-play resumes.
     */
    void handleScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                int position = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
                if (position != RecyclerView.NO_POSITION) {
                    currentPosition = position;
                }
            }
            refreshIndicator();
            autoPlayHandler.removeMessages(autoPlayMessage);
            autoPlayHandler.sendEmptyMessageDelayed(autoPlayMessage, autoPlayInterval);
        }
    }

    /**
     * A drag pauses auto-play until the list comes to rest.
     */
    void handleScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
            autoPlayHandler.removeMessages(autoPlayMessage);
        }
    }

    public abstract static class RecyclerBannerAdapter extends RecyclerView.Adapter<RecyclerBannerViewHolder> {
    }
}
