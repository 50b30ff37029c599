package prinetro.photogrid.photocollage.collage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The layer of text bubbles over the collage: full-width bars that are dragged up and down. A tap
 * hands a bubble back for editing (it leaves the layer until the edited text is added again, at the
 * same height); a bubble dragged off the layer is dismissed.
 */
public class PCPDragSnapView extends FrameLayout {

    public interface DragSnapCallback {
        void onDragSnapDismissed();

        void onSnapTextSelected(PCPDragSnapTextView textView);
    }

    private DragSnapCallback callback;
    private PCPDragSnapTextView editingText;
    private float editedTranslation;
    private boolean hasEditedTranslation;

    public PCPDragSnapView(Context context) {
        super(context);
    }

    public void setOnSnapListener(DragSnapCallback callback) {
        this.callback = callback;
    }

    /** Adds a bubble, centred, or where the bubble last handed back for editing was. */
    public PCPDragSnapTextView addText(CharSequence text, int textColor, int bgColor) {
        PCPDragSnapTextView textView = new PCPDragSnapTextView(getContext(), textColor, bgColor);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        textView.setPadding(pad, pad, pad, pad);
        textView.setOnTouchListener(new BubbleTouchListener());
        if (hasEditedTranslation) {
            textView.setTranslationY(editedTranslation);
            hasEditedTranslation = false;
        }
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        return textView;
    }

    public boolean containsTextView(PCPDragSnapTextView textView) {
        return textView != null && textView.getParent() == this;
    }

    /** True for the bubble being handed back for editing, while its selection is reported. */
    public boolean isEditingTextView(PCPDragSnapTextView textView) {
        return textView != null && textView == editingText;
    }

    public int getTextCount() {
        return getChildCount();
    }

    /** Draws the bubbles onto a canvas showing the same picture as this layer, at any size. */
    public void drawSnaps(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        canvas.save();
        canvas.scale(canvas.getWidth() / (float) getWidth(), canvas.getHeight() / (float) getHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            canvas.save();
            canvas.translate(child.getLeft() + child.getTranslationX(), child.getTop() + child.getTranslationY());
            child.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    final void selectText(PCPDragSnapTextView textView) {
        editingText = textView;
        editedTranslation = textView.getTranslationY();
        hasEditedTranslation = true;
        if (callback != null) {
            callback.onSnapTextSelected(textView);
        }
        editingText = null;
        removeView(textView);
    }

    final void dropText(PCPDragSnapTextView textView) {
        float centre = textView.getTop() + textView.getTranslationY() + textView.getHeight() / 2f;
        if (centre < 0 || centre > getHeight()) {
            removeView(textView);
            if (callback != null) {
                callback.onDragSnapDismissed();
            }
        }
    }

    private class BubbleTouchListener implements OnTouchListener {
        private float downY;
        private float startTranslation;
        private boolean moved;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getRawY();
                    startTranslation = view.getTranslationY();
                    moved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dy = event.getRawY() - downY;
                    if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        moved = true;
                    }
                    if (moved) {
                        view.setTranslationY(startTranslation + dy);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (moved) {
                        dropText((PCPDragSnapTextView) view);
                    } else {
                        selectText((PCPDragSnapTextView) view);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    view.setTranslationY(startTranslation);
                    return true;
                default:
                    return false;
            }
        }
    }
}
