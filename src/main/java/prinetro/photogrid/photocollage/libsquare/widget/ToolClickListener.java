package prinetro.photogrid.photocollage.libsquare.widget;

import android.view.View;

/**
 * Sends this button's tool number to the tools view's listener at click time.
 */
class ToolClickListener implements View.OnClickListener {
    final PCPToolsView toolsView;
    final int tool;

    ToolClickListener(PCPToolsView toolsView, int tool) {
        this.toolsView = toolsView;
        this.tool = tool;
    }

    @Override
    public void onClick(View v) {
        if (toolsView.listener != null) {
            toolsView.listener.onToolClicked(tool);
        }
    }
}
