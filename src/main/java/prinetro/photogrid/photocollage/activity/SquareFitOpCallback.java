/*
 * Drives the square editor's fit panel. It keeps a working copy (pendingFitState, fitScaleY)
 * separate from the committed values (fitState, fitScaleX). Selections and scale changes edit only
 * the working copy and preview it through applyFit or sizeView. Confirm copies the working copy
 * into the committed fields and records whether ORIGINAL was chosen, while cancel copies the
 * committed values back and reapplies them. Both exits show the main bar and sticker panel again.
 */
package prinetro.photogrid.photocollage.activity;

import android.os.Handler;

import prinetro.photogrid.photocollage.view.PCPFitView;
import prinetro.photogrid.photocollage.view.PCPSingleFitOpView;

class SquareFitOpCallback implements PCPSingleFitOpView.FitOpCallback {
  final PCPSquareActivity activity;

  SquareFitOpCallback(PCPSquareActivity activityParam) {
    activity = activityParam;
  }

  @Override
  public void onCancel() {
    activity.setMainBarVisible(true);
    activity.showStickerPanel();
    // The pending values are rolled back before setFitState and the selection calls, so those
    // calls see the committed values.
    activity.pendingFitState = activity.fitState;
    activity.fitScaleY = activity.fitScaleX;
    activity.setFitState(activity.fitState);
    activity.setOriginalSelected(activity.isOriginalFit);
    activity.setZoomAtOriginal(activity.isOriginalFit);
  }

  @Override
  public void onFitScaleChanged(float scale) {
    activity.fitScaleY = scale;
    activity.applyFit(this.activity.fitScaleY, activity.pendingFitState, false);
  }

  @Override
  public void onZoomProgressChanged(int progress) {
    activity.setZoomAtOriginal(false);
    // Progress 50 is the neutral point; each step scales by the full range divided over 50 steps
    float step = (this.activity.fullScale - 1.0F) / 50.0F;
    float offset;
    if (progress >= 50) {
      offset = progress - 50.0F;
    } else {
      offset = progress - 49.5F;
    }
    float zoom;
    if (step == 0.0F) {
      zoom = offset / 100.0F + 1.0F;
    } else {
      zoom = offset * step + 1.0F;
    }
    this.activity.sizeView.scaleBy(zoom / activity.sizeView.getSizeScale());
  }

  @Override
  public void onFitStateSelected(PCPFitView.FitState fitState) {
    activity.pendingFitState = fitState;
    if (fitState == PCPFitView.FitState.ORIGINAL) {
      activity.setOriginalSelected(true);
      activity.setZoomAtOriginal(true);
      activity.sizeView.setOrignial();
      // ORIGINAL skips applyFit. Instead, the scale is reset to 1 on the main looper 100 ms after
      // setOrignial runs.
      new Handler(activity.getMainLooper()).postDelayed(new DelayedScaleResetRunnable(this), 100L);
      return;
    }
    activity.applyFit(activity.fitScaleY, activity.pendingFitState, true);
  }

  @Override
  public void onConfirm() {
    if (this.activity.pendingFitState == PCPFitView.FitState.ORIGINAL) {
      activity.isOriginalFit = true;
    } else {
      activity.isOriginalFit = false;
    }
    activity.fitState = activity.pendingFitState;
    activity.fitScaleX = activity.fitScaleY;
    activity.setMainBarVisible(true);
    activity.showStickerPanel();
    activity.setOriginalSelected(activity.isOriginalFit);
  }
}
