/*
 * Builds a sticker picker bar from a layout that holds a close button, a horizontal group list and
 * a pager of sticker pages. A tap on the group list turns the pager through BarItemClickListener,
 * and a page change highlights and scrolls the list through BarPageChangeListener, so both sides
 * share one index. Taps inside a page come back to onItemClick, which resolves the sticker and
 * hands it to the chosen listener. The close button reports a cancel. The helper listener classes
 * read this view's package-private fields directly, so those fields must be set before any event
 * arrives.
 */
package prinetro.photogrid.photocollage.libsticker.sticker2;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerModeManager;

public class BMLibStickerBarView extends FrameLayout implements AdapterView.OnItemClickListener {

    BMWBHorizontalListView stickerList;
    ViewPager stickerPager;

    StickerAdapter adapter;
    StickerChooseListener listener;
    Context context;

    public BMLibStickerBarView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public BMLibStickerBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }


    /**
     * Inflating with attachToRoot true makes the layout this view's children, so the findViewById
     * lookups after it work. Both constructors call this once.
     */
    public void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dm, this, true);

        this.findViewById(R.id.v5).setOnClickListener(new BarClickListener(this));

        stickerList = (BMWBHorizontalListView) findViewById(R.id.zh);
        adapter = new StickerAdapter(context);
        stickerList.setAdapter(adapter);
        stickerList.setOnItemClickListener(new BarItemClickListener(this));

        stickerPager = (ViewPager) findViewById(R.id.a37);
        // ViewPager raises limits below one to its default of one, so neighbouring pages are still
        // kept alive.
        stickerPager.setOffscreenPageLimit(0);
        stickerPager.setOnPageChangeListener(new BarPageChangeListener(this));

        StickerPagerAdapter pagerAdapter = new StickerPagerAdapter(context);
        stickerPager.setAdapter(pagerAdapter);
        // Pages report sticker taps to this view's onItemClick.
        pagerAdapter.setOnItemClickListener(this);

    }

    /**
     * Reads the StickerMode stored as the tapped AdapterView's tag. On each tap it builds a fresh
     * adapter for that mode to look up the resource at index. Without a listener the tap is
     * ignored.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        StickerModeManager.StickerMode mode = (StickerModeManager.StickerMode) adapterView.getTag();
        if (listener != null) {
            BMWBRes res = StickerModeManager.createAdapter(context, mode).getRes(index);
            listener.onStickerChosen(res);
        }
    }

    /**
     * Null is accepted and turns off both the choice and the cancel callbacks.
     */
    public void setOnStickerChooseListener(StickerChooseListener listener) {
        this.listener = listener;
    }


    /**
     * Receives either a chosen sticker resource or a cancel from the close button.
     */
    public interface StickerChooseListener {
        public void onStickerChosen(BMWBRes res);
        public void onCancelled();
    }
}
