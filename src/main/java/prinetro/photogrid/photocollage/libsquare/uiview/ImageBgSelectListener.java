/*
 * Links the image background panel to the background toolbar. Closing the panel removes it from
 * the toolbar's container and clears the reference. Picking an image sends a fresh copy of the
 * chosen resource to the background listener.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes.LocationType;

class ImageBgSelectListener implements SquareUiImageBgToolBarView.ImageBgSelectorListener {
        final SquareUiBgToolBarView owner;

        ImageBgSelectListener(final SquareUiBgToolBarView owner) {
          this.owner = owner;
        }

        @Override
        public void onImageBgClose() {
          // Clearing the reference lets the next showImageBg call build a new panel; while it
          // stays set, taps on image items are ignored.
          owner.container.removeView(owner.imageBgView);
          owner.imageBgView = null;
        }

        @Override
        public void onImageBgSelected(final BMWBRes image) {

          // The chosen resource must be a BMWBImageRes, because it is cast below. Only the name,
          // the scale type and ASSERT-located image and icon file names are copied; other location
          // types leave those fields unset on the copy.
          final BMWBImageRes img = new BMWBImageRes();

          img.setName(image.getName());

          BMWBImageRes test = (BMWBImageRes) image;

          // set Location
          if (test.getImageType() == LocationType.ASSERT) {
            img.setImageType(LocationType.ASSERT);
            img.setImageFileName(test.getImageFileName());
          }

          if (test.getIconType() == LocationType.ASSERT){
            img.setIconType(LocationType.ASSERT);
            img.setIconFileName(test.getIconFileName());
          }

          img.setScaleType(test.getScaleType());

          if (owner.bgListener != null) {
            owner.bgListener.onImageSelected(img);
          }
        }
      }
