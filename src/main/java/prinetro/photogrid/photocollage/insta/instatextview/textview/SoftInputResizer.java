/*
 * Resizes an activity's root content view so it fits the window's visible display frame when the
 * soft keyboard takes a large part of the screen. attach builds an instance that registers a
 * KeyboardLayoutListener on the content view, and each layout pass calls adjustLayout, which
 * recomputes the height.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class SoftInputResizer {
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    /**
     * Visible height seen on the last resize; it starts at 0, so the first layout pass with a
     * nonzero visible height always resizes.
     */
    private int lastHeight;

    private SoftInputResizer(Activity activity) {
        // Takes the first child of the activity's android.R.id.content FrameLayout, so this must
        // run after the content view is set.
        this.contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        this.contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }

    private int computeVisibleHeight() {
        Rect rect = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    public static void attach(Activity activity) {
        // The instance is kept reachable by the listener it registers, so no reference is
        // returned.
        new SoftInputResizer(activity);
    }

    // Shrinks the content to the visible area while the soft keyboard covers more than a quarter of the screen.
    final void adjustLayout() {
        int visibleHeight = computeVisibleHeight();
        if (visibleHeight != this.lastHeight) {
            int height = this.contentView.getRootView().getHeight();
            // Example: root height 2000 and visible height 1200 give a hidden height of 800, which
            // is more than 2000/4 = 500, so the content height becomes 1200; a hidden height of
            // 300 restores the full 2000.
            int i = height - visibleHeight;
            if (i > height / 4) {
                this.contentParams.height = height - i;
            } else {
                this.contentParams.height = height;
            }
            this.contentView.requestLayout();
            this.lastHeight = visibleHeight;
        }
    }
}
