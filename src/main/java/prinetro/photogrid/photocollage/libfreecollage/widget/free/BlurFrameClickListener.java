package prinetro.photogrid.photocollage.libfreecollage.widget.free;

import android.view.View;

/**
 * Notifies the registered blur style listener when the user taps the panel container area.
 */
class BlurFrameClickListener implements View.OnClickListener {

    private final ViewBgImageBlur blurView;

    BlurFrameClickListener(ViewBgImageBlur blurView) {
        this.blurView = blurView;
    }

    /**
     * Ignored while no blur listener is set.
     */
    @Override
    public void onClick(View v) {
        if (blurView.blurStyleListener != null) {
            blurView.blurStyleListener.onContainerClick();
        }
    }
}
