/*
 * Bridges the blur panel to the owning bar: a finished drag marks blur used and forwards the
 * progress, and the clear button marks blur unused and reports onBlurDeselected. Each flag is set
 * before the listener check, so it changes even with no listener set.
 */
package prinetro.photogrid.photocollage.square.background;

class SquareBlurListener implements PCPSquareBlurView.BlurViewListener{
    final PCPSquareBgGroupBarNewView owner;

    SquareBlurListener(PCPSquareBgGroupBarNewView owner){
        this.owner = owner;
    }

    @Override
    public void onBlurProgress(int progress) {
        owner.blurUsed = true;
        if (owner.listener != null) {
            owner.listener.onBlurChanged(progress);
        }
    }

    @Override
    public void onBlurCleared() {
        owner.blurUsed = false;
        if (owner.listener != null) {
            owner.listener.onBlurDeselected();
        }
    }
}
