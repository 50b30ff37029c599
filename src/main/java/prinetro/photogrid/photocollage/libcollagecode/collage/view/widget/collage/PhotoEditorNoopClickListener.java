/*
 * Click handler for the photo editor bar's firstButton. Its onClick body is empty, so clicks on
 * that button have no effect.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;

class PhotoEditorNoopClickListener implements View.OnClickListener
{
    final ViewTemplatePhotoEditorBar photoEditorBar;

    PhotoEditorNoopClickListener(ViewTemplatePhotoEditorBar photoEditorBar)
    {
        this.photoEditorBar = photoEditorBar;
    }

    @Override
    public void onClick(View v)
    {

    }
}
