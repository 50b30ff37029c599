/*
 * Label editor that installs EditLabelClickListener on its whole panel in both constructors.
 * startEditing focuses the inherited text field and asks for the soft keyboard on it.
 */
package prinetro.photogrid.photocollage.insta.instatextview.online;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import prinetro.photogrid.photocollage.insta.instatextview.labelview.BMEditLabelView;

/**
 * Label editor whose whole panel, on a click, puts the keyboard on its text field.
 */
public class BM_OnlineEditLabelView extends BMEditLabelView {
    public BM_OnlineEditLabelView(Context context) {
        // Passes null attributes to the two-argument constructor, so this path also gets the click
        // listener.
        this(context, null);
    }

    public BM_OnlineEditLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new EditLabelClickListener(this));
    }

    public void startEditing() {
        // Focus comes first, because showSoftInput acts on the view that should receive input.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, 0);
    }
}
