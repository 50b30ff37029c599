/*
 * Holds an image Uri and a listener for a RelativeLayout bar; both setters only store the value,
 * the listener interface declares no methods, and its single constructor is protected.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.content.Context;
import android.net.Uri;
import android.widget.RelativeLayout;

public class ViewTemplatePhotoEditorBar extends RelativeLayout {
	
	private OnFreePhotoEditorBarListener listener;
	Uri imageUri;

	public void setImageUri(Uri uri) {
		this.imageUri = uri;
	}

	public void setOnViewFreePhotoEditorBarListener(OnFreePhotoEditorBarListener l) {
		this.listener = l;
	}

	protected ViewTemplatePhotoEditorBar(Context context) {
		super(context);
	}


	public interface OnFreePhotoEditorBarListener  {
	}
	
	
}
