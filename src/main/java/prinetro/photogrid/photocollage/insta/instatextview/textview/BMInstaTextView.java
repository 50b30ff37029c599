package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.instatextview.edit.PCPEditTextView2;
import prinetro.photogrid.photocollage.insta.instatextview.labelview.BMEditLabelView;
import prinetro.photogrid.photocollage.insta.instatextview.labelview.BMListLabelView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * The text layer over a picture: the finished texts are stickers on its show view; the editor,
 * the label list and the label editor open over it on demand.
 */
public class BMInstaTextView extends FrameLayout {
    private static List<Typeface> tfList = new ArrayList<>();

    protected BMShowTextStickerView showTextView;
    protected FrameLayout contentLayout;
    protected FrameLayout editLayout;
    protected BMEditLabelView editLabelView;
    protected BMListLabelView listLabelView;
    PCPEditTextView2 editTextView;
    EditListener editListener;
    boolean editPending;
    private BMTextDrawer editingDrawer;
    private boolean adding;
    private final Handler handler = new Handler();

    public BMInstaTextView(Context context) {
        super(context);
        initView();
    }

    public BMInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public static List<Typeface> getTfList() {
        return tfList;
    }

    public static void setTfList(List<Typeface> list) {
        tfList = list;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(getLayoutView(), this, true);
        showTextView = (BMShowTextStickerView) findViewById(R.id.text_show_view);
        showTextView.instaTextView = this;
    }

    public int getLayoutView() {
        return R.layout.text_insta_view;
    }

    public BMListLabelView createListLabelView() {
        return new BMListLabelView(getContext());
    }

    public BMShowTextStickerView getShowTextView() {
        return showTextView;
    }

    /** Opens the label list, where a ready label or a new text is picked. */
    public void addText() {
        if (contentLayout == null) {
            if (editLabelView == null) {
                initEditLabelView();
            }
            listLabelView = createListLabelView();
            listLabelView.setInstaTextView(this);
            listLabelView.setEditLabelView(editLabelView);
            listLabelView.setShowTextStickerView(showTextView);
            listLabelView.initLayout();
            contentLayout = new FrameLayout(getContext());
            contentLayout.addView(listLabelView);
            addView(contentLayout);
        }
        contentLayout.setVisibility(View.VISIBLE);
        listLabelView.setVisibility(View.VISIBLE);
        showTextView.setSurfaceVisibility(View.INVISIBLE);
    }

    /** Starts a new, empty text in the first typeface. */
    public void addNewText() {
        BMTextDrawer drawer = new BMTextDrawer(getContext(), "");
        if (!tfList.isEmpty()) {
            drawer.setTypeface(tfList.get(0));
            drawer.setTypefaceIndex(0);
        }
        addText(drawer);
    }

    /** Opens the editor on drawer, which becomes a new text sticker when the editing is done. */
    public void addText(BMTextDrawer drawer) {
        adding = true;
        startEdit(drawer);
    }

    /** Opens the editor again on the drawer of a text already shown. */
    public void editText(BMTextDrawer drawer) {
        adding = false;
        startEdit(drawer);
    }

    private void startEdit(BMTextDrawer drawer) {
        if (editPending) {
            return;
        }
        editingDrawer = drawer;
        if (editTextView == null) {
            editTextView = new PCPEditTextView2(getContext());
            editTextView.setInstaTextView(this);
            addView(editTextView);
            editPending = true;
            handler.post(new FinishDrawRunnable(this, drawer));
        } else {
            handler.post(new DrawTextRunnable(this, drawer));
        }
        handler.post(new SurfaceHideRunnable(this));
    }

    /** Builds the label editor, in a layer of its own. */
    public void initEditLabelView() {
        editLayout = new FrameLayout(getContext());
        editLabelView = new BMEditLabelView(getContext());
        editLabelView.setInstaTextView(this);
        editLayout.addView(editLabelView);
        addView(editLayout);
    }

    /**
     * Takes back the drawer of a finished edit: a new text with some text becomes a sticker, the
     * sticker of a text edited again is drawn again.
     */
    public void applyTextDrawer(BMTextDrawer drawer) {
        if (drawer == null) {
            return;
        }
        drawer.setEditMode(false);
        if (!adding) {
            showTextView.refreshText(drawer);
        } else if (drawer.getText().length() > 0) {
            showTextView.addText(drawer);
        }
        adding = false;
        editingDrawer = null;
    }

    /** Shows the stickers again after an edit. */
    public void refreshView() {
        showTextView.setSurfaceVisibility(View.VISIBLE);
        showTextView.invalidate();
    }

    /** Closes the editor and its keyboard. */
    public void onEditCompleted() {
        if (editTextView != null) {
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(editTextView.getWindowToken(), 0);
            editTextView.setVisibility(View.INVISIBLE);
        }
    }

    public void closeListLabelView() {
        if (contentLayout != null) {
            contentLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The back key ends an open edit as the done button does, or closes the label list. Returns
     * whether it was used.
     */
    public boolean handleBack() {
        if (editTextView != null && editTextView.getVisibility() == View.VISIBLE && editingDrawer != null) {
            editTextView.clearTextDrawer(editingDrawer);
            editTextView.refresh();
            return true;
        }
        if (contentLayout != null && contentLayout.getVisibility() == View.VISIBLE) {
            closeListLabelView();
            refreshView();
            return true;
        }
        return false;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        showTextView.release();
    }

    /** Told when the editor opens on a text. */
    public interface EditListener {
        void onEditStart();
    }
}
