/*
 * Handles the colour picker's negative button by doing nothing, so only the dialog's own dismissal
 * happens and the background listener is not called.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.content.DialogInterface;

class ColorPickerCancelListener implements DialogInterface.OnClickListener {
        final SquareUiBgToolBarView owner;

        ColorPickerCancelListener(final SquareUiBgToolBarView owner) {
          this.owner = owner;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {

        }
      }
