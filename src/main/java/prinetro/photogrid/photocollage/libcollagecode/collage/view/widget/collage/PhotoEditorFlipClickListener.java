/*
 * Set on the photo editor bar's rotateButton. Each click calls onFlip on the bar's listener, and
 * is ignored when no listener has been set.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;

class PhotoEditorFlipClickListener implements View.OnClickListener
{
    final ViewTemplatePhotoEditorBar photoEditorBar;

    PhotoEditorFlipClickListener(ViewTemplatePhotoEditorBar photoEditorBar)
    {
        this.photoEditorBar = photoEditorBar;
    }

    @Override
    public void onClick(View v)
    {

        if ( photoEditorBar.listener != null )
            photoEditorBar.listener.onFlip();

    }
}
