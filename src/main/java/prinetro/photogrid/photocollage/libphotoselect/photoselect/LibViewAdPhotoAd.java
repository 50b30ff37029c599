/*
 * A square image view that shows one promotion: show loads the chosen picture with Glide, pause
 * cancels it, and handleClick opens the store page for adId. The view type chosen at construction
 * fixes which picture is used and whether the banner height applies.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The promoted app in a picker: its image (its icon in a small cell); a tap opens its store page.
 */
public class LibViewAdPhotoAd extends FrameLayout {
    private final LibPhotoGalleryAdapter.ViewType viewType;
    private final ImageView imageView;
    private AdPromoteItem content;

    public LibViewAdPhotoAd(Context context, LibPhotoGalleryAdapter.ViewType viewType) {
        super(context);
        this.viewType = viewType;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A banner is one grid row high: 1080 px across 4 columns gives 270 px.
     */
    public void setPhotoColumn(int columnCount, int spanCount) {
        if (viewType == LibPhotoGalleryAdapter.ViewType.BANNER_AD_VIEW_TYPE) {
            // Integer division truncates, so 1080 across 7 columns gives 154 px, and columnCount
            // must not be 0.
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels / columnCount));
        }
    }

    public void setPhotoAdContent(AdPromoteItem content) {
        this.content = content;
    }

    public void show() {
        // Nothing loads until setPhotoAdContent has supplied content.
        if (content == null) {
            return;
        }
        String url = viewType == LibPhotoGalleryAdapter.ViewType.SMALL_AD_VIEW_TYPE ? content.getIconUrl() : content.getImageUrl();
        if (url != null) {
            // Every backslash is dropped, so a stored \/ becomes /.
            Glide.with(getContext()).load(url.replace("\\", "")).into(imageView);
        }
    }

    public void pause() {
        // Cancels any pending load into the image view and frees what it shows.
        Glide.with(getContext()).clear(imageView);
    }

    public void handleClick() {
        if (content == null || content.getAdId() == null) {
            return;
        }
        try {
            // NEW_TASK lets the store page start when the context is not an activity; if no app
            // handles market links, the tap is ignored.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + content.getAdId()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
