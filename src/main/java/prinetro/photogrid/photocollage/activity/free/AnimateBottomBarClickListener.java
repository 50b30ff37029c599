/*
 * Click handler that has the activity run its bottom-bar animation, passing 0 and the activity's
 * current barHeight as the two values.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.view.View;

class AnimateBottomBarClickListener implements View.OnClickListener {
    final PCPTemplateFreeCollageActivityNew activity;
    
    AnimateBottomBarClickListener(PCPTemplateFreeCollageActivityNew activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.animateBottomBar(0.0f, activity.barHeight);
    }
}
