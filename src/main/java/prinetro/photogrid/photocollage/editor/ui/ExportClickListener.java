/*
 * On an export click, builds the final output bitmap and hands it to the editor's share step. The
 * target size is the "high" size from CollageSizeConfig, multiplied by the editor's scale and
 * rounded. The preview's drawable decides whether a background bitmap or a solid color goes along
 * with it.
 */
package prinetro.photogrid.photocollage.editor.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import prinetro.photogrid.photocollage.size.CollageSizeConfig;

class ExportClickListener implements View.OnClickListener {

    final PatternActivity editor;

    ExportClickListener(PatternActivity editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public void onClick(View view) {
        int quality = CollageSizeConfig.sizeFor("high");
        // Adding 0.5 before the int cast rounds to the nearest integer, so 1000 × 0.6667 = 666.7
        // becomes 667.2 and then 667.
        int newSize = (int) (quality * this.editor.scale + 0.5f);

        // Stays -2 unless the preview shows a solid color
        int backgroundColor = -2;
        Bitmap backgroundBitmap = null;
        Drawable previewDrawable = this.editor.previewView.getDrawable();
        // A drawable of any other kind, or null, leaves the bitmap null and the color at -2.
        if (previewDrawable instanceof BitmapDrawable) {
            backgroundBitmap = ((BitmapDrawable) previewDrawable).getBitmap();
        } else if (previewDrawable instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) previewDrawable).getColor();
        }
        Bitmap bitmap = this.editor.imageView.createOutputBitmap(newSize, quality, backgroundColor, backgroundBitmap, this.editor.resource);
        this.editor.jumpToShare(bitmap);
    }
}
