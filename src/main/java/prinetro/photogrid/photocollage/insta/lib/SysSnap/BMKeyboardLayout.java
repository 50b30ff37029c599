package prinetro.photogrid.photocollage.insta.lib.SysSnap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout that tells when the soft keyboard opens or closes, from the change of its own
 * height. The keyboard height is the tallest height seen minus the current one.
 */
public class BMKeyboardLayout extends RelativeLayout {
    private KeyboardLayoutCallback callback;
    private int fullHeight = 0;
    private int keyboardHeight = 0;

    /**
     * opened tells whether the keyboard is up. keyboardHeight is its height, the last one seen
     * while it is closed; visibleHeight is the layout height above it, so the two add up to the
     * full height.
     */
    public interface KeyboardLayoutCallback {
        void onKeyboardStateChanged(boolean opened, int width, int visibleHeight, int keyboardHeight);
    }

    public BMKeyboardLayout(Context context) {
        super(context);
    }

    public BMKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BMKeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSizeChangedListener(KeyboardLayoutCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > fullHeight) {
            fullHeight = h;
        }
        // A shrink of less than a sixth of the full height is a bar, not a keyboard.
        boolean opened = fullHeight - h > fullHeight / 6;
        if (opened) {
            keyboardHeight = fullHeight - h;
        }
        if (callback != null) {
            callback.onKeyboardStateChanged(opened, w, fullHeight - keyboardHeight, keyboardHeight);
        }
    }
}
