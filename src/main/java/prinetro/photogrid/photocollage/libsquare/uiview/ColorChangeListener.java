/*
 * Receives colour changes from the picker dialog and stores each colour in the background toolbar,
 * so the picker reopens at that colour. It then passes the colour on to the background listener
 * when one is set.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import prinetro.photogrid.photocollage.base.util.color.picker.OnColorChangedListener;

class ColorChangeListener implements OnColorChangedListener {
        final SquareUiBgToolBarView owner;

        ColorChangeListener(final SquareUiBgToolBarView owner) {
          this.owner = owner;
        }

        @Override
        public void onColorChanged(final int color) {
          owner.setBackgroundColor(color);
          if (owner.bgListener != null) {
            owner.bgListener.onColorChanged(color);
          }
        }
      }
