/*
 * Holds text bars as full-width children of a frame, centred vertically and moved only through
 * their vertical translation. Each bar gets its own touch listener: a move past the touch slop
 * drags the bar, a release after a drag drops it, and a release without one selects it. Selecting
 * reports the bar through the callback, saves its offset for the next addText and removes it. A
 * bar whose centre ends outside the layer is removed and reported. drawSnaps replays the children
 * onto another canvas, scaled to that canvas's size.
 */
package prinetro.photogrid.photocollage.insta.lib.SysSnap;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Layer over the picture holding snap texts: full-width text bars that are dragged up and down.
 * A tap hands a text back for editing, and a text dragged off the layer is removed. drawSnaps
 * draws the texts onto the output picture.
 */
public class BMDragSnapView extends FrameLayout {
    private DragSnapCallback callback;
    /**
     * Set only while the callback in selectText runs, so isTextEditable is true for that one bar
     * and only during that call.
     */
    private TextView editingText;
    /**
     * Offset of the last bar handed back for editing; the flag lets only the next addText use it.
     */
    private float editedTranslation = 0;
    private boolean hasEditedTranslation = false;

    public interface DragSnapCallback {
        void onSnapRemoved();

        void onTextSnapSelected(TextView currentText);
    }

    public BMDragSnapView(Context context) {
        super(context);
    }

    public BMDragSnapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSnapListener(DragSnapCallback callback) {
        this.callback = callback;
    }

    /**
     * Adds a text bar, centred, or where the text last handed back for editing was.
     */
    public TextView addText(CharSequence text, int textColor, int bgColor) {
        TextView textView = newText(textColor, bgColor);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        textView.setPadding(pad, pad, pad, pad);
        textView.setOnTouchListener(new SnapTouchListener());
        // The saved offset is applied once, so a text re-added after editing returns to its old
        // height while later texts start centred.
        if (hasEditedTranslation) {
            textView.setTranslationY(editedTranslation);
            hasEditedTranslation = false;
        }
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));
        return textView;
    }

    /** Makes the bar for a new text, in its colours. */
    protected TextView newText(int textColor, int bgColor) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(textColor);
        textView.setBackgroundColor(bgColor);
        return textView;
    }

    public boolean containsText(TextView textView) {
        return textView != null && textView.getParent() == this;
    }

    /** True for the text being handed back for editing, while its selection is reported. */
    public boolean isTextEditable(TextView textView) {
        return textView != null && textView == editingText;
    }

    /** Draws the texts onto a canvas showing the same picture as this layer, at any size. */
    public void drawSnaps(Canvas canvas) {
        // A layer that has not been laid out would divide by zero in the scale below, so nothing
        // is drawn.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        canvas.save();
        // Maps layer pixels to canvas pixels; for example, a 540-wide layer drawn on a 1080-wide
        // canvas is doubled in width.
        canvas.scale(canvas.getWidth() / (float) getWidth(), canvas.getHeight() / (float) getHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            canvas.save();
            // child.draw works in the child's own coordinates, so each child is first moved to its
            // laid-out position plus its drag offset.
            canvas.translate(child.getLeft() + child.getTranslationX(), child.getTop() + child.getTranslationY());
            child.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    final void selectText(TextView textView) {
        editingText = textView;
        editedTranslation = textView.getTranslationY();
        hasEditedTranslation = true;
        if (callback != null) {
            callback.onTextSnapSelected(textView);
        }
        // The flag is cleared only after the callback has been able to check it, and the bar is
        // removed last.
        editingText = null;
        removeView(textView);
    }

    final void dropText(TextView textView) {
        float top = textView.getTop() + textView.getTranslationY();
        // Example: a 100-high bar laid out at top 400 and dragged by -450 has a top of -50 and a
        // centre of 0, so it stays; one pixel further up removes it.
        float centre = top + textView.getHeight() / 2f;
        if (centre < 0 || centre > getHeight()) {
            removeView(textView);
            if (callback != null) {
                callback.onSnapRemoved();
            }
        }
    }

    private class SnapTouchListener implements OnTouchListener {
        private float downY;
        private float startTranslation;
        private boolean moved;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen Y is used because the view's own coordinates shift with its
                    // translation during the drag.
                    downY = event.getRawY();
                    startTranslation = view.getTranslationY();
                    moved = false;
                    // Returning true claims the gesture, so the move and up events come to this
                    // listener.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dy = event.getRawY() - downY;
                    // Until the finger passes the touch slop the bar stays put; after that, moved
                    // stays true for the rest of the gesture even if the finger comes back.
                    if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        moved = true;
                    }
                    if (moved) {
                        view.setTranslationY(startTranslation + dy);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (moved) {
                        dropText((TextView) view);
                    } else {
                        selectText((TextView) view);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture puts the bar back where it started and neither drops nor
                    // selects it.
                    view.setTranslationY(startTranslation);
                    return true;
                default:
                    // Other actions, such as a second pointer, are not consumed.
                    return false;
            }
        }
    }
}
