/*
 * Maps the background bar's events onto the square editor's blurMode, mosaicMode and shadowMode
 * flags and onto sizeView. Blur, mosaic, shadow and background choices change the view at once.
 * onApply then commits pendingFitState as fitState, while onCancel clears every flag and effect
 * and sets the committed fitState again. Both end by showing the sticker panel.
 */
package prinetro.photogrid.photocollage.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.GradientBackgroundRes;
import prinetro.photogrid.photocollage.square.background.PCPSquareBgGroupBarNewView;
import prinetro.photogrid.photocollage.view.PCPFitView;

/**
 * The background bar's choices shown behind the photo. Apply keeps them with the photo fitted on
 * the canvas; cancel takes them off and puts back the fit the photo had.
 */
class SquareBackgroundBarListener implements PCPSquareBgGroupBarNewView.BgGroupListener {
    final PCPSquareActivity.BgGroupClick owner;

    SquareBackgroundBarListener(PCPSquareActivity.BgGroupClick owner) {
        this.owner = owner;
    }

    @Override
    public void onBlurChanged(int progress) {
        // Progress becomes a strength from 0 to 1: 50 gives 0.5f and 100 gives 1f.
        owner.activity.enterBlurMode();
        owner.activity.sizeView.setBlurBackground(progress / 100f);
    }

    @Override
    public void onBlurDeselected() {
        owner.activity.blurMode = false;
        owner.activity.sizeView.setBlurBackground(0f);
    }

    @Override
    public void onMosaicSelected() {
        // Choosing mosaic also clears the blurMode flag.
        owner.activity.mosaicMode = true;
        owner.activity.blurMode = false;
        owner.activity.sizeView.setMosaic(true);
    }

    @Override
    public void onMosaicDeselected() {
        owner.activity.mosaicMode = false;
        owner.activity.sizeView.setMosaic(false);
    }

    /** Each tap on the shadow tab turns the shadow on or off. */
    @Override
    public void onShadowSelected() {
        owner.activity.shadowMode = !owner.activity.shadowMode;
        owner.activity.applyShadow(owner.activity.shadowMode);
    }

    @Override
    public void onCancel() {
        PCPSquareActivity activity = owner.activity;
        // Every effect is switched off in both its flag and the view, so nothing chosen while the
        // bar was open is kept.
        activity.shadowMode = false;
        activity.applyShadow(false);
        activity.mosaicMode = false;
        activity.sizeView.setMosaic(false);
        activity.blurMode = false;
        activity.sizeView.setBlurBackground(0f);
        activity.sizeView.setBackgroundBitmap(null);
        // fitState still holds the last applied fit, because only onApply copies pendingFitState
        // into it; setting it again undoes any fit tried in the bar.
        activity.setFitState(activity.fitState);
        PCPSquareActivity.access$7900(activity, true);
        activity.showStickerPanel();
    }

    /** A gradient is painted at the picture's size; other resources give their own picture. */
    @Override
    public void onBackgroundSelected(BMWBRes item) {
        Bitmap bitmap;
        if (item instanceof GradientBackgroundRes) {
            // Bitmap.createBitmap throws on a zero width or height, which the view reports before
            // layout, so each side is at least 1 pixel.
            int width = Math.max(1, owner.activity.sizeView.getWidth());
            int height = Math.max(1, owner.activity.sizeView.getHeight());
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Drawable gradient = ((GradientBackgroundRes) item).getGradientDrawable();
            // The gradient fills the whole bitmap: a 1080 by 1080 view gives a 1080 by 1080
            // gradient.
            gradient.setBounds(0, 0, width, height);
            gradient.draw(new Canvas(bitmap));
        } else {
            bitmap = item.getBitmap();
        }
        // A resource that returns no bitmap leaves the background unchanged.
        if (bitmap != null) {
            owner.activity.filterBitmap(bitmap);
        }
    }

    @Override
    public void onApply() {
        PCPSquareActivity activity = owner.activity;
        // Commits the fit tried in the bar; isOriginalFit is true only for ORIGINAL, and the
        // original toggle follows it.
        activity.fitState = activity.pendingFitState;
        activity.isOriginalFit = activity.fitState == PCPFitView.FitState.ORIGINAL;
        activity.setOriginalSelected(activity.isOriginalFit);
        activity.edited = true;
        PCPSquareActivity.access$7900(activity, true);
        activity.showStickerPanel();
    }
}
