/*
 * Handles taps on adjustment mode items. The tapped position is a mode code, and for each code it
 * recognises, it makes that mode current on PCPSquareAdjustBarView and moves the shared slider to
 * the value stored for that mode. It works through the view's package-visible fields and changes
 * no filter or settings object. An unrecognised position leaves both mode and slider unchanged.
 */
package prinetro.photogrid.photocollage.square.adjust;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.resource.view.BMResImageLayout;

class AdjustItemClickListener implements BMResImageLayout.ItemClickListener {
    /**
     * View whose currentMode and seekBar this listener changes.
     */
    final PCPSquareAdjustBarView adjustBarView;

    AdjustItemClickListener(PCPSquareAdjustBarView adjustBaView) {
        this.adjustBarView = adjustBaView;
    }

    @Override
    public void onItemClick(View bmResItemView, int position, String path) {
        switch (position) {
            // currentMode is set before setProgress, so a seek bar change listener that reads it
            // already sees the new mode. SeekBar notifies its listener only when progress actually
            // changes, e.g. switching from brightness at 50 to contrast at 50 fires no callback.
            case 65281:
                adjustBarView.currentMode = 65281;
                adjustBarView.seekBar.setProgress(adjustBarView.brightness);
                break;
            case 65282:
                adjustBarView.currentMode = 65282;
                adjustBarView.seekBar.setProgress(adjustBarView.contrast);
                break;
            case 65283:
                adjustBarView.currentMode = 65283;
                adjustBarView.seekBar.setProgress(adjustBarView.warmth);
                break;
            case 65284:
                adjustBarView.currentMode = 65284;
                adjustBarView.seekBar.setProgress(adjustBarView.saturation);
                break;
            case 65285:
                adjustBarView.currentMode = 65285;
                adjustBarView.seekBar.setProgress(adjustBarView.tint);
                break;
            // This case and 65286 both load the sharpness field into the slider.
            case 65287:
                adjustBarView.currentMode = 65287;
                adjustBarView.seekBar.setProgress(adjustBarView.sharpness);
                break;
            case 65288:
                adjustBarView.currentMode = 65288;
                adjustBarView.seekBar.setProgress(adjustBarView.vignette);
                break;
            case 65289:
                adjustBarView.currentMode = 65289;
                adjustBarView.seekBar.setProgress(adjustBarView.grain);
                break;
            case 65296:
                adjustBarView.currentMode = 65296;
                adjustBarView.seekBar.setProgress(adjustBarView.highlights);
                break;
            case 65297:
                adjustBarView.currentMode = 65297;
                adjustBarView.seekBar.setProgress(adjustBarView.shadows);
                break;
            case 65298:
                adjustBarView.currentMode = 65298;
                adjustBarView.seekBar.setProgress(adjustBarView.hue);
                break;
            case 65299:
                adjustBarView.currentMode = 65299;
                adjustBarView.seekBar.setProgress(adjustBarView.gamma);
                break;
            case 65300:
                adjustBarView.currentMode = 65300;
                adjustBarView.seekBar.setProgress(adjustBarView.glow);
                break;
            case 65286:
                adjustBarView.currentMode = 65286;
                adjustBarView.seekBar.setProgress(adjustBarView.sharpness);
                break;
        }
    }
}
