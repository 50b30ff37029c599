/*
 * Final stage of the free-collage editor. The output bitmap that the base class hands to
 * setBlurBitmap is saved as a JPEG, and SaveResultCallback opens the share screen on success.
 * onCreate loads the interstitial and banner ads, the back path asks for confirmation through a
 * dialog, and key steps are logged as analytics events.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import ads.sdk.core.AdManager;
import ads.sdk.core.LoadedAd;
import prinetro.photogrid.photocollage.activity.ActivityDialogHelper;
import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;
import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.BMSaveDIR;
import prinetro.photogrid.photocollage.util.BitmapSaver;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class PCPFreeCollageActivityPCP extends
		PCPTemplateFreeCollageActivityNew {

	/**
	 * Set by InterstitialAdListener and read by ExitConfirmCallback.
	 */
	LoadedAd interstitialAd;
	boolean interstitialReady = false;

	/**
	 * Overrides the base step: the bitmap is not blurred here but saved, and the progress shown
	 * stays up until SaveResultCallback hides it.
	 */
	@Override
	public void setBlurBitmap(Bitmap bitmap) {
		showProgress();
		saveBitmap(bitmap);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logEventValue(PCPFreeCollageActivityPCP.this,
				"pointEventSaveBackFree", "oncreate");

		// The interstitial is requested only when ActivityDialogHelper.isAvailable returns true.
		// The banner load always runs and makes its own check.
		if (ActivityDialogHelper.isAvailable(this)) {
			loadInterstitialAd();
		}
		loadBannerAd();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The analytics session pause and resume follow the activity lifecycle.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	private void saveBitmap(Bitmap bitmap) {
		logEventValue(PCPFreeCollageActivityPCP.this,
				"pointEventSaveBackFree", "save");

		// Without a window or decor view, nothing is saved and no save callback runs.
		if (getWindow() != null && getWindow().getDecorView() != null) {
			BitmapSaver.save(getWindow().getContext(), bitmap,
					BMSaveDIR.PICTURESAPPDIR, Bitmap.CompressFormat.JPEG, 
					new SaveResultCallback(this));
		}

	}

	/**
	 * Sends one event under pointEventSaveBackRadio whose map holds the given key and value,
	 * counted with the value 1.
	 */
	private static void logEventValue(Context activity,
			String key, String vaule) {
		Map<String, String> value = new HashMap<>();
		value.put(key, vaule);
		MobclickAgent.onEventValue(
				activity,
				"pointEventSaveBackRadio", value, 1);
	}

	@Override
	public void onBackPressedDefault() {
		logEventValue(PCPFreeCollageActivityPCP.this,
				"pointEventSaveBackFree", "back");
		ActivityDialogHelper.showConfirmDialog(this, new ExitConfirmCallback(this));
	}

	private void loadBannerAd() {
		if (ActivityDialogHelper.isBannerShown()) {
			if (PhotoCollageProApplication.featureEnabled) {
				// With featureEnabled set, a BannerLoadRunnable also runs on a new thread. The
				// AdManager banner request below is made in either case.
				new Thread(new BannerLoadRunnable(this)).start();
			}
			Log.i("adtrace", "loadADBanner checkBannerAdCanShow true");
			AdManager.loadBanner(this, "YOUR_BANNER_AD_UNIT_ID",
					new BannerAdListener(this));
		}
	}

	public void loadInterstitialAd() {
		AdManager.loadInterstitial(
				PhotoCollageProApplication.getAppContext(),
				"YOUR_INTERSTITIAL_AD_UNIT_ID", new InterstitialAdListener(this));
	}
}
