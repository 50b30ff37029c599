/*
 * Shows a finished preview bitmap in its ViewHolder's image view and makes that view visible, in
 * case it was hidden.
 */
package prinetro.photogrid.photocollage.square.curve;

import android.graphics.Bitmap;
import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.resource.FilterResultListener;

class ImageLoadListener
  implements FilterResultListener
{
  final ResourceAdapter.ViewHolder holder;
  
  ImageLoadListener(ResourceAdapter.ViewHolder viewHolder)
  {
    holder = viewHolder;
  }
  
  @Override
  public void onResult(Bitmap bitmap)
  {
    holder.imageView.setImageBitmap(bitmap);
    holder.imageView.setVisibility(View.VISIBLE);
  }
}
