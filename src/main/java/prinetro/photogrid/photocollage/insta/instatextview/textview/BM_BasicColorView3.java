/*
 * Hosts a text color picker with two parts from one inflated layout: a horizontal color gallery
 * and a grid of color swatches. setColorListener must run before any color can be applied. It
 * binds a TextColorAdapter to the grid as both data source and item-click handler, and binds a
 * TextColorListener3 to the gallery, both aimed at the same PCP_TextFixedView3. syncWithTextDrawer
 * later moves the gallery to the drawer's stored color index. onSizeChanged sizes the gallery to
 * the view's width.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView3;
import prinetro.photogrid.photocollage.insta.instatextview.edit.TextColorAdapter;
import prinetro.photogrid.photocollage.insta.lib.widget.colorgallery.BMColorGalleryView;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.action.ActionReceiver;

public class BM_BasicColorView3 extends FrameLayout implements ActionReceiver {
    private Context context;
    private BMColorGalleryView colorGallery;
    private GridView gridView;

    private PCP_TextFixedView3 textFixedView;
    TextColorAdapter adapter;

    public BM_BasicColorView3(Context context) {
        super(context);
        this.initViews(context);
    }

    public BM_BasicColorView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public BM_BasicColorView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, so the addView call below attaches it with this FrameLayout's
        // default layout parameters.
        View view = inflater.inflate(R.layout.cn, null);
        this.addView(view);

        this.colorGallery = (BMColorGalleryView) view.findViewById(R.id.e1);
        this.colorGallery.setFocusable(true);

        this.gridView = (GridView)view.findViewById(R.id.e2);
        // A ColorDrawable of 0 is fully transparent, so tapped grid cells show no selector
        // highlight.
        this.gridView.setSelector(new ColorDrawable(0));
    }

    public void syncWithTextDrawer() {
        // textFixedView is assigned only in setColorListener, together with adapter, so passing
        // this check also means adapter is non-null.
        if (textFixedView == null || textFixedView.getTextDrawer() == null)  return;
        int index = this.textFixedView.getTextDrawer().getColorIndex();
        // A negative index leaves both the grid and the gallery untouched; otherwise the grid's
        // selection is cleared so only the gallery marks the color.
        if (index >= 0) {
            this.adapter.clearSelection();
            this.colorGallery.setPointTo(index);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The dimension is converted to whole dp and back to pixels, so the gallery height is
        // snapped to an integer number of dp.
        int sDpHeight = DisplayUtil.px2dip(context,context.getResources().getDimension(R.dimen.bf));
        int sPxHeight = DisplayUtil.dip2px(context, sDpHeight);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, sPxHeight, 48);

        this.colorGallery.setLayoutParams(lp);
        // Integer division: a 52 dp height gives 52 / 5 = 10 and 10 * 4 = 40.
        this.colorGallery.setGalleryItemSize(sDpHeight / 5, sDpHeight / 5 * 4, 0, true);

        // Both old sizes are 0 only on the first layout, so the default gallery position is set
        // once and later resizes keep whatever the user chose.
        if (oldw == 0 && oldh == 0) {
            this.colorGallery.setPointTo(33);
        }
    }



    public void setColorListener(PCP_TextFixedView3 textFixedView) {
        this.textFixedView = textFixedView;
        this.adapter = new TextColorAdapter(this.getContext(), textFixedView);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(this.adapter);
        this.colorGallery.setListener(new TextColorListener3(this, textFixedView));
    }
}
