/*
 * Supplies a list of gradient resources to an AdapterView and draws each one as a square swatch
 * with rounded corners. getView inflates a row or reuses one, keeping its child views in a
 * ViewHolder stored as the row's tag. It sizes the swatch from the screen width, then sets a
 * rounded drawable built from the item's GradientDrawable as the image background. Each item is
 * cast to GradientBackground, so the list must hold only that type.
 */
package prinetro.photogrid.photocollage.libcollage.widget.gradient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.view.image.BMBorderImageView;
import prinetro.photogrid.photocollage.libcollage.resource.background.GradientBackground;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class GradientAdapter extends BaseAdapter
{
  private List<BMWBRes> items = new ArrayList(); // data list
  private List<GradientAdapter.ViewHolder> holders = new ArrayList();
  private Context context;
  int itemHeight;

  public GradientAdapter(Context context, List<BMWBRes> gradients)
  {
    this.context = context;
    this.items = gradients;
    // Row height is 50dp in pixels. It also caps the swatch size below.
    itemHeight = DisplayUtil.dip2px(context, 50.0F);
  }
  /**
   * Only a BitmapDrawable is touched: its bitmap is recycled unless it is null or already
   * recycled. Other drawable types pass through unchanged.
   */
  public void recycleDrawable(Drawable drawable) {
    if(drawable instanceof BitmapDrawable) {
      Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
      if (bitmap != null && !bitmap.isRecycled())
        bitmap.recycle();
    }
  }

  @Override
  public int getCount()
  {
    // A null list shows as an empty list rather than throwing.
    if (null == items)
    {
      return 0;
    }
    return items.size();
  }

  @Override
  public BMWBRes getItem(int position)
  {
    return items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @SuppressLint("NewApi")
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    GradientAdapter.ViewHolder viewHolder;
    if (convertView == null)
    {
      // First use of a row: inflate it, round the image, and cache its views in a holder so later
      // reuses can skip findViewById.
      convertView = LayoutInflater.from(context).inflate(R.layout.en, parent, false);
      viewHolder = new GradientAdapter.ViewHolder();
      viewHolder.image = (BMBorderImageView) convertView.findViewById(R.id.l5);
      viewHolder.image.setCircleState(true);
      viewHolder.image.setRadius(20);

      viewHolder.container = convertView.findViewById(R.id.e);
      convertView.setTag(viewHolder);
      holders.add(viewHolder);
    }
    else
    {
      viewHolder = (GradientAdapter.ViewHolder) convertView.getTag();
      // A reused row still shows the previous item, so its image is cleared and any cached bitmap
      // is released before the new item is bound.
      viewHolder.image.setImageBitmap(null);
      if (viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled())
        viewHolder.bitmap.recycle();
      viewHolder.bitmap = null;
    }
    Object item = items.get(position);
    viewHolder.container.getLayoutParams().height = itemHeight;
    GradientBackground gbg = (GradientBackground) item;
    if (viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled())
      viewHolder.bitmap.recycle();

    // Width is the screen width minus 30dp, split six ways. For example, a 360dp screen at 2px per
    // dp gives 660 / 6 = 110px.
    int mWidth = DisplayUtil.dip2px(context, DisplayUtil.getScreenWidthDp(context) - 30) / 6;
    // The swatch must fit inside the row with 8dp to spare. In the example, the row is 100px high,
    // so 110 is cut to 100 - 16 = 84px.
    if (mWidth > itemHeight - DisplayUtil.dip2px(context, 8.0F))
      mWidth = itemHeight - DisplayUtil.dip2px(context, 8.0F);

    RelativeLayout.LayoutParams imPara = (RelativeLayout.LayoutParams) viewHolder.image.getLayoutParams();
    //re calculate image size, make it a square
    if (null == imPara)
    {
      // Width and height are both set to mWidth, so the swatch is always square.
      imPara = new RelativeLayout.LayoutParams(mWidth, mWidth);
    }
    else {
      imPara.width = mWidth;
      imPara.height = mWidth;
    }
    viewHolder.image.setLayoutParams(imPara);
    viewHolder.image.setImageBitmap(null);

    // a rounded copy of the item's gradient becomes the thumbnail background
    GradientDrawable drawable = gbg.getGradientDrawable();
    // Bounds come from the image's current size, which can be 0 before the view's first layout.
    drawable.setBounds(0, 0, viewHolder.image.getWidth(), viewHolder.image.getHeight());
    // The background is a new drawable built from the gradient's constant state, with corners
    // rounded by 20px.
    GradientDrawable texture = (GradientDrawable) drawable.getConstantState().newDrawable();
    recycleDrawable(drawable);
    texture.setCornerRadius(20.0F);
    // setBackground exists from API 16. Because the check is strictly greater, API 16 and below
    // use the older setBackgroundDrawable.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
    {
      viewHolder.image.setBackground(texture);
    }
    else{
      viewHolder.image.setBackgroundDrawable(texture);
    }

    viewHolder.image.invalidate();

    return convertView;
  }

  /**
   * Holds one row's cached views. bitmap is released whenever the row is reused.
   */
  public final class ViewHolder
  {
    public BMBorderImageView image;
    public View container;
    public Bitmap bitmap;
  }
}
