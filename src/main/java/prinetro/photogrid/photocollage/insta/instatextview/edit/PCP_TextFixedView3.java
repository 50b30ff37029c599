package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text field of the third set of text panels; it works as PCP_TextFixedView.
 */
public class PCP_TextFixedView3 extends PCP_TextFixedView {
    public PCP_TextFixedView3(Context context) {
        super(context);
    }

    public PCP_TextFixedView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
