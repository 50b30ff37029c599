/*
 * Handles the gradient dialog's negative button by doing nothing, so only the dialog's own
 * dismissal happens and no gradient is sent.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.content.DialogInterface;

class GradientCancelListener implements DialogInterface.OnClickListener {
        final SquareUiBgToolBarView owner;

        GradientCancelListener(final SquareUiBgToolBarView owner) {
          this.owner = owner;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {

        }
    }
