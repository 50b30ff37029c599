/*
 * Builds a vertical stack pinned to the bottom: a dark bar with an OK text button, and below it a
 * panel that starts with zero height. startEdit focuses the supplied edit text, asks the input
 * method to show the keyboard and then reports onLoadingFinished; finishEditing clears focus and
 * hides the keyboard. adjustForKeyboard gives the panel a given keyboard height, so the bar sits
 * above that space. The close button does not hide the keyboard itself; it only calls
 * onTagBarClosed.
 */
package prinetro.photogrid.photocollage.insta.lib.SysSnap;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bar shown while a snap text is typed into the given edit text: it opens and closes the
 * keyboard, has a close button, and keeps a panel as tall as the keyboard below it.
 */
public class BMTagNewBarView extends FrameLayout {
    private final EditText editText;
    private final InputMethodManager inputMethodManager;
    private final LinearLayout barLayout;
    private final FrameLayout panel;
    /**
     * Package-visible so CloseClickListener can read it; while it is null, events are dropped.
     */
    OnTagBarListener listener;

    public interface OnTagBarListener {
        void onLoadingFinished();

        void onTagBarClosed();
    }

    public BMTagNewBarView(Context context, EditText editText, InputMethodManager inputMethodManager) {
        super(context);
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        barLayout = new LinearLayout(context);
        barLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        barLayout.setBackgroundColor(Color.DKGRAY);
        TextView closeButton = new TextView(context);
        closeButton.setText(android.R.string.ok);
        closeButton.setTextColor(Color.WHITE);
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 12 dp turned into pixels with the screen density, for example 36 px at density 3, and
        // used on all four sides.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        closeButton.setPadding(pad, pad, pad, pad);
        closeButton.setOnClickListener(new CloseClickListener());
        barLayout.addView(closeButton);
        root.addView(barLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        panel = new FrameLayout(context);
        // A height of 0 keeps the panel collapsed until adjustForKeyboard gives it a keyboard
        // height.
        root.addView(panel, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Gravity.BOTTOM pins the stack to the bottom of this frame when the frame is taller than
        // its content.
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnTagNewListenerListener(OnTagBarListener listener) {
        this.listener = listener;
    }

    /** Focuses the edit text and opens the keyboard, then tells the listener the bar is ready. */
    public void startEdit() {
        // Both flags are set because requestFocus fails in touch mode on a view that is not
        // focusable in touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Without an input method manager the edit text still gets focus, and the listener is
        // still told the bar is ready.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, 0);
        }
        if (listener != null) {
            listener.onLoadingFinished();
        }
    }

    public void finishEditing() {
        editText.clearFocus();
        if (inputMethodManager != null) {
            // The edit text's window token picks the window whose keyboard is hidden; flag 0 hides
            // it even if it was shown explicitly.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Sizes the bar to the given width and the panel below it to the keyboard height. */
    public void adjustForKeyboard(int width, int visibleHeight, int keyboardHeight) {
        barLayout.setLayoutParams(new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));
        // New params replace the old ones on each call; a keyboardHeight of 0 collapses the panel
        // again.
        panel.setLayoutParams(new LinearLayout.LayoutParams(width, keyboardHeight));
    }

    public void dispose() {
        // After this the view has no children and reports nothing, but it still holds the edit
        // text and the input method manager.
        listener = null;
        removeAllViews();
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onTagBarClosed();
            }
        }
    }
}
