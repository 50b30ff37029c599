/*
 * Extends BMListLabelView without new behaviour: both constructors defer to the superclass and
 * then call the private setupLabel hook.
 */
package prinetro.photogrid.photocollage.view.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import prinetro.photogrid.photocollage.insta.instatextview.labelview.BMListLabelView;

public class ISListLabelView extends BMListLabelView {
	
	public ISListLabelView(Context context) {
		super(context);
		setupLabel();
	}

	public ISListLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupLabel();
	}
	
	private void setupLabel(){
	}
}
