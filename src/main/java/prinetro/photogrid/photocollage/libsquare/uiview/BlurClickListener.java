/*
 * Forwards a click on the blur adjust view's button to its BlurAdjustListener's onConfirm; a click
 * before a listener is set is ignored.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.view.View;

class BlurClickListener implements View.OnClickListener {
    final SquareUiBlurAdjustView owner;

    BlurClickListener(final SquareUiBlurAdjustView owner) {
      this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
      if (owner.listener != null) {
        owner.listener.onConfirm();
      }
    }
  }
