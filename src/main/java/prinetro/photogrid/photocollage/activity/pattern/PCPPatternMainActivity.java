/*
 * Pattern editor screen built on PatternActivity, with ads and analytics around it. A new pattern
 * source arrives either from the clip flow through TempBitmapStore or from a sticker through
 * PatternImageLoadCallback. Each replacement recycles the old source, rebuilds the tiled bitmap
 * and reapplies selectedStyle. A background panel chooses what previewView shows, and a sticker
 * panel offers source images. Listener classes in this package call back into its package-visible
 * fields, such as backAdLoaded, backInterstitialAd and sourceBitmap.
 */
package prinetro.photogrid.photocollage.activity.pattern;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import ads.sdk.core.AdInstance;
import ads.sdk.core.AdManager;
import prinetro.photogrid.photocollage.activity.ActivityDialogHelper;
import prinetro.photogrid.photocollage.activity.PCPSinglePhotoSelectorActivitDASFAadsay;
import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;
import prinetro.photogrid.photocollage.background.AssetBackgroundItem;
import prinetro.photogrid.photocollage.background.BackgroundItem;
import prinetro.photogrid.photocollage.background.BlurredBackground;
import prinetro.photogrid.photocollage.background.ImageBackground;
import prinetro.photogrid.photocollage.background.UrlBackgroundItem;
import prinetro.photogrid.photocollage.base.utils.bitmap.BitmapDecoder;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.data.image.ImageQualityConfig;
import prinetro.photogrid.photocollage.editor.ui.PatternActivity;
import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.BMSaveDIR;
import prinetro.photogrid.photocollage.insta.lib.io.TempBitmapStore;
import prinetro.photogrid.photocollage.stickervertical.VerStickerView;
import prinetro.photogrid.photocollage.util.AssetHelper;
import prinetro.photogrid.photocollage.util.BitmapSaver;
import prinetro.photogrid.photocollage.view.pattern.PatternBackgroundView;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class PCPPatternMainActivity extends PatternActivity {
	Handler handler = new Handler();
	/**
	 * PatternBackInterstitialAdListener sets this flag when the back interstitial loads and clears
	 * it on error. PatternExitListener shows backInterstitialAd only while the flag is true.
	 */
	boolean backAdLoaded = false;
	AdInstance backInterstitialAd;
	private VerStickerView stickerView;
	private PatternBackgroundView backgroundView;
	private BackgroundItem selectedItem;
	/**
	 * Gallery image shown as the background. It may be the same object as sourceBitmap, in which
	 * case it is not recycled when replaced.
	 */
	public Bitmap pickedImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		trackEvent(this, "pointEventSaveBackPattern", "oncreate");
		// The back interstitial is requested only when isAvailable allows it. Otherwise
		// backAdLoaded stays false and exit shows no ad.
		if (ActivityDialogHelper.isAvailable(this)) {
			mirrorTile();
		}
		loadBannerAd();
	}


	private void loadBannerAd() {
		if (ActivityDialogHelper.isBannerShown()) {
			if (PhotoCollageProApplication.featureEnabled) {
				// The preload thread starts only when the feature flag is on. The banner load
				// below runs either way.
				Thread thread = new Thread(new BannerPreloadRunnable(this));
				thread.start();
			}

			Log.i("adlog", "loadADBanner checkBannerAdCanShow true");
			AdManager.loadBanner(this, "BANNER_AD_UNIT_ID", new PatternBannerAdListener(this));
		}
	}

	/**
	 * Every event is sent under the single id "pointEventSaveBackRadio" with value 1. EVENT_NAME
	 * is only the map key, for example "pointEventSaveBackPattern" -> "save".
	 */
	private static void trackEvent(Context context, String EVENT_NAME, String key) {
		Map<String, String> map = new HashMap<>();
		map.put(EVENT_NAME, key);
		MobclickAgent.onEventValue(context, "pointEventSaveBackRadio", map, 1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onBack() {
		trackEvent(this, "pointEventSaveBackFree", "back");
		ActivityDialogHelper.showConfirmDialog(this, new PatternExitListener(this));
	}

	@Override
	protected void resetPanels() {
		super.resetPanels();
		//create background view
		backgroundView = new PatternBackgroundView(this);
		backgroundView.setPatternBackgroundEventListener(new PatternBackgroundItemListener(this));
		ViewGroup.LayoutParams params = backgroundView.getLayoutParams();
		// 150 dp is converted to pixels. A fresh view has no layout params, so MATCH_PARENT-wide
		// FrameLayout params of that height are created.
		int height = DisplayUtil.dpToPx(this, 150.0F);
		if (params == null) {
			params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		}
		backgroundView.setLayoutParams(params);

		panelContainer.addView(backgroundView);
		// The panel slides in over a distance equal to its own height.
		slideInView(backgroundView, height);
	}

	@Override
	public void onPanelHidden() {
		super.onPanelHidden();
		// Request 273 comes back in onActivityResult, where the new source is read from
		// TempBitmapStore.
		Intent clipIntent = new Intent(this, PCPSinglePhotoSelectorActivitDASFAadsay.class);
		clipIntent.putExtra("isFromPattern", true);
		startActivityForResult(clipIntent, 273);

	}

	@Override
	public void onPanelShown() {
		super.onPanelShown();
		// Existing panels, including any earlier sticker view, are cleared before a new sticker
		// view is added.
		removePanels();
		//create sticker view
		stickerView = new VerStickerView(this, true);
		panelContainer.addView(stickerView);
		stickerView.setOnStickerNewChooseListener(new PatternStickerListener(this));
	}

	@Override
	protected void removePanels() {
		super.removePanels();
		if (stickerView != null) {
			panelContainer.removeView(stickerView);
			// Releasing the view and dropping the reference makes later result handling skip the
			// sticker reset.
			stickerView.release();
			stickerView = null;
		}
	}

	public void mirrorTile() {
		AdManager.loadInterstitial(PhotoCollageProApplication.getAppContext(), "INTERSTITIAL_AD_UNIT_ID", new PatternBackInterstitialAdListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
			case 3:
				if (resultCode == RESULT_OK) {
					// On RESULT_OK, the gallery returns the picked image's Uri in data.
					Uri selectedImageUri = data.getData();
					if (selectedImageUri != null) {
						// The old picked image is recycled unless it is the same object as
						// sourceBitmap. For example, when sourceBitmap is null it is always
						// recycled.
						if (pickedImage != null && !pickedImage.isRecycled()) {
							if (sourceBitmap != null && pickedImage != sourceBitmap) {
								pickedImage.recycle();
								pickedImage = null;
							}
							if (sourceBitmap == null) {
								pickedImage.recycle();
								pickedImage = null;
							}
						}
						// The new image is decoded at the "high" quality size.
						pickedImage = BitmapDecoder.decode(this,
								selectedImageUri,
								ImageQualityConfig.getSizeByQuality("high"));
						previewView.setImageBitmap(pickedImage);
					} else {
						Toast.makeText(this, "The image does not exist!", Toast.LENGTH_LONG)
								.show();
					}
				}
				break;

			case 273:
				if (resultCode == RESULT_OK) {
					// PCPClipActivity stores its clipped bitmap under this key before finishing
					// with RESULT_OK.
					Bitmap bitmap = TempBitmapStore.get("p_s_c_p");
					if (bitmap != null && !bitmap.isRecycled()) {
						if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
							sourceBitmap.recycle();
							sourceBitmap = null;
						}
						sourceBitmap = bitmap;
						// The hue and filter params are reset for the new source before the tiled
						// bitmap is rebuilt and the current style reapplied.
						imageView.setColorFilterHueValue(-255.0F);
						imageView.setFilterParams(0.7F, 200.0F);
						buildTiledBitmap();
						setStyle(selectedStyle);
					}
				}
				break;
		}
		// sticker library or sticker detail closed without a selection
		if (resultCode == 1638 || resultCode == 1640) {
			if (stickerView != null) {
				stickerView.setNormalShow(false);
				stickerView.reset();
			}
		}
		// The parent's handler runs after the local cases, so the state set above is already in
		// place.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Null items are ignored. Otherwise the item is remembered and applied.
	 */
	public void onItemSelected(BackgroundItem item) {
		if (item != null) {
			selectedItem = item;
			applySelectedItem(item);
		}
	}

	private void applySelectedItem(BackgroundItem item) {
		// A URL item opens the gallery picker, and the chosen image comes back as request 3.
		if (item instanceof UrlBackgroundItem) {
			blurEnabled = false;
			Intent getIntent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			getIntent.setType("image/*");
			startActivityForResult(getIntent, 3);
		} else if (item instanceof AssetBackgroundItem) {
			blurEnabled = false;
			Resources res = getApplicationContext().getResources();
			Bitmap bmp = AssetHelper.loadBitmap(res,
					((AssetBackgroundItem) item).getFullImagePath());
			// Asset and image backgrounds are scaled to previewView's measured size, so the view
			// must already be laid out. The two cases differ only in the final boolean passed to
			// the scaler.
			bmp = scaleBackgroundBitmap(previewView.getMeasuredWidth(), previewView.getMeasuredHeight(),
					bmp, false);
			previewView.setImageBitmap(bmp);
		} else if (item instanceof ImageBackground) {
			blurEnabled = false;
			Resources res = getApplicationContext().getResources();
			Bitmap bmp = AssetHelper.loadBitmap(res,
					((ImageBackground) item).getAssetPath());
			bmp = scaleBackgroundBitmap(previewView.getMeasuredWidth(), previewView.getMeasuredHeight(),
					bmp, true);
			previewView.setImageBitmap(bmp);
		} else if (item instanceof BlurredBackground) {
			// The blur item passes the inverse of blurEnabled, while every other branch clears the
			// flag.
			applyBlur(!blurEnabled);
		} else {
			blurEnabled = false;
			// Any other item type loads its own full image into previewView.
			item.loadFullImage(previewView, -1, -1, null);
		}
	}


	@Override
	public void jumpToShare(Bitmap bitmap) {
		super.jumpToShare(bitmap);
		// Saving follows the parent's share handling, and the outcome arrives in
		// PatternSaveCallback.
		saveBitmap(bitmap);
	}

	private void saveBitmap(Bitmap renderedBmp) {
		trackEvent(PCPPatternMainActivity.this, "pointEventSaveBackPattern", "save");
		// If the window or its decor view is missing, nothing is saved and no save callback runs.
		if (getWindow() != null && getWindow().getDecorView() != null) {
			BitmapSaver.save(getWindow()
							.getContext(),
					renderedBmp,
					BMSaveDIR.PICTURESAPPDIR,
					Bitmap.CompressFormat.JPEG,
					new PatternSaveCallback(this));
		}
	}

}
