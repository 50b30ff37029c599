package prinetro.photogrid.photocollage.activity;

import android.view.View;
import android.widget.TextView;

/**
 * The text button: closes the other tools and opens the text layer's label list, where a label
 * or a new text is picked.
 */
class SquareTextOptionClickListener implements View.OnClickListener {
    final PCPSquareActivity activity;
    final TextView icon;

    SquareTextOptionClickListener(PCPSquareActivity activity, TextView icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(v, icon);
        PCPSquareActivity.access$7900(activity, true);
        activity.clearEditPanels();
        activity.textOverlay.setVisibility(View.VISIBLE);
        activity.textOverlay.addText();
        activity.edited = true;
    }
}
