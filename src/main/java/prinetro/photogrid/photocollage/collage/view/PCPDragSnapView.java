/*
 * Makes the base snap layer build its text bubbles as PCPDragSnapTextView, so each bubble keeps
 * the colours it was made with, and offers the layer's callbacks and queries under the names the
 * collage screen uses. setOnSnapListener wraps the caller's callback in the base layer's callback,
 * passing on bubble removal and bubble selection.
 */
package prinetro.photogrid.photocollage.collage.view;

import android.content.Context;
import android.widget.TextView;

import prinetro.photogrid.photocollage.insta.lib.SysSnap.BMDragSnapView;

/**
 * The layer of text bubbles over the collage: the snap layer with bubbles that keep their colours,
 * under the names the collage screen uses.
 */
public class PCPDragSnapView extends BMDragSnapView {

    public interface DragSnapCallback {
        void onDragSnapDismissed();

        void onSnapTextSelected(PCPDragSnapTextView textView);
    }

    public PCPDragSnapView(Context context) {
        super(context);
    }

    public void setOnSnapListener(final DragSnapCallback callback) {
        setOnSnapListener(new BMDragSnapView.DragSnapCallback() {
            @Override
            public void onSnapRemoved() {
                callback.onDragSnapDismissed();
            }

            @Override
            public void onTextSnapSelected(TextView currentText) {
                // The cast holds for texts made by newText below; any other TextView handed to
                // this callback would raise ClassCastException.
                callback.onSnapTextSelected((PCPDragSnapTextView) currentText);
            }
        });
    }

    @Override
    protected TextView newText(int textColor, int bgColor) {
        return new PCPDragSnapTextView(getContext(), textColor, bgColor);
    }

    public boolean containsTextView(PCPDragSnapTextView textView) {
        return containsText(textView);
    }

    public boolean isEditingTextView(PCPDragSnapTextView textView) {
        return isTextEditable(textView);
    }

    /**
     * Counts every child view of the layer; PCPCollageView.mergeDragSnapView skips drawing when
     * this is zero.
     */
    public int getTextCount() {
        return getChildCount();
    }
}
