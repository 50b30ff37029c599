package prinetro.photogrid.photocollage.libfreecollage.widget.collage;

import android.view.View;

/**
 * Notifies the image background view's listener of a click.
 */
class TemplateImageBgClickListener implements View.OnClickListener {

    private final ViewTemplateImageBg imageBg;

    TemplateImageBgClickListener(ViewTemplateImageBg imageBg) {
        this.imageBg = imageBg;
    }

    /**
     * The listener must be set before the first click, because it is called without a null check.
     */
    @Override
    public void onClick(View v) {
        imageBg.listener.onClose();
    }
}
