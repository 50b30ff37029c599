/*
 * Forwards a click on the editor toolbar's fifth button to onFifthButtonClick of the toolbar's
 * listener, and ignores the click while no listener is set.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.view.View;

class FifthButtonClickListener implements View.OnClickListener {
        final SquareUiEditorToolBarView owner;

        FifthButtonClickListener(final SquareUiEditorToolBarView owner) {
          this.owner = owner;
        }

        @Override
        public void onClick(final View v) {
          if (owner.listener != null) {
            owner.listener.onFifthButtonClick();
          }
        }
      }
