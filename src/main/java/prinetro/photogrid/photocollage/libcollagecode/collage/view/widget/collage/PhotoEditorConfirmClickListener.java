/*
 * Set on the photo editor bar's secondButton. Each click calls onConfirm on the bar's listener,
 * and does nothing while that listener is still null.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;

class PhotoEditorConfirmClickListener implements View.OnClickListener
{
    final ViewTemplatePhotoEditorBar photoEditorBar;

    PhotoEditorConfirmClickListener(ViewTemplatePhotoEditorBar photoEditorBar)
    {
        this.photoEditorBar = photoEditorBar;
    }



    @Override
    public void onClick(View v)
    {
        if ( photoEditorBar.listener != null )
            photoEditorBar.listener.onConfirm();
    }
}
