/*
 * An empty marker interface, implemented by ZoomBitmapDrawable.
 */
package prinetro.photogrid.photocollage.view.imagezoom.drawable;

public interface ZoomDrawableTag {
}
