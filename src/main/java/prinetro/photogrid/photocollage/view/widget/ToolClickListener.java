/*
 * Forwards a click to the tools view's listener with the code fixed at construction, reading the
 * listener at click time and doing nothing while it is null.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.view.View;

class ToolClickListener implements View.OnClickListener {
    final SquareEditToolsView toolsView;
    final int tool;

    ToolClickListener(SquareEditToolsView toolsView, int tool) {
        this.toolsView = toolsView;
        this.tool = tool;
    }

    @Override
    public void onClick(View v) {
        SquareEditToolsView.OnToolsClickedListener listener = toolsView.listener;
        if (listener != null) {
            listener.onToolSelected(tool);
        }
    }
}
