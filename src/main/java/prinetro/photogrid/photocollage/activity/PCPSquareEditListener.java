/*
 * Responds to the edit bar on PCPSquareActivity, always working through owner.activity. A rotation
 * and flip state is saved as a baseline. Confirm copies sizeView's current rotation and flip into
 * savedRotation, savedFlipH and savedFlipV, and cancel winds the view back to those saved values.
 * onSizeSelected maps codes 1 to 9 to zoom, rotate, flip, reset, crop and fit actions, and then
 * marks the activity edited. Both confirm and cancel first show the sticker panel and run the same
 * access-method calls with rotationLocked.
 */
package prinetro.photogrid.photocollage.activity;

import prinetro.photogrid.photocollage.lib.common.crop.ImageHolder;
import prinetro.photogrid.photocollage.view.widget.SquareEditBarView;
import prinetro.photogrid.photocollage.view.widget.crop.CropActivity;

import java.util.HashMap;

class PCPSquareEditListener implements SquareEditBarView.SizeEditBarListener
{
    final PCPSquareActivity.EditClick owner;
    
    PCPSquareEditListener(final PCPSquareActivity.EditClick owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCancel() {
        this.owner.activity.showStickerPanel();
        PCPSquareActivity.access$7900(this.owner.activity, true);
        PCPSquareActivity.access$8400(this.owner.activity, this.owner.activity.rotationLocked);
        PCPSquareActivity.access$9100(this.owner.activity, this.owner.activity.rotationLocked);
        // Passes the difference between the saved and current rotation: a view now at 270 that was
        // saved at 90 gets -180.
        this.owner.activity.sizeView.setSizeRotation(this.owner.activity.savedRotation - this.owner.activity.sizeView.getSizeRatation());
        // Each flip axis that differs from its saved state gets the same reversal call once more,
        // with 180 for horizontal and 0 for vertical, matching codes 5 and 6.
        if (this.owner.activity.savedFlipH != this.owner.activity.sizeView.getIsFlipH()) {
            this.owner.activity.sizeView.setSizeReversal(180.0f);
        }
        if (this.owner.activity.savedFlipV != this.owner.activity.sizeView.getIsFlipV()) {
            this.owner.activity.sizeView.setSizeReversal(0.0f);
        }
    }
    
    @Override
    public void onConfirm() {
        this.owner.activity.showStickerPanel();
        PCPSquareActivity.access$7900(this.owner.activity, true);
        // These values become the baseline that a later onCancel restores.
        this.owner.activity.savedRotation = this.owner.activity.sizeView.getSizeRatation();
        this.owner.activity.savedFlipH = this.owner.activity.sizeView.getIsFlipH();
        this.owner.activity.savedFlipV = this.owner.activity.sizeView.getIsFlipV();
        PCPSquareActivity.access$8400(this.owner.activity, this.owner.activity.rotationLocked);
        PCPSquareActivity.access$9100(this.owner.activity, this.owner.activity.rotationLocked);
    }
    
    @Override
    public void onSizeSelected(final int n) {
        try {
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            final StringBuilder append = new StringBuilder().append("Edit_");
            final String string = append.append(n).toString();
            hashMap.put(string, string);
        }
        catch (Exception ex) {}
        switch (n) {
            case 7: {
                this.owner.activity.sizeView.setOrignial();
                break;
            }
            case 1: {
                // zoomScale tracks the total zoom. At 1 or above, a zoom-in multiplies it by 1.1,
                // so 1.0 goes to 1.1 and then 1.21. The same factor goes to sizeView.a.
                if (this.owner.activity.zoomScale >= 1.0f) {
                    this.owner.activity.sizeView.a(1.1f);
                    final PCPSquareActivity activity = this.owner.activity;
                    activity.zoomScale *= 1.1f;
                    break;
                }
                // Below 0.95, a zoom-in divides by 0.9 to undo an earlier 0.9 step: 0.81 goes to
                // 0.9. Between 0.95 and 1, nothing changes.
                if (this.owner.activity.zoomScale < 0.95f) {
                    this.owner.activity.sizeView.a(1.1111112f);
                    final PCPSquareActivity activity = this.owner.activity;
                    activity.zoomScale = activity.zoomScale * 1.0f / 0.9f;
                    break;
                }
                break;
            }
            case 2: {
                // Mirrors the zoom-in case. At 1 or below, each step multiplies by 0.9. Above
                // 1.05, dividing by 1.1 undoes a zoom-in, so 1.21 goes back to 1.1.
                if (this.owner.activity.zoomScale <= 1.0f) {
                    this.owner.activity.sizeView.a(0.9f);
                    final PCPSquareActivity activity = this.owner.activity;
                    activity.zoomScale *= 0.9f;
                    break;
                }
                if (this.owner.activity.zoomScale > 1.05f) {
                    this.owner.activity.sizeView.a(0.9090909f);
                    final PCPSquareActivity activity = this.owner.activity;
                    activity.zoomScale = activity.zoomScale * 1.0f / 1.1f;
                    break;
                }
                break;
            }
            case 3: {
                // Rotation by 90 degrees either way is skipped while rotationLocked is set; the
                // flip codes 5 and 6 have no such check.
                if (!this.owner.activity.rotationLocked) {
                    this.owner.activity.sizeView.setSizeRotation(90.0f);
                    break;
                }
                break;
            }
            case 4: {
                if (!this.owner.activity.rotationLocked) {
                    this.owner.activity.sizeView.setSizeRotation(-90.0f);
                    break;
                }
                break;
            }
            case 5: {
                this.owner.activity.sizeView.setSizeReversal(180.0f);
                break;
            }
            case 6: {
                this.owner.activity.sizeView.setSizeReversal(0.0f);
                break;
            }
            case 8: {
                // The source bitmap is put in the static ImageHolder.bitmap before the
                // CropActivity is built on rootContainer, and SquareCropResultCallback receives
                // the result.
                ImageHolder.bitmap = this.owner.activity.sourceBitmap;
                this.owner.activity.cropActivity = new CropActivity(this.owner.activity, this.owner.activity.rootContainer);
                this.owner.activity.cropActivity.setOnResultBmpListener(new SquareCropResultCallback(this));
                break;
            }
            case 9: {
                this.owner.activity.updateFitState();
                break;
            }
        }
        // Any code, even one that matches no case, marks the activity edited.
        this.owner.activity.edited = true;
    }
}
