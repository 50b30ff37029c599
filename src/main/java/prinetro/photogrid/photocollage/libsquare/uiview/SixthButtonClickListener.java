/*
 * Forwards a click on the editor toolbar's sixth button to onSixthButtonClick of the toolbar's
 * listener, and ignores the click while no listener is set.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.view.View;

class SixthButtonClickListener implements View.OnClickListener {
        final SquareUiEditorToolBarView owner;

        SixthButtonClickListener(final SquareUiEditorToolBarView owner) {
          this.owner = owner;
        }

        @Override
        public void onClick(final View v) {

          if (owner.listener != null) {
            owner.listener.onSixthButtonClick();
          }
        }
    }
