package prinetro.photogrid.photocollage.libfreecollage.widget.free;

import android.view.View;
import android.widget.TextView;

/**
 * Handles a single item tap in the free-collage common bottom bar.
 * Marks the item as selected and notifies the registered click listener
 * with the item's {@code pressType}.
 */
class CommonItemClickListener implements View.OnClickListener {

    private final ViewFreeCommonBar bar;

    /** The inner view of the tapped item (used for selection highlight). */
    private final View itemView;

    private final TextView label;

    private final int pressType;

    CommonItemClickListener(ViewFreeCommonBar bar, View itemView, TextView label, int pressType) {
        this.bar = bar;
        this.itemView = itemView;
        this.label = label;
        this.pressType = pressType;
    }

    /**
     * The highlight is applied only when a listener is set. Other items are not cleared here, so
     * call resetSelection first to keep a single highlight.
     */
    @Override
    public void onClick(View v) {
        if (bar.commonClickListener != null) {
            bar.setItemSelected(itemView, label, true);
            bar.commonClickListener.onCommonClick(pressType);
        }
    }
}
