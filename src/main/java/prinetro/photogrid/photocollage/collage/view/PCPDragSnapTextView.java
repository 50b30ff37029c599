package prinetro.photogrid.photocollage.collage.view;

import android.content.Context;
import android.widget.TextView;

/**
 * A text bubble of the snap layer: its text with the text and background colours it was made with.
 */
public class PCPDragSnapTextView extends TextView {
    private final int textColor;
    private final int textBackgroundColor;

    public PCPDragSnapTextView(Context context, int textColor, int textBackgroundColor) {
        super(context);
        this.textColor = textColor;
        this.textBackgroundColor = textBackgroundColor;
        setTextColor(textColor);
        setBackgroundColor(textBackgroundColor);
    }

    public int getDragSnapTextViewTextColor() {
        return textColor;
    }

    public int getDragSnapTextViewTextBackgroundColor() {
        return textBackgroundColor;
    }
}
