/*
 * Builds the text editor's color panel from an inflated layout that holds a color gallery and a
 * color grid. Construction only finds these children. setColorListener must follow: it binds the
 * PCP_TextFixedView, creates the grid adapter and attaches a TextColorListener to the gallery.
 * After that, refreshSelection can sync the gallery with the drawer's color index.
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
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.instatextview.edit.ColorGridAdapter;
import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.widget.colorgallery.BMColorGalleryView;

public class BM_BasicColorView extends FrameLayout {
	private Context context;
	private PCP_TextFixedView textView;
	private BMColorGalleryView galleryView;
	private GridView colorGrid;
	ColorGridAdapter colorAdapter;

	public BM_BasicColorView(Context context) {
		super(context);
		initView(context);
	}

	public BM_BasicColorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BM_BasicColorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		View view = ((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cn, null);
		addView(view);
		this.galleryView = ((BMColorGalleryView) view.findViewById(R.id.e1));
		this.galleryView.setFocusable(true);
		this.colorGrid = ((GridView) view.findViewById(R.id.e2));
		// The color literal has a zero alpha byte, so a pressed grid cell shows no visible
		// highlight.
		this.colorGrid.setSelector(new ColorDrawable(0xffffff));
	}

	public void refreshSelection() {
		if ((this.textView != null) && (this.textView.getTextDrawer() != null)) {
			int index = this.textView.getTextDrawer().getColorIndex();
			// A negative index leaves both views as they are. Otherwise the grid selection is
			// cleared so only the gallery marks the color. colorAdapter exists only after
			// setColorListener, which is also what sets textView.
			if (index >= 0) {
				this.colorAdapter.clearSelection();
				this.galleryView.setPointTo(index);
			}
		}
	}

	protected void onSizeChanged(int w, int h, int oldW, int oldH) {
		super.onSizeChanged(w, h, oldW, oldH);
		int textSize = DisplayUtil.pxToDp(context, context.getResources().getDimension(R.dimen.bf));
		int height = DisplayUtil.dpToPx(context, textSize);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w,height, 48.0F);
		this.galleryView.setLayoutParams(params);
		// Division happens before multiplying. A textSize of 50 gives item sizes 10 and 40, while
		// 49 gives 9 and 36.
		this.galleryView.setGalleryItemSize(textSize/5, textSize/5*4, 0, true);
		// Both old sizes are zero only on the first layout, so later resizes keep the gallery
		// where it was left.
		if ((oldW == 0) && (oldH == 0)) {
			this.galleryView.setPointTo(33);
		}
	}

	public void setColorListener(PCP_TextFixedView view) {
		this.textView = view;
		this.colorAdapter = new ColorGridAdapter(getContext(),this.textView);
		this.colorGrid.setAdapter(this.colorAdapter);
		this.colorGrid.setOnItemClickListener(this.colorAdapter);
		this.galleryView.setListener(new TextColorListener(this,view));
	}
}
