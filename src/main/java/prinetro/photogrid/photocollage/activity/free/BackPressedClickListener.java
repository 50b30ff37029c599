/*
 * Click handler that passes a button press to the activity's onBackPressedDefault, so the button
 * and the back path run the same code.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.view.View;

class BackPressedClickListener implements View.OnClickListener {
    final PCPTemplateFreeCollageActivityNew activity;
    
    BackPressedClickListener(PCPTemplateFreeCollageActivityNew activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onBackPressedDefault();
    }
}
