/*
 * Builds a bottom toolbar of seven tool buttons: template, adjust, background, label, common,
 * frame and sticker. Each button is wired to its own click listener class, which holds this bar.
 * setInSelectorStat switches one button's icon selection and background drawable to mark it active
 * or inactive. setUnShowItems drops entries and re-sizes the container. The container with id c1
 * gets a minimum width worked out from the item count and the screen width: the full screen width
 * when the items fit, otherwise a width larger than the screen.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

import java.util.List;

public class ViewTemplateBottomBar extends LinearLayout {
	/**
	 * Filter, Blur, Shadow and Scale have no button here, yet they still count in values().length
	 * when widths are computed.
	 */
	public enum TemplateBottomItem {
		Template, Adjust, Filter, Background, label, Frame, BMSticker, Common, Blur, Shadow, Scale;
	}

	public interface OnItemClickListener {
		public void onItemClick(TemplateBottomItem item);
	}

	/**
	 * Package-visible rather than private, so the per-button listener classes in this package can
	 * reach it.
	 */
	OnItemClickListener listener;

	private View templateView;
	private View adjustView;
	private View backgroundView;
	private View frameView;
	private View stickerView;
	private View commonView;
	private View labelView;
	private ImageView frameIcon;
	private ImageView adjustIcon;
	private ImageView templateIcon;
	private ImageView backgroundIcon;
	private ImageView labelIcon;
	private ImageView stickerIcon;
	private ImageView commonIcon;

	public ViewTemplateBottomBar(Context context) {
		super(context);
		initViews();
	}

	public ViewTemplateBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Each item is budgeted 56 units, and the total is compared against getScreenWidthDp and
	 * converted with dip2px. Example: length 7 gives 392; on a 360-wide screen the minimum becomes
	 * dip2px(392), while on a 411-wide screen it is just the full screen width in pixels.
	 */
	private void adjustMinWidth(int length) {
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.c1);
		int screenWidth = DisplayUtil.getScreenWidthDp(getContext());
		int toatal = length * 56;
		if (screenWidth > toatal) {
			layout.setMinimumWidth(DisplayUtil.getScreenWidth(getContext()));
		} else {
			layout.setMinimumWidth(DisplayUtil.dip2px(getContext(), toatal));
		}
	}

	protected void initViews() {
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ey, this, true);

		templateView = findViewById(R.id.rp);
		templateView
				.setOnClickListener(new TemplateBottomTemplateClickListener(
						this));
		adjustView = findViewById(R.id.qb);
		adjustView
				.setOnClickListener(new TemplateBottomAdjustClickListener(this));

		backgroundView = findViewById(R.id.qf);
		backgroundView
				.setOnClickListener(new TemplateBottomBackgroundClickListener(
						this));
		labelView = findViewById(R.id.r2);
		labelView.setOnClickListener(new TemplateBottomLabelClickListener(this));

		commonView = findViewById(R.id.qr);
		commonView
				.setOnClickListener(new TemplateBottomCommonClickListener(this));

		frameView = findViewById(R.id.qy);
		frameView.setOnClickListener(new TemplateBottomFrameClickListener(this));
		stickerView = findViewById(R.id.rm);
		stickerView
				.setOnClickListener(new TemplateBottomStickerClickListener(this));

		templateIcon = (ImageView) this.findViewById(R.id.m5);
		backgroundIcon = (ImageView) this.findViewById(R.id.kr);
		adjustIcon = (ImageView) this.findViewById(R.id.ko);
		frameIcon = (ImageView) this.findViewById(R.id.l2);
		stickerIcon = (ImageView) this.findViewById(R.id.lu);
		commonIcon = (ImageView) this.findViewById(R.id.kv);
		labelIcon = (ImageView) this.findViewById(R.id.l7);

		LinearLayout layout = (LinearLayout) this.findViewById(R.id.c1);
		int screenWidth = DisplayUtil.getScreenWidthDp(getContext());
		// Each item is budgeted the screen width divided by 5.5, times values().length - 1, which
		// is 10 with the eleven enum values. Example: a 360 screen gives (int)(360 / 5.5f) = 65,
		// so the total is 650 and the else branch sets the minimum to dip2px(650).
		int toatal = (int) (((int) (screenWidth / 5.5f)) * (TemplateBottomItem.values().length - 1));
		int itemWidth = 0;
		if (screenWidth > toatal) {
			layout.setMinimumWidth(DisplayUtil.getScreenWidth(getContext()));
			itemWidth = (int) (DisplayUtil.getScreenWidthDp(getContext()) / 7);
		} else {
			layout.setMinimumWidth(DisplayUtil.dip2px(getContext(), toatal));
		}
	}

	/**
	 * The selected state uses drawable oa and sets the icon's selected flag; the unselected state
	 * uses o_ and clears it. Items without a button here match no branch and change nothing.
	 */
	public void setInSelectorStat(TemplateBottomItem param, boolean isInStat) {
		if (param == TemplateBottomItem.Template) {
			if (isInStat) {
				templateIcon.setSelected(true);
				templateView.setBackgroundResource(R.drawable.oa);
			} else {
				templateIcon.setSelected(false);
				templateView.setBackgroundResource(R.drawable.o_);
			}
		} else if (param == TemplateBottomItem.Adjust) {
			if (isInStat) {
				adjustIcon.setSelected(true);
				adjustView.setBackgroundResource(R.drawable.oa);
			} else {
				adjustIcon.setSelected(false);
				adjustView.setBackgroundResource(R.drawable.o_);
			}
		} else if (param == TemplateBottomItem.Background) {
			if (isInStat) {
				backgroundIcon.setSelected(true);
				backgroundView.setBackgroundResource(R.drawable.oa);
			} else {
				backgroundIcon.setSelected(false);
				backgroundView.setBackgroundResource(R.drawable.o_);
			}
		} else if (param == TemplateBottomItem.label) {
			if (isInStat) {
				labelIcon.setSelected(true);
				labelView.setBackgroundResource(R.drawable.oa);
			} else {
				labelIcon.setSelected(false);
				labelView.setBackgroundResource(R.drawable.o_);
			}
		} else if (param == TemplateBottomItem.Frame) {
			if (isInStat) {
				frameIcon.setSelected(true);
				frameView.setBackgroundResource(R.drawable.oa);
			} else {
				frameIcon.setSelected(false);
				frameView.setBackgroundResource(R.drawable.o_);
			}
		} else if (param == TemplateBottomItem.BMSticker) {
			if (isInStat) {
				stickerIcon.setSelected(true);
				stickerView.setBackgroundResource(R.drawable.oa);
			} else {
				stickerIcon.setSelected(false);
				stickerView.setBackgroundResource(R.drawable.o_);
			}
		} else if (param == TemplateBottomItem.Common) {
			if (isInStat) {
				commonIcon.setSelected(true);
				commonView.setBackgroundResource(R.drawable.oa);
			} else {
				commonIcon.setSelected(false);
				commonView.setBackgroundResource(R.drawable.o_);
			}
		}
	}

	public void setOnTemplateBottomBarItemClickListener(
			OnItemClickListener listener) {
		this.listener = listener;
	}

	public void setUnShowItems(List<TemplateBottomItem> items) {
		// The count passed is values().length minus the hidden items minus one. Hiding one item
		// gives 11 - 1 - 1 = 9, which adjustMinWidth turns into a 504 budget.
		adjustMinWidth(TemplateBottomItem.values().length - items.size() - 1);
		int count = items.size();
		for (int i = 0; i < count; i++) {
			TemplateBottomItem item = items.get(i);

			// Frame is the only listed item whose view is actually removed from the container;
			// other listed items only lower the width count.
			if (item == TemplateBottomItem.Frame) {
				final LinearLayout parentLayout = (LinearLayout) findViewById(R.id.c1);
				parentLayout.removeView(findViewById(R.id.qy));
			}
		}
	}
}
