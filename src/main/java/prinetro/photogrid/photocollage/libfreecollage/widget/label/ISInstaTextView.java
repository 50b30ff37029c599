/*
 * Specializes the base text view by supplying its own list-label panel and layout resource through
 * two factory methods the base class calls.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.common.callback.BackgroundCallback;
import prinetro.photogrid.photocollage.insta.instatextview.labelview.BMListLabelView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMInstaTextView;

public class ISInstaTextView extends BMInstaTextView implements BackgroundCallback {
    public ISInstaTextView(Context context) {
        super(context);
    }

    public ISInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BMListLabelView createListLabelView() {
        // Each call builds a new panel from this view's context rather than reusing an earlier
        // one.
        return new ISListLabelView(getContext());
    }

    @Override
    public int getLayoutView() {
        return R.layout.fq;
    }
}
