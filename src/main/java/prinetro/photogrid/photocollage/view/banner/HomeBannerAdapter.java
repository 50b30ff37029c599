/*
 * Binds a list of HomeBannerItem entries into fixed-size image cards for a RecyclerView banner,
 * and forwards card taps to a BannerItemClickCallback. The constructor sizes every card from the
 * screen width, and each view holder applies that size to its inflated layout. onBindViewHolder
 * loads the item's drawable with Glide and attaches an ItemClickListener that carries the item's
 * list index.
 */
package prinetro.photogrid.photocollage.view.banner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.util.ScreenSize;

import java.util.List;

public class HomeBannerAdapter extends RecyclerView.Adapter<HomeBannerAdapter.ImageViewHolder> {

    private Context context;
    private List<HomeBannerItem> items;
    private int itemWidth=0;

    BannerLayout.BannerItemClickCallback listener;

    public HomeBannerAdapter(Context context, List<HomeBannerItem> items) {
        this.context = context;
        this.items = items;
        // Cards take 80% of the screen width; on a 1080-pixel-wide screen itemWidth is 864.
        itemWidth= (int) (ScreenSize.getScreenWidth(context)*0.8f);
    }

    public void setListener(BannerLayout.BannerItemClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        final int pos;
        // Returns before any lookup when the list is null or empty, where position % size would
        // divide by zero.
        if (items == null || items.isEmpty()) {return;}

        // The modulo maps an adapter position onto the list: with 3 items, position 4 gives index
        // 1.
        pos = position % items.size();
        final HomeBannerItem item = items.get(pos);

        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ty);

        ImageView imageView = holder.image;
        imageView.setOnClickListener(new ItemClickListener(this,pos));
        final HomeBannerItem.LocationType locationType = item.getLocationType();
        // Only RES items get an image here. The stored position is a drawable resource id passed
        // to Glide as an Integer, and the placeholder shows until it loads.
        if (locationType == HomeBannerItem.LocationType.RES) {
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(item.getPosition())).apply(options).into(imageView);
        }
    }

    @Override
    public int getItemCount() {
        return (items != null ? items.size() : 0);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.aq, parent, false));
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.to);
            // Height is 0.5645 of the width: 864 wide gives (int) 487.728 = 487. Both the root and
            // the image view are sized, which needs the layout params that inflating with a parent
            // supplies.
            itemView.getLayoutParams().width=itemWidth;
            itemView.getLayoutParams().height= (int) (itemWidth*0.5645f);

            image.getLayoutParams().width=itemWidth;
            image.getLayoutParams().height= (int) (itemWidth*0.5645f);

        }

    }
}
