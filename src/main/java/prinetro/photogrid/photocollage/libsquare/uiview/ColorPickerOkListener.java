/*
 * Handles the colour picker's positive button by asking the picker view to apply its current
 * colour. Any resulting change arrives through ColorChangeListener.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.content.DialogInterface;

class ColorPickerOkListener implements DialogInterface.OnClickListener {
        final SquareUiBgToolBarView owner;

        ColorPickerOkListener(final SquareUiBgToolBarView owner) {
          this.owner = owner;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            owner.colorPickerView.applyColor();
        }
      }
