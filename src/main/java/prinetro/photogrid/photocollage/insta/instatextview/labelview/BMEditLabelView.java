/*
 * A top bar with an EditText and an OK button that edits the text of one label drawer.
 * setTextDrawer loads the drawer's text and shows the bar. OK runs finishEdit, which hides the
 * keyboard and the bar, writes the typed text into the drawer, closes the label list and shows the
 * text surface again. addFlag decides the outcome: when startEdit has set it, the drawer is added
 * as a new label; otherwise the shown label is refreshed. setInstaTextView and setTextDrawer must
 * both be called before OK is pressed.
 */
package prinetro.photogrid.photocollage.insta.instatextview.labelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import prinetro.photogrid.photocollage.insta.instatextview.textview.BMInstaTextView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * Edits the text of a label. A new label becomes a sticker when its text is confirmed; the text of
 * a label already shown is changed in place.
 */
public class BMEditLabelView extends FrameLayout {
    protected final EditText editText;
    private BMInstaTextView instaTextView;
    private BMTextDrawer textDrawer;
    private boolean addFlag;

    public BMEditLabelView(Context context) {
        this(context, null);
    }

    public BMEditLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xCC000000);
        editText = new EditText(context);
        bar.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button done = new Button(context);
        done.setText("OK");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishEdit();
            }
        });
        bar.addView(done);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The bar stays hidden until a drawer is given; INVISIBLE keeps its layout space.
        setVisibility(View.INVISIBLE);
    }

    public void setInstaTextView(BMInstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    /** Shows the editor with the drawer's text. */
    public void setTextDrawer(BMTextDrawer textDrawer) {
        this.textDrawer = textDrawer;
        editText.setText(textDrawer.getText());
        // The cursor goes to the end of the loaded text.
        editText.setSelection(editText.length());
        setVisibility(View.VISIBLE);
        editText.requestFocus();
    }

    public void setAddFlag(boolean addFlag) {
        this.addFlag = addFlag;
    }

    /** Edits a label picked from the list, which is added when confirmed. */
    public void startEdit(BMTextDrawer textDrawer) {
        setTextDrawer(textDrawer);
        // setTextDrawer leaves the flag alone, so calling it directly edits the label in place.
        setAddFlag(true);
    }

    private void finishEdit() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        setVisibility(View.INVISIBLE);
        textDrawer.setText(editText.getText().toString());
        instaTextView.closeListLabelView();
        instaTextView.getShowTextView().setSurfaceVisibility(View.VISIBLE);
        if (!addFlag) {
            instaTextView.getShowTextView().refreshText(textDrawer);
        } else if (textDrawer.getText().length() > 0) {
            instaTextView.getShowTextView().addLabel(textDrawer);
        }
        // The flag is reset so the next setTextDrawer alone edits in place.
        addFlag = false;
    }
}
