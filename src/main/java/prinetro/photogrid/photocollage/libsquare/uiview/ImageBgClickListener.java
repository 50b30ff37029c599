/*
 * Forwards any click within the image background panel to its selector listener's onImageBgClose.
 * The clicked view is not checked.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.view.View;

class ImageBgClickListener implements View.OnClickListener {
        final SquareUiImageBgToolBarView owner;

        ImageBgClickListener(final SquareUiImageBgToolBarView owner) {
          this.owner = owner;
        }

        @Override
        public void onClick(final View v) {

          owner.selectorListener.onImageBgClose();
        }
      }
