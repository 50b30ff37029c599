/*
 * Declares an empty package-private class with no fields or methods.
 */
package prinetro.photogrid.photocollage.view.widget.crop;

class CropPlaceholder {
}
