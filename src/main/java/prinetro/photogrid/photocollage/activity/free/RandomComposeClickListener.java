/*
 * Closes the editor bar, then picks a random compose layout index for the FreeView that differs
 * from the current one, applies it and resizes the items to the crop size. The range of indices
 * depends on getStickerFreeCount.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.view.View;

import java.util.Random;

class RandomComposeClickListener implements View.OnClickListener {
    final PCPTemplateFreeCollageActivityNew activity;
    
    RandomComposeClickListener(PCPTemplateFreeCollageActivityNew activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.closeEditorBar();
        Random random = new Random();
        int max = activity.freeView.getStickerFreeCount();
        int index = activity.freeView.getComposeIndex();
        // pick a random layout, stepping past the current one
        if (max > 1) {
            // With more than one item, the pick is 0 to 4. A clash with the current index moves it
            // up by one, e.g. current 4 and pick 4 gives 5.
            int newIndex = random.nextInt(5);
            if (newIndex == index) {
                newIndex++;
                if (newIndex > 5) {
                    newIndex = newIndex - 2;
                }
            }
            activity.freeView.setComposeIndex(newIndex);
        } else {
            // With one item or none, the pick is 0 or 1. For example, current 1 and pick 1 gives
            // 2, and current 0 and pick 0 gives 1.
            int newIndex = random.nextInt(2);
            if (newIndex == index) {
                newIndex++;
                if (newIndex > 2) {
                    newIndex = newIndex - 2;
                }
            }
            activity.freeView.setComposeIndex(newIndex);
        }
        // The layout is applied first, then the items are resized to cropWidth and cropHeight and
        // the view is redrawn.
        activity.freeView.applyCompose();
        activity.freeView.resizeItems(activity.cropWidth, activity.cropHeight);
        activity.freeView.invalidate();
    }
}
