/*
 * Set on the photo editor bar's thirdButton. A click asks the bar to build its filter view, which
 * does work only on the first call after construction or release.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;

class PhotoEditorFilterClickListener implements View.OnClickListener
{
    final ViewTemplatePhotoEditorBar photoEditorBar;

    PhotoEditorFilterClickListener(ViewTemplatePhotoEditorBar photoEditorBar)
    {
        this.photoEditorBar = photoEditorBar;
    }

    @Override
    public void onClick(View v)
    {

        photoEditorBar.initFilterView();

    }
}
