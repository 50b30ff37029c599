/*
 * Applies a chosen background image to the FreeView and records it on the activity. The activity's
 * scaleType sets the scale for both the background and the foreground. The foreground call is made
 * even when the image has no foreground path, and it uses BG_NOFG in that case.
 */
package prinetro.photogrid.photocollage.activity.free;

import prinetro.photogrid.photocollage.background.image.BgImageRes;
import prinetro.photogrid.photocollage.libfreecollage.view.FreeView;
import prinetro.photogrid.photocollage.libfreecollage.view.ViewBgImageBg;

class BgImageSelectionListener implements ViewBgImageBg.OnBgImageSelectedListener {
    final PCPTemplateFreeCollageActivityNew activity;
    
    BgImageSelectionListener(PCPTemplateFreeCollageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onBgImageSelected(BgImageRes image) {
        activity.currentBackground = image;
        // Choosing an image turns blur off.
        activity.blurEnabled = false;
        // Any scaleType other than BG_11 falls back to BG_54 here, e.g. an activity scaleType of
        // BG_NOFG still gives BG_54 for the background.
        activity.freeView.setBackground(image, activity.scaleType == FreeView.BgScaleType.BG_11 ? FreeView.BgScaleType.BG_11 : FreeView.BgScaleType.BG_54);
        // images without a foreground use the no-foreground scale type
        if (image.getForegroundPath() != null && !"".equals(image.getForegroundPath())) {
            // Both calls pass the activity's cropWidth and cropHeight. Only the scale type
            // differs, BG_11 or BG_54, chosen by the same rule as the background.
            if (activity.scaleType == FreeView.BgScaleType.BG_11) {
                activity.freeView.setForegroundImage(image, activity.cropWidth, activity.cropHeight, FreeView.BgScaleType.BG_11);
            } else {
                activity.freeView.setForegroundImage(image, activity.cropWidth, activity.cropHeight, FreeView.BgScaleType.BG_54);
            }
        } else {
            activity.freeView.setForegroundImage(image, activity.cropWidth, activity.cropHeight, FreeView.BgScaleType.BG_NOFG);
        }
    }
}
