/*
 * Set on the image background view's clear button. Each click calls onClearSelected on that view's
 * listener.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;

class ImageBgClickListener implements View.OnClickListener
{
    final ViewTemplateImageBg imageBgView;

    ImageBgClickListener(ViewTemplateImageBg imageBgView)
    {
        this.imageBgView = imageBgView;
    }

    @Override
    public void onClick(View v)
    {

        imageBgView.listener.onClearSelected();

    }
}
