/*
 * Passes a filter choice from ExpandableFilterView on to an OnPhotoEditorBarListener, and stores
 * an image Uri set by the owner.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.free;

import android.content.Context;
import android.net.Uri;
import android.widget.RelativeLayout;

import prinetro.photogrid.photocollage.common.callback.BackgroundCallback;
import prinetro.photogrid.photocollage.common.edit.BgEditable;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libfreecollage.filter.filterbar.ExpandableFilterView;

public class ViewFreePhotoEditorBar extends RelativeLayout implements ExpandableFilterView.OnFilterSelectedListener
,BackgroundCallback,BgEditable{
  Uri imageUri;

    private OnPhotoEditorBarListener listener;

    protected ViewFreePhotoEditorBar(Context context)
    {
        super(context);
    }

    @Override
    public void onFilterSelected(BMWBRes resourceTag, int filterCode, int lookupCode, String nameByTag)
    {
        // Forwards the resource with a null action and position 0, and passes filterCode in the
        // degrees parameter; lookupCode and nameByTag are dropped.
        if(listener != null)
            listener.onPhotoEditorAction(resourceTag, null, 0, filterCode);
    }

    public void setImageUri(Uri path)
    {
        imageUri = path;
    }

    public void setOnViewFreePhotoEditorBarListener(OnPhotoEditorBarListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoEditorBarListener
    {

        void onPhotoEditorAction(BMWBRes template, String action, int position, int degrees);

    }
}
