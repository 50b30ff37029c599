/*
 * Reports each click to the top bar's listener as TOP_BACK. Nothing happens if no listener is
 * registered on the bar.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;

class TopBackClickListener implements View.OnClickListener
{
    final TemplateTopBar topBar;

    TopBackClickListener(TemplateTopBar topBar)
    {
        this.topBar = topBar;
    }

    @Override
    public void onClick(View v)
    {
        if (topBar.listener != null)
            topBar.listener.onTopBarClick(TemplateTopBar.TemplateTopBarType.TOP_BACK);
    }
}
