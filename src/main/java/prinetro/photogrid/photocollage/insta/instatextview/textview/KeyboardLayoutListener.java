package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.view.ViewTreeObserver;

/**
 * Global layout listener that passes each layout pass of the observed view tree to
 * SoftInputResizer.adjustLayout, which decides whether to resize.
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SoftInputResizer resizer;

    KeyboardLayoutListener(SoftInputResizer softInputResizer) {
        resizer = softInputResizer;
    }

    @Override
    public void onGlobalLayout() {
        resizer.adjustLayout();
    }
}
