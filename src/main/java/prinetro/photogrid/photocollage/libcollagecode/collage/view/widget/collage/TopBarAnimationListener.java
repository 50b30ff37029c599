/*
 * Sets the top bar's barLayout to INVISIBLE when an animation ends. When the animation starts, it
 * schedules the layout to become visible again 500 ms later.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;
import android.view.animation.Animation;

class TopBarAnimationListener implements Animation.AnimationListener
{
    final TemplateTopBar topBar;

    TopBarAnimationListener(TemplateTopBar topBar)
    {
        this.topBar = topBar;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {

        // The two callbacks race. For example, with a 300 ms animation the layout is hidden at 300
        // ms and shown again at 500 ms. With a 1000 ms animation it is shown at 500 ms and hidden
        // at the end.
        topBar.barView.postDelayed(new ShowViewRunnable(this), 500);

    }


    @Override
    public void onAnimationEnd(Animation animation)
    {
        topBar.barLayout.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }

}
