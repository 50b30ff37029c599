/*
 * Background picker bar: the constructor inflates its layout, sets up the project cache for
 * background resources, wires the two buttons and installs a type-0 BgPagerAdapter on the pager
 * with a circle page indicator. A picked resource travels from the list fragment through
 * ResourceSelectListener to the BgClickListener set by the owner. release clears the cache and
 * detaches and frees the adapter.
 */
package prinetro.photogrid.photocollage.libpattern.widget.bg;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.action.ActionHandler;
import prinetro.photogrid.photocollage.base.common.activity.BaseActivity;
import prinetro.photogrid.photocollage.base.common.material.model.cache.ProjectCache;
import prinetro.photogrid.photocollage.insta.lib.onlinestore.activity.StoreResourceType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.insta.viewpagerindicator.PCPCirclePageIndicator;
import prinetro.photogrid.photocollage.insta.viewpagerindicator.PageIndicator;
import prinetro.photogrid.photocollage.editor.callback.PhotoEditCallback;

public class ViewbgBar extends FrameLayout implements PhotoEditCallback, ActionHandler {
    boolean ready = false;
    ViewPager viewPager;
    ResourceAdapter resourceWidget;
    BgPagerAdapter stickerAdapter;
    PageIndicator pageIndicator;
    View actionButton;
    BgClickListener bgClickListener;

    public ViewbgBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.iu, this, true);
        viewPager = (ViewPager) findViewById(R.id.tg);
        pageIndicator = (PCPCirclePageIndicator) findViewById(R.id.me);
        actionButton = findViewById(R.id.a2s);
        ProjectCache.init(getContext(), StoreResourceType.BACKGROUND);
        actionButton.setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.jq).setOnClickListener(new BarClickListener(this));
        setStickerAdapter(0);
    }

    /**
     * The cast requires the view to be created with a BaseActivity context; any other context
     * throws ClassCastException when the adapter is built in the constructor.
     */
    private BaseActivity getMyContext() {
        return (BaseActivity) getContext();
    }

    private void setStickerAdapter(int type) {
        // The old adapter's listener is cleared and its last fragment released before it is
        // replaced, so the old adapter hands no listener to any fragment it builds later.
        if (stickerAdapter != null) {
            stickerAdapter.setItemClickListener(null);
            stickerAdapter.releaseFragment();
            stickerAdapter = null;
        }
        stickerAdapter = new BgPagerAdapter(getMyContext().getSupportFragmentManager(), getMyContext(), type);
        stickerAdapter.setItemClickListener(new ResourceSelectListener());
        viewPager.setAdapter(stickerAdapter);
        // The indicator is rebound only after the new adapter is set and reset to page 0, so it
        // reflects the new adapter's pages.
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setCurrentItem(0);
        pageIndicator.refresh();
    }

    public void release() {
        ProjectCache.clear();
        if (resourceWidget != null) {
            resourceWidget.dispose();
        }
        resourceWidget = null;
        if (stickerAdapter != null) {
            stickerAdapter.setItemClickListener(null);
            stickerAdapter.releaseFragment();
            stickerAdapter = null;
        }
    }

    public void setBgOnClickListener(BgClickListener listener) {
        this.bgClickListener = listener;
    }

    public interface BgClickListener {
        void onSelected(BMWBRes res, String url);

        void onClose();
    }

    public class ResourceSelectListener implements BgListFragment.OnResItemClickListener {

        @Override
        public void onResItemClick(BMWBRes res, int position) {
            if (bgClickListener != null) {
                bgClickListener.onSelected(res, "");
            }
        }
    }
}
