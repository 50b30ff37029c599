/*
 * Hosts a color picker for text: a gallery strip and a color grid, both inflated from one layout.
 * Construction only builds and sizes these views. Nothing reaches the text until setColorListener
 * hands over the PCP_TextFixedView. After that, the grid's adapter and the gallery's
 * TextColorListener both act on that view.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.instatextview.edit.ColorGridAdapter;
import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.widget.colorgallery.BMColorGalleryView;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

public class BMBasicColorView extends FrameLayout {

	private Context context;

	private BMColorGalleryView colorGalleryView;

	ColorGridAdapter colorAdapter;

	private PCP_TextFixedView textFixedView;

	private GridView colorGridView;

	public BMBasicColorView(Context paramContext) {
		super(paramContext);
		initView(paramContext);
	}

	public BMBasicColorView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		initView(paramContext);
	}

	public BMBasicColorView(Context paramContext, AttributeSet paramAttributeSet,
							int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		initView(paramContext);
	}

	private void initView(Context context) {
		this.context = context;

		// Inflated with a null parent, so the root's layout_ attributes are dropped and addView
		// gives it this frame's default params.
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.cd, null);
		this.addView(view);

		colorGalleryView = (BMColorGalleryView) view.findViewById(R.id.e1);
		colorGalleryView.setFocusable(true);

		colorGridView = (GridView) view.findViewById(R.id.e2);
		// A transparent selector hides the grid's built-in highlight on pressed or selected cells.
		colorGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		float width = context.getResources().getDimension(R.dimen.bf);
		int screenWidth = DisplayUtil.px2dip(context, width);
		// The second size is (screenWidth / 5) * 4 in integer steps. A converted value of 363
		// gives 72 and 288, so the remainder is lost before the multiply.
		colorGalleryView.setGalleryItemSize(screenWidth / 5,
				screenWidth / 5 * 4, 0, true);

		colorGalleryView.setPointTo(33);
	}

	public void setColorListener(PCP_TextFixedView textFixedView) {
		this.textFixedView = textFixedView;

		// The adapter doubles as the grid's item click listener. Until this runs the grid has no
		// adapter and shows no cells.
		this.colorAdapter = new ColorGridAdapter(getContext(), textFixedView);
		this.colorGridView.setAdapter(this.colorAdapter);
		this.colorGridView.setOnItemClickListener(colorAdapter);
		colorGalleryView.setListener(new TextColorListener(this, textFixedView));
	}
}
