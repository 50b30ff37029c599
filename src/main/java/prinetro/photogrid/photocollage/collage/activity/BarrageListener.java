/*
 * Reacts to events from the barrage bar built in PCPCollageActivity.toggleBarrage. It writes the
 * chosen colors into the activity's shared textColor and textBg fields and opens or closes its
 * text editor.
 */
package prinetro.photogrid.photocollage.collage.activity;

import prinetro.photogrid.photocollage.collage.part.PCPBarrageBarView;

class BarrageListener implements PCPBarrageBarView.BarrageBarListener {

    final PCPCollageActivity activity;
    /**
     * Holds the isDragSnapView value toggleBarrage was called with. It goes to setLoading, where
     * false resets the text colors to their defaults.
     */
    final boolean barrageFlag;

    BarrageListener(PCPCollageActivity activity, boolean barrageFlag) {
        this.activity = activity;
        this.barrageFlag = barrageFlag;
    }

    @Override
    public void onCloseClicked() {
        if (this.activity.barrageBarView != null) {
            this.activity.barrageBarView.release();
        }
        // Commits any typed text to the drag-snap layer with the current colors before the
        // overlays are removed.
        this.activity.hideTagEditor();
        this.activity.showSnapPrompt();
        this.activity.clearOverlays();
    }

    @Override
    public void onBgColorSelected(int color, int bgColor) {
        // hideTagEditor reads these fields later when it adds the text to the drag-snap view.
        this.activity.textColor = color;
        this.activity.textBg = bgColor;
        this.activity.diyEditText.setTextColor(color);
        this.activity.diyEditText.setBackgroundColor(bgColor);
    }

    @Override
    public void onKeyTabClicked() {
        this.activity.setLoading(this.barrageFlag);
    }
}
