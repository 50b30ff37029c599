/*
 * Click handler that only writes a verbose log entry under ViewTemplateAdjust's tag. The adjust
 * view it holds is not touched when clicked.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.util.Log;
import android.view.View;

class AdjustLogClickListener implements View.OnClickListener
{
    final ViewTemplateAdjust adjustView;

    AdjustLogClickListener(ViewTemplateAdjust bottomBar)
    {
        this.adjustView = bottomBar;
    }

    @Override
    public void onClick(View v)
    {
        Log.v(ViewTemplateAdjust.TAG, "resize_function_layout");
    }
}
