/*
 * Forwards a click on the editor toolbar's third button to onThirdButtonClick of the toolbar's
 * listener, and ignores the click while no listener is set.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.view.View;

class ThirdButtonClickListener implements View.OnClickListener {
        final SquareUiEditorToolBarView owner;

        ThirdButtonClickListener(final SquareUiEditorToolBarView owner) {
          this.owner = owner;
        }

        @Override
        public void onClick(final View v) {
          if (owner.listener != null) {
            owner.listener.onThirdButtonClick();
          }
        }
    }
