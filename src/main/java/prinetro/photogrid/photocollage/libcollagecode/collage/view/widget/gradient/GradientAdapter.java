/*
 * Binds gradient background resources to the rows of a list view, drawing each as a rounded,
 * circle-state image background. getView inflates a row only when there is none to reuse, keeps a
 * ViewHolder in its tag and records it in holders, then on every bind sizes the row and image and
 * sets a background built from the item's GradientDrawable. recycleAll is the teardown: it drops
 * the item list and walks every recorded holder to detach and recycle bitmaps, after which
 * getCount reports zero.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.gradient;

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
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.view.image.BMBorderImageView;
import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.GradientBackgroundRes;

import java.util.ArrayList;
import java.util.List;

public class GradientAdapter extends BaseAdapter {
    private Context context = null;
    private List<BMWBRes> items = new ArrayList<BMWBRes>();
    /**
     * Every holder ever created, kept so recycleAll can reach rows the list view still holds as
     * well as ones scrolled away.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();
    /**
     * Row height in pixels (50dp), set once in the constructor; getView also uses it as the
     * ceiling for the image size.
     */
    int itemSize;

    public final class ViewHolder {
        public BMBorderImageView imageView;
        public Bitmap bitmap;
        public View container;
    }

    public GradientAdapter(Context context, List<BMWBRes> items) {
        this.context = context;
        this.items = items;
        itemSize = DisplayUtil.dip2px(context, 50.0F);
    }

    /**
     * Per holder, the drawable's callback is cleared before its bitmap is recycled, and the image
     * is then set to null so the view no longer points at recycled pixels.
     */
    public void recycleAll() {
        // Clearing also empties the list the caller passed in, since the adapter holds that same
        // object; once items is null, getCount returns 0.
        if (this.items != null) {
            this.items.clear();
            this.items = null;
        }

        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);

            BitmapDrawable drawBg = (BitmapDrawable) ((BMBorderImageView) holder.imageView).getDrawable();
            if (drawBg != null) {
                ((BMBorderImageView) holder.imageView).setBackgroundResource(0);
                drawBg.setCallback(null);
                Bitmap bitmap = drawBg.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            (holder.imageView).setImageBitmap(null);
            if (holder.bitmap != null &&
                    !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
        holders.clear();
    }

    public void recycleDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    @Override
    public int getCount() {
        if (this.items == null) {
            return 0;
        } else {
            return this.items.size();
        }
    }

    @Override
    public BMWBRes getItem(int position) {
        // Throws for an out-of-range position, and also after recycleAll has set items to null.
        return this.items.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    @SuppressLint("NewApi")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so one is inflated and its holder
        // stored as the tag; otherwise the holder from that earlier pass is read back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.dw, parent, false);
            holder = new ViewHolder();
            holder.imageView = (BMBorderImageView) convertView
                    .findViewById(R.id.l5);
            (holder.imageView).setCircleState(true);
            (holder.imageView).setRadius(20);
            holder.container = convertView.findViewById(R.id.e);
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            (holder.imageView).setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
        BMWBRes item = this.items.get(position);

        holder.container.getLayoutParams().height = itemSize;
        //Image
        GradientBackgroundRes gradient = ((GradientBackgroundRes) item);

        if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
            holder.bitmap.recycle();
        }

        // a sixth of the screen width less a 30dp margin, no larger than the item minus 8dp
        int sizeRes=DisplayUtil.dip2px(context,DisplayUtil.getScreenWidthDp(context)-30)/6;
        // Worked case: if the width term gives 110 px and itemSize less the 8dp gap is 84 px, the
        // image ends up 84 px square; a width term below that bound is kept as is.
        if(sizeRes>itemSize-DisplayUtil.dip2px(context,8.0F))
            sizeRes=itemSize-DisplayUtil.dip2px(context,8.0F);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imageView
                .getLayoutParams();

        // An image view with no layout params gets new ones; existing params are resized in place
        // so their other settings stay.
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(sizeRes, sizeRes);
        } else {
            layoutParams.width = sizeRes;
            layoutParams.height = sizeRes;
        }
        holder.imageView.setLayoutParams(layoutParams);
        holder.imageView.setImageBitmap(null);
        GradientDrawable gradientDrawable = gradient.getGradientDrawable();
        gradientDrawable.setBounds(0, 0,  holder.imageView.getWidth(),  holder.imageView.getHeight());
        // The view shows a drawable created from the gradient's constant state, and the 20 px
        // corner radius is set on that drawable, not on the one returned by the resource.
        GradientDrawable copiedDrawable = (GradientDrawable) gradientDrawable.getConstantState().newDrawable();
        recycleDrawable(gradientDrawable);
        copiedDrawable.setCornerRadius(20);
        // setBackground exists from API 16; because the check is strictly greater, API 16 and
        // below take the deprecated setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
            holder.imageView.setBackground(copiedDrawable);
        } else {
            holder.imageView.setBackgroundDrawable(copiedDrawable);
        }
        holder.imageView.invalidate();
        return convertView;
    }

}
