/*
 * Click handler that only writes a verbose log entry under ViewShadowBar's tag. The shadow bar it
 * stores is not touched when clicked.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.util.Log;
import android.view.View;

class ShadowBarClickListener implements View.OnClickListener
{
    final ViewShadowBar shadowBar;

    ShadowBarClickListener(ViewShadowBar bottomBar)
    {
        this.shadowBar = bottomBar;
    }

    @Override
    public void onClick(View v)
    {
        Log.v(ViewShadowBar.TAG, "resize_function_layout");
    }
}
