/*
 * Relays adjust-bar events to the owning PatternActivity by changing its shared fields and then
 * redrawing. Slider and edit-item events update spaceValue, rotateValue or sourceBitmap on the
 * editor. They then call buildTiledBitmap followed by setStyle with the current selectedStyle, so
 * the tile is rebuilt before the style is applied again. Hue changes go straight to the image
 * view's color filter. Confirming slides the loading view down by 50 dp and removes the panels.
 */
package prinetro.photogrid.photocollage.editor.ui;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import prinetro.photogrid.photocollage.libpattern.widget.view.ViewAdjustBar;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

class AdjustBarListener implements ViewAdjustBar.AdjustListener {

    final PatternActivity editor;

    AdjustBarListener(PatternActivity editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public void onConfirm() {
        this.editor.slideDown((ViewGroup) this.editor.loadingView, DisplayUtil.dpToPx(this.editor, 50.0f), null, null);
        this.editor.removePanels();
    }

    @Override
    public void onAngleChanged(int n) {
        this.editor.imageView.setColorFilterHueValue(n);
    }

    @Override
    public void onSeekChanged(int type, int value) {
        // Type 0 halves the slider value into spacing with integer division, so 37 gives 18. Any
        // other type scales the value by 60/100 into rotateValue, so 50 gives 30 and 100 gives 60.
        if (type == 0) {
            this.editor.spaceValue = value / 2;
        } else {
            this.editor.rotateValue = (int) ((value / 100.0f) * 60);
        }
        this.editor.buildTiledBitmap();
        this.editor.setStyle(this.editor.selectedStyle);
    }

    @Override
    public void onEditItem(ViewAdjustBar.EditItem editItem) {
        Bitmap bitmap;
        if (editItem == ViewAdjustBar.EditItem.Left) {
            bitmap = this.editor.rotate90(this.editor.sourceBitmap, -90);
            // Recycles the old bitmap only when rotate90 returned a different object. If the same
            // object came back, recycling it would destroy the bitmap that is about to be stored
            // again.
            if (this.editor.sourceBitmap != bitmap) {
                this.editor.sourceBitmap.recycle();
                this.editor.sourceBitmap = null;
            }
            this.editor.sourceBitmap = bitmap;
        } else if (editItem == ViewAdjustBar.EditItem.Right) {
            bitmap = this.editor.rotate90(this.editor.sourceBitmap, 90);
            if (this.editor.sourceBitmap != bitmap) {
                this.editor.sourceBitmap.recycle();
                this.editor.sourceBitmap = null;
            }
            this.editor.sourceBitmap = bitmap;
        } else if (editItem == ViewAdjustBar.EditItem.Mirror) {
            bitmap = this.editor.rotateBitmap(this.editor.sourceBitmap, 180);
            if (this.editor.sourceBitmap != bitmap) {
                this.editor.sourceBitmap.recycle();
                this.editor.sourceBitmap = null;
            }
            this.editor.sourceBitmap = bitmap;
        } else if (editItem == ViewAdjustBar.EditItem.Updown) {
            Bitmap bitmap2 = this.editor.rotateBitmap(this.editor.sourceBitmap, 0);
            if (this.editor.sourceBitmap != bitmap2) {
                this.editor.sourceBitmap.recycle();
                this.editor.sourceBitmap = null;
            }
            this.editor.sourceBitmap = bitmap2;
        }
        // Runs after every item, including one that matches none of the branches and leaves
        // sourceBitmap untouched.
        this.editor.buildTiledBitmap();
        this.editor.setStyle(this.editor.selectedStyle);
    }
}
