/*
 * Click handler that calls onSelectionCleared on the color background view's listener each time it
 * is clicked.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;

class ColorBgClickListener implements View.OnClickListener
{
    final ViewTemplateColorBg colorBgView;

    ColorBgClickListener(ViewTemplateColorBg colorBgView)
    {
        this.colorBgView = colorBgView;
    }

    @Override
    public void onClick(View v)
    {

        colorBgView.listener.onSelectionCleared();

    }
}
