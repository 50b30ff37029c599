package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;

/**
 * Reports the Frame item to the bar's itemClickListener, read at each click. Clicks are ignored
 * while it is null.
 */
class BottomFrameClickListener implements View.OnClickListener
{
    final ViewTemplateBottomBar bottomBar;

    BottomFrameClickListener(ViewTemplateBottomBar bottomBar)
    {
        this.bottomBar = bottomBar;
    }

    @Override
    public void onClick(View v)
    {
        if ( bottomBar.itemClickListener != null )
            bottomBar.itemClickListener.onItemSelected(ViewTemplateBottomBar.TemplateBottomItem.Frame);
    }
}
