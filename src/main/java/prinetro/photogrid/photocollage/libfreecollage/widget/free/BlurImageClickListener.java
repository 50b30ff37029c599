/*
 * Reports a tap on the blur panel's preview image by calling onImageClick on the listener held by
 * that ViewBgImageBlur.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.free;

import android.view.View;

class BlurImageClickListener implements View.OnClickListener {

    private final ViewBgImageBlur blurView;

    BlurImageClickListener(ViewBgImageBlur blurView) {
        this.blurView = blurView;
    }

    @Override
    public void onClick(View v) {
        blurView.blurStyleListener.onImageClick();
    }
}
