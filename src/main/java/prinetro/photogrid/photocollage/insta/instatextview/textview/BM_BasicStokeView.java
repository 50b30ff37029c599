package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The stroke panel of the text editors. It works as BM_BasicStokeView3, with its own dashed
 * underline listener.
 */
public class BM_BasicStokeView extends BM_BasicStokeView3 {
    public BM_BasicStokeView(Context context) {
        super(context);
        initDashed();
    }

    public BM_BasicStokeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDashed();
    }

    public BM_BasicStokeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDashed();
    }

    private void initDashed() {
        dashedUnderlineLayout.setOnClickListener(new StrokeDashedUnderlineListener(this));
    }
}
