/*
 * Click handler that hides the adjust panel it was built with by making it INVISIBLE, so the panel
 * keeps its layout space.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;

class AdjustHideClickListener implements View.OnClickListener
{
    final ViewTemplateAdjust adjustView;

    AdjustHideClickListener(ViewTemplateAdjust bottomBar)
    {
        this.adjustView = bottomBar;
    }

    @Override
    public void onClick(View v)
    {
        adjustView.setVisibility(View.INVISIBLE);
    }
}
