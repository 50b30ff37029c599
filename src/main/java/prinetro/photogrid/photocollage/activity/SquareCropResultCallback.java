/*
 * Takes the cropped bitmap from CropActivity, clears the editor's cropActivity, records the
 * bitmap's width and height, hands the bitmap to onBitmapReady and marks the photo as edited.
 */
package prinetro.photogrid.photocollage.activity;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.view.widget.crop.CropActivity;

/**
 * The cropped photo, with its own size, replaces the photo being edited.
 */
class SquareCropResultCallback implements CropActivity.OnResultBmpListener {
    final PCPSquareEditListener owner;

    SquareCropResultCallback(PCPSquareEditListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResultBmp(Bitmap bitmap) {
        // Reaches the editor through two owners, PCPSquareEditListener and then its own owner.
        PCPSquareActivity activity = owner.owner.activity;
        activity.cropActivity = null;
        // Size is recorded before onBitmapReady runs: a 1200 by 800 crop sets imageWidth to 1200
        // and imageHeight to 800.
        activity.imageWidth = bitmap.getWidth();
        activity.imageHeight = bitmap.getHeight();
        activity.onBitmapReady(bitmap);
        activity.edited = true;
    }
}
