/*
 * Runs the label list: a ViewPager of ready labels, fed by LabelPagerAdapter, sits above a bar
 * with a new-text button and a close button. The insta text view, the label editor and the sticker
 * view come in through setters and must be set before initLayout, because the buttons and editText
 * call them. A picked label goes to the label editor, and the new-text button goes through the
 * insta text view. Showing or hiding through setVisibility is passed on to the adapter.
 */
package prinetro.photogrid.photocollage.insta.instatextview.labelview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import prinetro.photogrid.photocollage.insta.instatextview.textview.BMInstaTextView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMShowTextStickerView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * The list of ready labels, with a button for a new plain text and one that closes the list. A
 * label picked from it goes to the label editor.
 */
public class BMListLabelView extends FrameLayout {
    /**
     * The owning text layer; close() and the new-text button call it, so it must be set before
     * either runs.
     */
    private BMInstaTextView instaTextView;
    private BMEditLabelView editLabelView;
    private BMShowTextStickerView showTextStickerView;
    /**
     * Null until initLayout; setVisibility checks it, so calls made before then only change
     * visibility.
     */
    private LabelPagerAdapter adapter;

    public BMListLabelView(Context context) {
        super(context);
    }

    public BMListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BMInstaTextView getInstaTextView() {
        return instaTextView;
    }

    public void setInstaTextView(BMInstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    public BMEditLabelView getEditLabelView() {
        return editLabelView;
    }

    public void setEditLabelView(BMEditLabelView editLabelView) {
        this.editLabelView = editLabelView;
    }

    public BMShowTextStickerView getShowTextStickerView() {
        return showTextStickerView;
    }

    public void setShowTextStickerView(BMShowTextStickerView showTextStickerView) {
        this.showTextStickerView = showTextStickerView;
    }

    /** Builds the list; the views it works with must be set before. */
    public void initLayout() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 0xCC000000 is black at alpha 0xCC, so the picture behind shows through faintly.
        root.setBackgroundColor(0xCC000000);
        ViewPager pager = new ViewPager(context);
        adapter = new LabelPagerAdapter(this);
        pager.setAdapter(adapter);
        // Height 0 with weight 1 lets the pager take all the height the bar below it leaves.
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        Button newText = new Button(context);
        newText.setText("Text");
        newText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the list first, which also hides the insta view's content layer, leaves
                // the editor opened by addNewText on top.
                close();
                getInstaTextView().addNewText();
            }
        });
        bar.addView(newText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button closeButton = new Button(context);
        closeButton.setText("Close");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
                // Nothing was picked, so the sticker surface that addText hid is shown again.
                getShowTextStickerView().setSurfaceVisibility(View.VISIBLE);
            }
        });
        bar.addView(closeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.setBackgroundColor(Color.DKGRAY);
        root.addView(bar);
        addView(root);
    }

    private void close() {
        // Goes through the overridden setVisibility, so the adapter is told as well.
        setVisibility(View.INVISIBLE);
        getInstaTextView().closeListLabelView();
    }

    /** Hides the list and opens the label editor on drawer, as a new label. */
    public void editText(BMTextDrawer drawer) {
        // With no editor or no drawer, nothing happens and the list stays up.
        if (getEditLabelView() != null && drawer != null) {
            // Only this view is hidden; the insta view's content layer keeps its visibility.
            setVisibility(View.INVISIBLE);
            getEditLabelView().startEdit(drawer);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Super runs first, so the view state is set before the adapter reacts; VISIBLE rebuilds
        // the pages, INVISIBLE tells the adapter it is hidden, and GONE tells it nothing.
        super.setVisibility(visibility);
        if (adapter != null && visibility == View.VISIBLE) {
            adapter.onViewShown();
        } else if (adapter != null && visibility == View.INVISIBLE) {
            adapter.onViewHidden();
        }
    }
}
