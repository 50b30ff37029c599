/*
 * Forwards a click to the bottom bar's itemClickListener as the Adjust item. When no listener is
 * set on the bar, the click is silently dropped.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;

class BottomAdjustClickListener implements View.OnClickListener
{
    final ViewTemplateBottomBar bottomBar;

    BottomAdjustClickListener(ViewTemplateBottomBar bottomBar)
    {
        this.bottomBar = bottomBar;
    }

    @Override
    public void onClick(View v)
    {
        if ( bottomBar.itemClickListener != null )
            bottomBar.itemClickListener.onItemSelected(ViewTemplateBottomBar.TemplateBottomItem.Adjust);
    }
}
