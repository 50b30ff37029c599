package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text layer of the third set of text panels; it works as BMInstaTextView.
 */
public class BMInstaTextView3 extends BMInstaTextView {
    public BMInstaTextView3(Context context) {
        super(context);
    }

    public BMInstaTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
