/*
 * Feeds a RecyclerView photo grid whose layout depends on viewMode. In big-ad mode (viewMode equal
 * to bigAdColumns), the first four photos come first, then one full-width cell holding the shared
 * ad view plus photos 4 to 7, then the rest. In small-ad mode a square ad cell comes first and
 * each photo moves down one place. Any other mode lists the photos in order. getItemCount,
 * getItemViewType and bindPhotoHolder must agree on this position-to-photo mapping. Photo cells
 * are built in code and kept in selectedViews so that recycleViews and pauseAds can clear their
 * bitmaps; they report taps through GalleryClickListener.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.baselib.core.image.PhotoCacheManager;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LibPhotoGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    List<BMImageMediaItem> items;
    private int thumbSize = 160;
    private int photoSize = 4;
    /**
     * Compared against bigAdColumns and smallAdColumns to pick the layout; the default 1 equals
     * photoColumns, the plain photo layout. setViewMode does not notify, so a change shows only
     * after setItems or another notify.
     */
    private int viewMode = 1;
    public int bigAdColumns = 3;
    public int smallAdColumns = 2;
    public int photoColumns = 1;
    /**
     * One ad view instance shared by the big and small ad cells; a holder gets it only while that
     * holder's frame is empty.
     */
    LibViewAdPhotoAd adView;
    private Context context;

    public LibPhotoGalleryAdapter(Context context, int thumbSize, int photoSize) {
        this.context = context;
        this.photoSize = photoSize;
        this.thumbSize = thumbSize;
    }

    /**
     * Used as a set: each photo cell made by onCreateViewHolder is stored with itself as value,
     * and this class only ever adds to it.
     */
    HashMap<LibPhotoItemView2, LibPhotoItemView2> selectedViews = new HashMap<LibPhotoItemView2, LibPhotoItemView2>();

    /**
     * Drops the bitmap of every tracked cell. pauseLoading acts on the shared PhotoCacheManager,
     * so calling it on the first cell alone pauses loading for all of them.
     */
    public void recycleViews() {
        boolean done = false;
        for (LibPhotoItemView2 view : selectedViews.keySet()) {
            view.clearImage();
            if (!done) {
                done = true;
                view.pauseLoading();
            }
        }
    }

    GalleryClickListener clickListener;

    public void setViewMode(int _mode) {
        this.viewMode = _mode;
    }

    public static enum ViewType {
        BANNER_AD_VIEW_TYPE,
        SMALL_AD_VIEW_TYPE,
        BIG_AD_VIEW_TYPE;
    }

    /**
     * A live bitmap returned straight from the cache is shown at once. A null or recycled result
     * leaves the view as it is, and the view is also handed to ThumbnailLoadCallback.
     */
    void loadThumbnail(BMImageMediaItem item, ImageView thumbnail) {
        if (null != item) {
            Bitmap bmp = PhotoCacheManager.getInstance().loadBitmap(context, item, thumbSize, 30, new ThumbnailLoadCallback(this, thumbnail));
            if (null != bmp && !bmp.isRecycled()) {
                thumbnail.setImageBitmap(bmp);
            }
        }
    }

    void bindBigAdHolder(BigAdViewHolder holder, int postion) {
        // Collects the photos the ad cell shows, items 4 to 7 at most: with 6 items it gets items
        // 4 and 5, and with 4 or fewer it stays empty.
        List<BMImageMediaItem> photos4Ad = new ArrayList<>();
        if (items.size() < 8) {
            if (items.size() > 4) {
                for (int i = 4; i < items.size(); i ++) {
                    photos4Ad.add(items.get(i));
                }
            }
        } else {
            for (int i = 4; i < 8; i ++) {
                photos4Ad.add(items.get(i));
            }
        }
        // Adding only to an empty frame means rebinding the same holder never adds the shared ad
        // view twice.
        if (holder.adFrame.getChildCount() == 0 && adView != null) {
            holder.adFrame.addView(adView);
            adView.show();
            holder.adFrame.setOnClickListener(new BigAdClickListener(this));
        }

        // Slot i shows photos4Ad[i]; slots with no photo are left untouched and keep whatever they
        // showed before.
        for (int i = 0; i < 4; i ++) {
            if (i < photos4Ad.size()) {
                if (i == 0) {
                    BMImageMediaItem item = photos4Ad.get(i);
                    loadThumbnail(item, holder.photo1);
                    holder.photo1.setOnClickListener(new Photo1ClickListener(this, item));
                }
                if (i == 1) {
                    BMImageMediaItem item = photos4Ad.get(i);
                    loadThumbnail(item, holder.photo2);
                    holder.photo2.setOnClickListener(new Photo2ClickListener(this, item));
                }
                if (i == 2) {
                    BMImageMediaItem item = photos4Ad.get(i);
                    loadThumbnail(item, holder.photo3);
                    holder.photo3.setOnClickListener(new Photo3ClickListener(this, item));
                }
                if (i == 3) {
                    BMImageMediaItem item = photos4Ad.get(i);
                    loadThumbnail(item, holder.photo4);
                    holder.photo4.setOnClickListener(new Photo4ClickListener(this, item));
                }
            }
        }
    }

    public void bindSmallAdHolder(SmallAdViewHolder holder) {
        if (holder.adContainer.getChildCount() == 0 && adView != null) {
            holder.adContainer.addView(adView);
            adView.show();
            holder.adContainer.setOnClickListener(new SmallAdClickListener(this));
        }
    }

    void bindPhotoHolder(PhotoItemViewHolder holder, int pos) {
        // Big mode: positions 0 to 3 show items 0 to 3, position 4 is the ad cell, and any
        // position p above 4 shows item p+3, because items 4 to 7 sit inside the ad cell. With 10
        // items, positions 5 and 6 show items 8 and 9.
        if (viewMode == bigAdColumns) {
            if (pos < 4) {
                if (pos < items.size()) {
                    holder.itemView.setDataItem(items.get(pos), thumbSize, 30);
                }
            }
            if (pos > 4 && pos < items.size() - 3) {
                holder.itemView.setDataItem(items.get(pos + 3), thumbSize, 30);
            }

        } else if (viewMode == smallAdColumns) {
            // Small mode: position 0 is the ad cell, so position p shows item p-1; for example,
            // position 3 shows item 2.
            if (pos > 0 && pos <= items.size()) {
                holder.itemView.setDataItem(items.get(pos - 1), thumbSize, 30);
            }
        } else {
            if (pos < items.size()) {
                holder.itemView.setDataItem(items.get(pos), thumbSize, 30);
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class that onCreateViewHolder built for this position's view
        // type.
        if (holder instanceof BigAdViewHolder) {
            bindBigAdHolder((BigAdViewHolder)holder, position);
        } else if  (holder instanceof SmallAdViewHolder) {
            bindSmallAdHolder((SmallAdViewHolder)holder);
        } else {
            bindPhotoHolder((PhotoItemViewHolder)holder, position);
        }
    }

    public static class BigAdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adLayout;
        FrameLayout adFrame;
        ImageView photo1;
        ImageView photo2;
        ImageView photo3;
        ImageView photo4;

        public BigAdViewHolder(Context context, View itemView, int thumbSize) {
            super(itemView);
            adLayout = (LinearLayout) itemView.findViewById(R.id.bs);
            // The row spans the screen width and stands two thumbnails high.
            adLayout.getLayoutParams().width = DisplayUtil.getScreenWidth(context);
            adLayout.getLayoutParams().height = thumbSize * 2;
            adFrame = (FrameLayout) itemView.findViewById(R.id.hg);
            photo1 = (ImageView) itemView.findViewById(R.id.ac);
            photo2 = (ImageView) itemView.findViewById(R.id.ad);
            photo3 = (ImageView) itemView.findViewById(R.id.ae);
            photo4 = (ImageView) itemView.findViewById(R.id.af);
        }
    }

    public static class SmallAdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout adContainer;
        public SmallAdViewHolder(View itemView, int thumbSize) {
            super(itemView);
            adContainer = (FrameLayout) itemView.findViewById(R.id.hh);
            // Sizes the ad container to one square thumbnail cell.
            adContainer.getLayoutParams().width = thumbSize;
            adContainer.getLayoutParams().height = thumbSize;
        }
    }

    public static class PhotoItemViewHolder extends RecyclerView.ViewHolder {

        LibPhotoItemView2 itemView;

        public PhotoItemViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder builds every photo cell as a
            // LibPhotoItemView2.
            this.itemView = (LibPhotoItemView2) itemView;
        }

    }

    public void setClickListener(GalleryClickListener listener) {
        clickListener = listener;
    }

    public static interface GalleryClickListener {
        public void onPhotoClick(BMImageMediaItem item);
        public void onViewClick(View view);
    }

    public void setAdView(LibViewAdPhotoAd adView) {
        this.adView = adView;
    }

    /**
     * Keeps the given list itself and redraws every cell, so later changes to that list show only
     * after another notify.
     */
    public void setItems(List<BMImageMediaItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Clears every tracked cell's bitmap, resumes the shared PhotoCacheManager once through the
     * first cell, then pauses the ad view if one is set.
     */
    public void pauseAds() {
        boolean done = false;
        for (LibPhotoItemView2 view : selectedViews.keySet()) {
            view.clearImage();
            if (!done) {
                done = true;
                view.resumeLoading();
            }
        }
        if (null != this.adView) {
            this.adView.pause();
        }
    }

    public LibViewAdPhotoAd getAdView() {
        return this.adView;
    }

    @Override
    public int getItemCount() {
        // Big mode with 8 or more items: four of them sit inside the ad cell, which counts as one
        // cell, so the count is size minus 3 (10 items give 7). With 5 to 7 items it is the four
        // leading photos plus the ad cell, so 5. With 4 or fewer there is no ad cell and the count
        // equals size. Small mode adds one for the leading ad cell; a null list gives 0.
        if (items != null) {
            if (viewMode == bigAdColumns) {
                if (items.size() >= 8) {
                    return items.size() - 3;
                } else {
                    if (items.size() > 4) {
                        return 5;
                    } else {
                        return items.size();
                    }
                }
            } else if (viewMode == smallAdColumns) {
                return items.size() + 1;
            } else {
                return items.size();
            }

        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The ad cell sits at position 4 in big mode (which has one only past 4 photos) and at 0 in
        // small mode; every other position is a photo cell, which onCreateViewHolder makes for the
        // banner type.
        if (viewMode == bigAdColumns && position == 4) {
            return ViewType.BIG_AD_VIEW_TYPE.ordinal();
        }
        if (viewMode == smallAdColumns && position == 0) {
            return ViewType.SMALL_AD_VIEW_TYPE.ordinal();
        }
        return ViewType.BANNER_AD_VIEW_TYPE.ordinal();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The big ad cell must span every column of the staggered grid. The cast of the inflated
        // view's layout params holds only when the RecyclerView uses a StaggeredGridLayoutManager.
        if (viewType == ViewType.BIG_AD_VIEW_TYPE.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.g0, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setFullSpan(true);
                if (view != null) {
                    view.setLayoutParams(layoutParams);
                }
            }
            return new BigAdViewHolder(context, view, thumbSize);
        } else if (viewType == ViewType.SMALL_AD_VIEW_TYPE.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.fy, parent, false);
            return new SmallAdViewHolder(view, thumbSize);
        }

        // Photo cells are built in code rather than inflated; the adapter listens for their taps
        // and records each in selectedViews.
        LibPhotoItemView2 itemView = new LibPhotoItemView2(context);
        itemView.setOnClickListener(this);

        if (selectedViews.get(itemView) == null) {
            selectedViews.put(itemView, itemView);
        }

        return new PhotoItemViewHolder(itemView);
    }

    @Override
    public void onClick(View v) {
        // clickListener must be set through setClickListener before any photo cell is tapped.
        if (null != v) {
            clickListener.onViewClick(v);
        }
    }
}
