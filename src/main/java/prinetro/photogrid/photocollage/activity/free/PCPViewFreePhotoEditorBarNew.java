/*
 * Bottom editor bar for one photo of the free collage. It holds a main bar with filter, apply,
 * cancel and close buttons, and a filter list that can be shown in its place. Clicks go to small
 * listener classes that call back into this view, and actions leave through EditorBarListener.
 * setImageUri must be called before the filter button is used, because the filter list is built
 * from that image.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.view.filterbar.SquareUILidowFilterView;

public class PCPViewFreePhotoEditorBarNew extends RelativeLayout {
	/**
	 * Package-visible so that FilterBackClickListener can check and restore its visibility.
	 */
	View mainBar;
	private FrameLayout filterContainer;
	/**
	 * Held by this view and recycled in release.
	 */
	protected Bitmap bitmap;
	Uri imageUri;
	private Bitmap loadedBitmap;
	private View applyButton;
	private View cancelButton;
	private View closeButton;
	private View filterButton;
	private SquareUILidowFilterView filterView;
	private Context context;
	/**
	 * May be null. FilterBackClickListener checks it before calling onClose.
	 */
	EditorBarListener listener;

	public void setOnViewFreePhotoEditorBarListener(EditorBarListener listener) {
		this.listener = listener;
	}

	/**
	 * Uses the default duration of 200 ms.
	 */
	private TranslateAnimation slideAnimation(int y) {
		return slideAnimation(y, 200);
	}

	/**
	 * y is given in dp and converted to pixels. The view starts y pixels below its place and
	 * slides up into it, e.g. 120 dp at density 2 starts 240 px lower.
	 */
	private TranslateAnimation slideAnimation(int y, int duration) {
		y = DisplayUtil.dip2px(context, y);
		TranslateAnimation result = new TranslateAnimation(0, 0, y, 0);
		result.setDuration(duration);
		return result;
	}

	/**
	 * Callbacks from the bar to its host. EditorBarCallback implements them in this package.
	 */
	public interface EditorBarListener {
		void onFilterSelected(BMWBRes res, String groupName,
				int pos, int categoryId);

		void onClose();

		void onRotateHalfTurn();

		void onRotateReset();
	}

	public PCPViewFreePhotoEditorBarNew(Context context, Bitmap bitmap) {
		super(context);
		this.context = context;
		this.bitmap = bitmap;
		initViews(context);

	}

	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates layout fw with this view as the parent, so the ids looked up below must exist
		// in it.
		inflater.inflate(R.layout.fw, this, true);
		filterContainer = (FrameLayout) findViewById(R.id.qx);

		closeButton = findViewById(R.id.ik);
		closeButton.setOnClickListener(new FilterBackClickListener(this));

		mainBar = findViewById(R.id.s_);

		filterButton = findViewById(R.id.my);

		filterButton.setOnClickListener(new ShowFilterClickListener(this));

		applyButton = findViewById(R.id.o5);
		applyButton.setOnClickListener(new EditorBarApplyClickListener(this));

		cancelButton = findViewById(R.id.nn);
		cancelButton.setOnClickListener(new EditorBarCancelClickListener(this));

	}

	/**
	 * The filter list is built only once. Later calls return at once, even after the main bar has
	 * been shown again.
	 */
	final void showFilterBar() {
		if (filterView != null) {
			return;
		}
		// Reads whatever imageUri holds at this moment.
		loadedBitmap = BitmapLoader2.loadBitmap(context,
				imageUri, 1200);
		filterView = new SquareUILidowFilterView(context, 0);
		// The thumbnail edge is 58 dp divided by 1.5. At density 3.0 that is 174 / 1.5 = 116 px,
		// square.
		double index = (getResources().getDisplayMetrics().density * 58.0F);

		// thumbnail size for the filter previews
		Bitmap copy = BitmapLoader2.scaleBitmap(loadedBitmap, (int) (index / 1.5D),
				(int) (index / 1.5D));
		filterView.setFiterBitmap(copy);
		filterView.setFilterBarAd(null, false);
		filterView.setOnSquareUiFilterToolBarViewListener(new EditorBarFilterListener(this));
		filterView.startAnimation(slideAnimation(120));
		// The filter list is added only if the container does not already hold it.
		if (filterContainer.indexOfChild(filterView) < 0) {
			filterContainer.addView(filterView);
		}

		// FilterBackClickListener checks this hidden main bar to decide between going back and
		// closing.
		mainBar.setVisibility(View.INVISIBLE);
	}

	/**
	 * Clears the filter list and recycles the constructor bitmap. A second call finds bitmap null
	 * and skips the recycle.
	 */
	public void release() {
		if (filterContainer != null) {
			filterContainer.removeAllViews();
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	/**
	 * Must be set before showFilterBar runs.
	 */
	public void setImageUri(Uri imageUri) {
		this.imageUri = imageUri;
	}

}
