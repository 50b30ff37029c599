/*
 * Click handler that reports a cancel through onCancel on the photo editor bar's listener. The bar
 * attaches it to its rotateLabel view, and clicks are ignored while no listener is set.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;

class PhotoEditorCancelClickListener implements View.OnClickListener
{
    final ViewTemplatePhotoEditorBar photoEditorBar;

    PhotoEditorCancelClickListener(ViewTemplatePhotoEditorBar photoEditorBar)
    {
        this.photoEditorBar = photoEditorBar;
    }

    @Override
    public void onClick(View v)
    {

        if ( photoEditorBar.listener != null )
            photoEditorBar.listener.onCancel();

    }
}
