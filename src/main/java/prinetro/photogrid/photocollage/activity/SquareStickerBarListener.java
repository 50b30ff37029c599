/*
 * Serves both as the sticker panel's listener and as the bitmap callback for each sticker it
 * loads. onStickersSelected refuses when the canvas already holds MAX_STICKERS; otherwise it asks
 * each chosen resource for its bitmap with this object as the callback, then closes the panel.
 * onBitmapLoaded places each bitmap, scaled and centred. A pack and "more" open material screens
 * for a result, under request codes 1911 and 1638.
 */
package prinetro.photogrid.photocollage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.image.sticker.StickerHelper;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.sticker.drawonview.BMStickerCanvasView;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.ui.MaterialLibraryActivity;
import prinetro.photogrid.photocollage.res.material.ui.StickerMaterialDetail;
import prinetro.photogrid.photocollage.stickervertical.VerStickerView;

import java.util.List;

/**
 * The sticker panel's choices: a picked sticker is laid on the picture, a quarter of its width
 * wide, in the middle, and the panel closes; "more" and a pack not yet downloaded open the
 * material screens.
 */
class SquareStickerBarListener implements VerStickerView.StickerSelectionListener, BMWBImageRes.BitmapCallback {
    /**
     * The limit is checked once per selection, against the count before any of the chosen stickers
     * is added.
     */
    static final int MAX_STICKERS = 10;
    final PCPSquareActivity activity;

    SquareStickerBarListener(PCPSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupSelected(PCPStickerGroup group) {
        Intent intent = new Intent(activity, StickerMaterialDetail.class);
        intent.putExtra("sticker", group);
        intent.putExtra(MaterialLibraryActivity.EXTRA_FOR_RESULT, true);
        activity.startActivityForResult(intent, 1911);
    }

    @Override
    public void onStickersSelected(List<BMWBRes> stickers) {
        if (activity.textOverlay.getShowTextView().getStickerCanvasView().getStickersCount() >= MAX_STICKERS) {
            // The limit, 10, is formatted into the toast's string resource.
            Toast.makeText(activity, String.format(activity.getResources().getString(R.string.eg), MAX_STICKERS),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Each resource is cast to BMWBImageRes, so every item in the list must be one.
        for (BMWBRes sticker : stickers) {
            ((BMWBImageRes) sticker).loadImageBitmap(activity, this);
        }
        // The panel closes as soon as the loads are requested; stickers appear when onBitmapLoaded
        // runs.
        closePanel();
    }

    @Override
    public void onCleared() {
        closePanel();
    }

    @Override
    public void onClose() {
        Intent intent = new Intent(activity, MaterialLibraryActivity.class);
        intent.putExtra(MaterialLibraryActivity.EXTRA_FOR_RESULT, true);
        activity.startActivityForResult(intent, 1638);
    }

    private void closePanel() {
        // Clears the edit panels, then shows the text layer and the sticker panel again.
        activity.clearEditPanels();
        activity.textOverlay.setVisibility(View.VISIBLE);
        activity.stickerPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        BMStickerCanvasView canvas = activity.textOverlay.getShowTextView().getStickerCanvasView();
        StickerHelper sticker = new StickerHelper(canvas.getWidth());
        sticker.setBitmap(bitmap);
        // Makes the sticker a quarter of the canvas width: a 1080-wide canvas and a 540-wide
        // sticker give 0.5, so 270 pixels. Math.max keeps a zero-width sticker from dividing by
        // zero.
        float scale = canvas.getWidth() / 4f / Math.max(1, sticker.getWidth());
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scale, scale);
        Matrix translateMatrix = new Matrix();
        // Centres the scaled size: x = (1080 − 270) / 2 = 405; with a 1440-high canvas and a
        // 400-high sticker, scaled to 200, y = (1440 − 200) / 2 = 620.
        translateMatrix.postTranslate((canvas.getWidth() - sticker.getWidth() * scale) / 2f,
                (canvas.getHeight() - sticker.getHeight() * scale) / 2f);
        // Placement goes in as three separate matrices: an identity, the translation and the
        // scale.
        canvas.addSticker(sticker, new Matrix(), translateMatrix, scaleMatrix);
        canvas.setVisibility(View.VISIBLE);
        canvas.invalidate();
        activity.edited = true;
    }

    @Override
    public void onLoadFailed() {
        Toast.makeText(activity, "The sticker could not be loaded", Toast.LENGTH_LONG).show();
    }
}
