/*
 * Bridges controller callbacks to the pattern view. A chosen background is forwarded as
 * onPatternSelected only when the view has an event listener, and getType always answers 0.
 */
package prinetro.photogrid.photocollage.view.pattern;

import prinetro.photogrid.photocollage.background.BackgroundItem;
import prinetro.photogrid.photocollage.collage.view.mainOp.CollageMainOpView;

class PatternMainOpListener implements CollageMainOpView.MainOpListener {
    final PatternBackgroundView view;

    PatternMainOpListener(PatternBackgroundView view) {
        this.view = view;
    }

    @Override
    public void onBackgroundSelected(BackgroundItem backgroundElement) {
        if (this.view.eventListener != null) {
            this.view.eventListener.onPatternSelected(backgroundElement);
        }
    }

    @Override
    public int getType() {
        return 0;
    }
}
