/*
 * Set on the photo editor bar's fourthButton. Each click calls onRotate on the bar's listener, and
 * skips the call while that listener is null.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;

class PhotoEditorRotateClickListener implements View.OnClickListener
{
    final ViewTemplatePhotoEditorBar photoEditorBar;

    PhotoEditorRotateClickListener(ViewTemplatePhotoEditorBar photoEditorBar)
    {
        this.photoEditorBar = photoEditorBar;
    }

    @Override
    public void onClick(View v)
    {
        if ( photoEditorBar.listener != null )
            photoEditorBar.listener.onRotate();

    }
}
