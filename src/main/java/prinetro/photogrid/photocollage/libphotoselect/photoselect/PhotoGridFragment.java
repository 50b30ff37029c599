/*
 * The grid screen for one album: setters store the context, listener, ad view and photos, and
 * onCreateView builds a new adapter and RecyclerView from them. Values set before the view exists
 * are handed over at that point, and later ones go straight to the adapter. Taps come back from
 * the adapter and are forwarded, with the photo, to the OnItemClickListener until release clears
 * it.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;

import java.util.List;

/**
 * One album's photos in a grid of columnCount columns, with the ad cell that adMode asks for
 * (1 none, 2 small, 3 big). A tapped photo goes to the OnItemClickListener.
 */
public class PhotoGridFragment extends Fragment implements LibPhotoGalleryAdapter.GalleryClickListener {

    public interface OnItemClickListener {
        /**
         * view is the tapped cell, or the whole grid when the adapter reports only the photo.
         */
        void onPhotoClick(BMImageMediaItem item, View view);
    }

    /**
     * These defaults apply unless newInstance sets them. newInstance writes these fields directly
     * rather than into arguments, so a fragment the system recreates starts from these values.
     */
    private int columnCount = 3;
    private int adMode = 1;
    private int spanCount = 2;
    private boolean defaultFolder;
    private Context context;
    private OnItemClickListener listener;
    private LibViewAdPhotoAd adView;
    private List<BMImageMediaItem> items;
    private LibPhotoGalleryAdapter adapter;
    private RecyclerView gridView;

    public static PhotoGridFragment newInstance(int columnCount, int adMode, int spanCount) {
        PhotoGridFragment fragment = new PhotoGridFragment();
        fragment.columnCount = columnCount;
        fragment.adMode = adMode;
        fragment.spanCount = spanCount;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the host activity when no context was set or release cleared it.
        Context ctx = context != null ? context : getActivity();
        // Each column gets an equal share of the screen width: 1080 px over 3 columns gives 360 px
        // thumbnails.
        int thumbSize = ctx.getResources().getDisplayMetrics().widthPixels / columnCount;
        adapter = new LibPhotoGalleryAdapter(ctx, thumbSize, columnCount);
        adapter.setViewMode(adMode);
        adapter.setAdView(adView);
        adapter.setClickListener(this);
        adapter.setItems(items);
        gridView = new RecyclerView(ctx);
        gridView.setLayoutManager(new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL));
        gridView.setAdapter(adapter);
        return gridView;
    }

    /** Whether this grid shows the folder the picker opened with, not one the user chose. */
    public void setDefaultFolder(boolean defaultFolder) {
        this.defaultFolder = defaultFolder;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void bindContext(Context context) {
        setContext(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setAdView(LibViewAdPhotoAd adView) {
        this.adView = adView;
        if (adapter != null) {
            adapter.setAdView(adView);
        }
    }

    /**
     * Shows items; fromTop also scrolls back to the first photo.
     */
    public void setItems(List<BMImageMediaItem> items, boolean fromTop) {
        this.items = items;
        // Before onCreateView only the field is set; the adapter built there picks it up.
        if (adapter != null) {
            adapter.setItems(items);
        }
        if (fromTop) {
            reset();
        }
    }

    public void clear() {
        setItems(null, false);
    }

    public void reset() {
        if (gridView != null) {
            gridView.scrollToPosition(0);
        }
    }

    public void release() {
        if (adapter != null) {
            adapter.pauseAds();
        }
        // After release, taps are dropped, since both click handlers check the listener.
        listener = null;
        context = null;
    }

    @Override
    public void onPhotoClick(BMImageMediaItem item) {
        if (listener != null && item != null) {
            // The whole grid stands in for the tapped view here.
            listener.onPhotoClick(item, gridView);
        }
    }

    @Override
    public void onViewClick(View view) {
        // Only LibPhotoItemView2 cells may report here; any other view fails the cast.
        BMImageMediaItem item = ((LibPhotoItemView2) view).getDataItem();
        if (listener != null && item != null) {
            listener.onPhotoClick(item, view);
        }
    }
}
