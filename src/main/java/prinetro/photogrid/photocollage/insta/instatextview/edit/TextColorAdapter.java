package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.content.Context;

/**
 * The colour grid of the third set of text panels; it works as ColorGridAdapter.
 */
public class TextColorAdapter extends ColorGridAdapter {
    public TextColorAdapter(Context context, PCP_TextFixedView3 textView) {
        super(context, textView);
    }
}
