/*
 * Posted with a delay by TopBarAnimationListener. When it runs, it sets that listener's top bar
 * barLayout back to VISIBLE.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.View;

class ShowViewRunnable implements Runnable
{
    final TopBarAnimationListener owner;

    ShowViewRunnable(TopBarAnimationListener topBarLisenter)
    {
        this.owner = topBarLisenter;
    }


    @Override
    public void run()
    {
        owner.topBar.barLayout.setVisibility(View.VISIBLE);
    }
}
