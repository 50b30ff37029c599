/*
 * EditText that stops the Back key from reaching its usual handling, both before the input method
 * sees it and in normal key handling.
 */
package prinetro.photogrid.photocollage.collage.part;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import prinetro.photogrid.photocollage.action.ActionObserver;

public class PCPCustomEditText extends EditText implements ActionObserver {

    public PCPCustomEditText(Context context) {
        super(context);
    }

    public PCPCustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Passes pre-IME key events to the default handling, which calls onKeyPreIme.
     */
    public boolean dispatchKeyEventPreIme(KeyEvent keyEvent) {
        return super.dispatchKeyEventPreIme(keyEvent);
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back presses are swallowed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Runs before the input method: Back returns true, so the input method never receives it;
     * other keys go straight through this view's dispatchKeyEvent, and its result decides whether
     * the input method still gets the key.
     */
    public boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(keyEvent);
        }
        return true;
    }
}
