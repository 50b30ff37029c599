/*
 * Hosts two text color pickers, a scrolling color gallery and a color grid, and ties both to one
 * PCP_TextFixedView. setColorListener makes the link: the grid gets a ColorGridAdapter that also
 * handles its item clicks, and the gallery gets a ColorGalleryListener. refresh moves the gallery
 * to the drawer's color index and clears the grid's selection. onSizeChanged sizes the gallery and
 * picks a default position the first time the view is laid out.
 */
package prinetro.photogrid.photocollage.insta.instatextview.online;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.instatextview.edit.ColorGridAdapter;
import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.widget.colorgallery.BMColorGalleryView;
import prinetro.photogrid.photocollage.action.ActionReceiver;

public class BM_OnlineBasicColorView extends FrameLayout implements ActionReceiver {
    private Context context;
    private PCP_TextFixedView textView;
    private BMColorGalleryView colorGallery;
    private GridView colorGrid;
    /**
     * Created only in setColorListener, which also sets textView, so it is non-null whenever
     * refresh gets past its textView check.
     */
    ColorGridAdapter colorAdapter;

    public BM_OnlineBasicColorView(Context context) {
        super(context);
        this.init(context);
    }

    public BM_OnlineBasicColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public BM_OnlineBasicColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is passed to inflate, so any layout params on the inflated root are dropped,
        // and addView gives it FrameLayout defaults.
        View view = inflater.inflate(R.layout.d4, null);
        this.addView(view);
        this.colorGallery = (BMColorGalleryView)view.findViewById(R.id.e1);
        this.colorGallery.setFocusable(true);
        this.colorGrid = (GridView)view.findViewById(R.id.e2);
        // A ColorDrawable of 0 is fully transparent, so tapping a grid cell shows no selector
        // highlight.
        this.colorGrid.setSelector(new ColorDrawable(0));
    }

    /**
     * Does nothing until setColorListener has set textView, and also does nothing when the color
     * index is negative. Otherwise it clears the grid's selection so that only the gallery shows
     * the current color.
     */
    public void refresh() {
        if (this.textView != null && this.textView.getTextDrawer() != null) {
            int colorIndex = this.textView.getTextDrawer().getColorIndex();
            if (colorIndex >= 0) {
                this.colorAdapter.clearSelection();
                this.colorGallery.setPointTo(colorIndex);
            }
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The dimension is turned into whole dp and then back into pixels, so both the height and
        // the item sizes come from the same rounded dp value.
        int galleryDp = DisplayUtil.pxToDp(this.context, this.context.getResources().getDimension(R.dimen.bf));
        int galleryHeight = DisplayUtil.dpToPx(this.context, galleryDp);
        LinearLayout.LayoutParams params;
        // These params are LinearLayout params with a weight of 48, so the gallery's parent in the
        // inflated layout has to be a LinearLayout.
        params = new LinearLayout.LayoutParams(w, galleryHeight, 48.0F);
        this.colorGallery.setLayoutParams(params);
        // Integer division: a gallery of 52 dp gives items 10 wide and 40 tall.
        this.colorGallery.setGalleryItemSize(galleryDp / 5, galleryDp / 5 * 4, 0, true);
        // first layout: select the default color
        if (oldw == 0 && oldh == 0) {
            this.colorGallery.setPointTo(33);
        }

    }

    /**
     * Each call makes a new adapter, which drops any earlier grid selection. The same adapter
     * serves as the grid's data and its click handler.
     */
    public void setColorListener(PCP_TextFixedView textView) {
        this.textView = textView;
        this.colorAdapter = new ColorGridAdapter(this.getContext(), textView);
        this.colorGrid.setAdapter(this.colorAdapter);
        this.colorGrid.setOnItemClickListener(this.colorAdapter);
        this.colorGallery.setListener(new ColorGalleryListener(this, textView));
    }
}
