/*
 * Shows a fixed horizontal list of seven background choices and acts on the tapped position.
 * Position 0 reports "none", 1 opens a colour picker dialog, 2 opens a gradient dialog, and 3 to 6
 * add an image background panel, each with its own type code. Both dialogs are built on first use
 * and reused afterwards. Their buttons and the image panel report back through small listener
 * classes that read this view's package-private fields and notify bgListener. The colour field
 * links the picker's changes to its next opening.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes.LocationType;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.insta.lib.widget.colorgradient.BMColorGradientDialogView;
import prinetro.photogrid.photocollage.insta.lib.widget.colorpicker.BMColorPickerDialogView;
import prinetro.photogrid.photocollage.libsquare.manager.BgImageManager;
import prinetro.photogrid.photocollage.settings.SettingsObserver;

public class SquareUiBgToolBarView extends FrameLayout implements AdapterView.OnItemClickListener, SettingsObserver {

	/**
	 * Last colour stored through setBackgroundColor; it seeds the picker view, both when the
	 * picker is first built and whenever it is reopened.
	 */
	private int color = Color.WHITE;
	/**
	 * Host for the image background panel, which is added here and removed again by
	 * ImageBgSelectListener.onImageBgClose.
	 */
	FrameLayout container;
	public interface BgSelectionListener {
		void onNoneSelected();
		void onColorChanged(int color);
		void onImageSelected(BMWBRes image);
		void onGradientSelected(Drawable drawable);
	}

	private BMWBHorizontalListView listView;
	ResourceAdapter resAdapter;

	BgSelectionListener bgListener;
	/**
	 * Non-null exactly while the image background panel is in the container, which lets
	 * showImageBg avoid stacking a second panel.
	 */
	SquareUiImageBgToolBarView imageBgView;

	public SquareUiBgToolBarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ga, this, true);

		container = (FrameLayout) findViewById(R.id.po);
		listView = (BMWBHorizontalListView) findViewById(R.id.bh);
		initResources();
	}

	private void initResources() {

		BMWBImageRes none = new BMWBImageRes();
		none.setName("resNone");
		none.setIconType(LocationType.ASSERT);
		none.setIconFileName("bg/total/none.png");
		none.setImageType(LocationType.ASSERT);

		BMWBImageRes pickColor = new BMWBImageRes();
		pickColor.setName("resColorPick");
		pickColor.setIconType(LocationType.ASSERT);
		pickColor.setIconFileName("bg/total/color.png");
		pickColor.setImageType(LocationType.ASSERT);

		BMWBImageRes gradient = new BMWBImageRes();
		gradient.setName("resGradientBg");
		gradient.setIconType(LocationType.ASSERT);
		gradient.setIconFileName("bg/total/gradient.png");
		gradient.setImageType(LocationType.ASSERT);

		BMWBImageRes total_bg1 = new BMWBImageRes();
		total_bg1.setName("resImgBg1");
		total_bg1.setIconType(LocationType.ASSERT);
		total_bg1.setIconFileName("bg/total/total_bg1.png");
		total_bg1.setImageType(LocationType.ASSERT);

		BMWBImageRes total_bg2 = new BMWBImageRes();
		total_bg2.setName("resImgBg2");
		total_bg2.setIconType(LocationType.ASSERT);
		total_bg2.setIconFileName("bg/total/total_bg2.png");
		total_bg2.setImageType(LocationType.ASSERT);

		BMWBImageRes total_bg3 = new BMWBImageRes();
		total_bg3.setName("resImgBg3");
		total_bg3.setIconType(LocationType.ASSERT);
		total_bg3.setIconFileName("bg/total/total_bg3.png");
		total_bg3.setImageType(LocationType.ASSERT);


		BMWBImageRes total_bg5 = new BMWBImageRes();
		total_bg5.setName("resImgBg5");
		total_bg5.setIconType(LocationType.ASSERT);
		total_bg5.setIconFileName("bg/total/total_bg5.png");
		total_bg5.setImageType(LocationType.ASSERT);

		// The array order fixes the positions that onItemClick checks, from none at 0 through
		// total_bg5 at 6, so reordering or inserting an entry changes which action each tap runs.
		BMWBRes[] ress = new BMWBRes[] {
				none,
				pickColor,
				gradient,
				total_bg1,
				total_bg2,
				total_bg3,
				total_bg5,
		};
		// Any earlier adapter is disposed before the new one replaces it on the list view.
		if (resAdapter != null) {
			resAdapter.dispose();
		}
		resAdapter = null;
		resAdapter = new ResourceAdapter(getContext(), ress);
		listView.setAdapter(resAdapter);
		listView.setOnItemClickListener(this);
	}

	AlertDialog colorPickerDialog;
	BMColorPickerDialogView colorPickerView;

	/**
	 * On first use, builds the picker at the stored colour with the alpha slider and hex entry
	 * hidden, then wraps it in a dialog whose buttons are the OK and cancel listeners. Later calls
	 * reset the same picker to the stored colour and show the existing dialog.
	 */
	protected void showColorPicker() {

		if (colorPickerDialog == null) {

			colorPickerView = new BMColorPickerDialogView(
					getContext(), color);
			colorPickerView.setOnColorChangedListener(new ColorChangeListener(this));
			colorPickerView.setAlphaSliderVisible(false);
			colorPickerView.setHexValueEnabled(false);

			colorPickerDialog = new AlertDialog.Builder(getContext())
					.setTitle(null).setView(colorPickerView)
					.setPositiveButton(R.string.a8, new ColorPickerOkListener(this))
					.setNegativeButton(R.string.a7, new ColorPickerCancelListener(this)).create();
		} else {
			colorPickerView.setColor(color);
		}

		colorPickerDialog.show();
	}

	/**
	 * Builds the panel with a BgImageManager for the given type code and adds it to the container.
	 * If a panel is already showing, nothing happens, even when bgType differs, until the panel is
	 * closed.
	 */
	protected void showImageBg(int bgType) {
		if (imageBgView == null) {
			imageBgView = new SquareUiImageBgToolBarView(getContext(), null);
			BgImageManager manager = new BgImageManager(getContext(), bgType);
			imageBgView.setBgImageManager(manager);
			imageBgView.setOnSquareImageBgSeletorListener(new ImageBgSelectListener(this));
			container.addView(imageBgView);
		}
	}

	AlertDialog gradientDialog;
	BMColorGradientDialogView gradientView;

	/**
	 * On first use, builds the gradient view from two resource colours and a dialog around it.
	 * Later calls refresh the existing view and show the same dialog.
	 */
	protected void showGradientDialog() {
		if (gradientDialog == null) {
			gradientView = new BMColorGradientDialogView(
					getContext(),
					new int[] {getResources().getColor(R.color.jx), getResources().getColor(R.color.jw)});

			gradientDialog = new AlertDialog.Builder(getContext())
					.setTitle(null).setView(gradientView)
					.setPositiveButton(R.string.a8, new GradientOkListener(this))
					.setNegativeButton(R.string.a7, new GradientCancelListener(this)).create();

		} else {
			gradientView.refresh();
		}
		gradientDialog.show();
	}

	protected void notifyNoneSelected() {
		if (bgListener != null) {
			bgListener.onNoneSelected();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {

		// The highlight moves for every tapped position before its action runs. A position above 6
		// only moves the highlight.
		resAdapter.setSelectPosition(pos);
		if (pos == 0) {
			notifyNoneSelected();
		}

		if (pos == 1) {
			showColorPicker();
		}

		if (pos == 2) {
			showGradientDialog();
		}

		// Positions 3 to 6 differ only in the type code handed to showImageBg.
		if (pos == 3) {
			showImageBg(65281);
		}

		if (pos == 4) {
			showImageBg(65282);
		}

		if (pos == 5) {
			showImageBg(65283);
		}

		if (pos == 6) {
			showImageBg(65285);
		}
	}

	// Only remembers the colour for the picker dialog; the view itself is not repainted.
	@Override
	public void setBackgroundColor(int color) {
		this.color = color;
	}

	/**
	 * Passing null is allowed; every notification to bgListener checks for null first.
	 */
	public void setOnSquareBgSeletorListener(BgSelectionListener l) {
		bgListener = l;
	}
}
