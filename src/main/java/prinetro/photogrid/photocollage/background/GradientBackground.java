/*
 * Background item that shows either a two-colour gradient or, for an ImageView with a URL set, an
 * image loaded by Glide. Thumbnails use secondaryUrl and full images use primaryUrl. When the
 * matching URL is empty, or the view is not an ImageView, createDrawable builds a GradientDrawable
 * from colors, orientation and gradientType. The setters must run before a load call, since each
 * call reads the fields at that moment.
 */
package prinetro.photogrid.photocollage.background;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import prinetro.photogrid.photocollage.markers.GradientMarker;

public class GradientBackground extends BackgroundItem implements GradientMarker {

    private String primaryUrl;
    private String secondaryUrl;
    /**
     * Passed unchanged to GradientDrawable.setGradientType in createDrawable.
     */
    int gradientType = 0;
    /**
     * An index read by the switch in createDrawable; 1 to 7 pick a direction and every other value
     * means TR_BL.
     */
    int orientation = 0;
    int cornerRadius = 0;
    /**
     * Start and end colours, drawn in array order along the chosen orientation.
     */
    int[] colors = new int[2];

    @Override
    public void loadThumbnail(final View view, int i, int i2, Bitmap bitmap) {
        if (view != null) {
            // An ImageView with a thumbnail URL shows that image instead of the gradient; any
            // other view always gets the gradient.
            if ((view instanceof ImageView) && !TextUtils.isEmpty(this.secondaryUrl)) {
                Glide.with(view.getContext()).load(this.secondaryUrl).into((ImageView) view);
            } else {
                GradientDrawable drawable = createDrawable();
                // On an ImageView the gradient becomes the image content; on other views it
                // becomes the background.
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                } else
                {
                    view.setBackground(drawable);
                }
            }
        }
    }

    public void setUrls(String primaryUrl, String secondaryUrl) {
        this.primaryUrl = primaryUrl;
        this.secondaryUrl = secondaryUrl;
    }

    public void setColors(int[] colors) {
        // The caller's array is stored as is, so changes the caller makes to it later show up in
        // the next createDrawable call.
        this.colors = colors;
    }

    public void setGradientType(int gradientType) {
        this.gradientType = gradientType;
    }

    @Override
    public void loadFullImage(final View view, int i, int i2, Bitmap bitmap) {
        if (view != null) {
            if ((view instanceof ImageView) && !TextUtils.isEmpty(this.primaryUrl)) {
                Glide.with(view.getContext()).load(this.primaryUrl).into((ImageView) view);
            } else {
                GradientDrawable drawable = createDrawable();
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                } else {
                    view.setBackground(drawable);
                }
            }
        }
    }

    public void setOrientation(int i) {
        this.orientation = i;
    }

    public GradientDrawable createDrawable() {
        // Index 0, and any value outside 1 to 7, leaves TR_BL. For example, orientation 3 gives
        // LEFT_RIGHT, the same index GradientBackgroundFactory assigns to that type.
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TR_BL;
        switch (this.orientation) {
            case 1:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 2:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            case 3:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 4:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 5:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 6:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 7:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
        }
        // A new drawable is built on every call, so each view gets its own instance and its own
        // bounds.
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, this.colors);
        gradientDrawable.setGradientType(this.gradientType);
        return gradientDrawable;
    }

    public void setCornerRadius(int i) {
        this.cornerRadius = i;
    }
}
