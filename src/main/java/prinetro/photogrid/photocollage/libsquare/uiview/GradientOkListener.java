/*
 * Handles the gradient dialog's positive button. It takes the drawable built by the gradient view
 * and passes it to the background listener's onGradientSelected when one is set.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.content.DialogInterface;

class GradientOkListener implements DialogInterface.OnClickListener {
        final SquareUiBgToolBarView owner;

        GradientOkListener(final SquareUiBgToolBarView owner) {
          this.owner = owner;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
        	if (owner.bgListener != null) {
                owner.bgListener.onGradientSelected(owner.gradientView.getGradientDrawable());
            }
        }
    }
