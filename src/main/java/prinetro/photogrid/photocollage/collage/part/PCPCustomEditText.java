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
        // Key code 4 is KEYCODE_BACK, so back presses are swallowed.
        if (keyCode == 4) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        if (keyCode != 4) {
            return super.dispatchKeyEvent(keyEvent);
        }
        return true;
    }
}
