/*
 * Each instance stands for one item of a common bar. It keeps that item's fixed index and passes
 * it to the bar's commonClickListener on click, if one is set.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;

class CommonBarClickListener implements View.OnClickListener
{
    final int index;
    final CommonBarView barView;

    CommonBarClickListener(final CommonBarView barView, int index)
    {
        this.barView = barView;
        this.index = index;
    }

    @Override
    public void onClick(View v)
    {
        if ( barView.commonClickListener != null )
            barView.commonClickListener.onCommonClick(index);
    }
}
