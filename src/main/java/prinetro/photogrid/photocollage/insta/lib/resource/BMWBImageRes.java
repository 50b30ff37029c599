/*
 * Extends a resource entry with a second picture and a setting for how it fills its target. The
 * picture is decoded through the base class's loadBitmap from imageType and imageFileName. The
 * callback methods hand over the result synchronously on the caller's thread.
 */
package prinetro.photogrid.photocollage.insta.lib.resource;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A resource that has an image besides its icon, for example a background, frame or sticker.
 */
public class BMWBImageRes extends BMWBRes {

    /** How the image fills its target: tiled or scaled. */
    public enum FitType {
        TITLE, SCALE
    }

    /** Receives the image of a resource. */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);

        void onLoadFailed();
    }

    /**
     * Also set and read as the image path; both pairs of accessors use this one field.
     */
    protected String imageFileName;
    protected LocationType imageType;
    /**
     * setFitType and setScaleType both write this field; it stays SCALE unless changed.
     */
    protected FitType fitType = FitType.SCALE;

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImagePath(String imagePath) {
        this.imageFileName = imagePath;
    }

    public String getImagePath() {
        return imageFileName;
    }

    public void setImageType(LocationType imageType) {
        this.imageType = imageType;
    }

    public LocationType getImageType() {
        return imageType;
    }

    public void setFitType(FitType fitType) {
        this.fitType = fitType;
    }

    public void setScaleType(FitType fitType) {
        this.fitType = fitType;
    }

    public FitType getScaleType() {
        return fitType;
    }

    public Bitmap getLocalImageBitmap() {
        // Null when the type, name or context is missing, or when the type is one loadBitmap does
        // not decode.
        return loadBitmap(imageType, imageFileName);
    }

    /** The picture a list shows for this entry while it is selected. */
    public Bitmap getSelectedBitmap() {
        return getLocalImageBitmap();
    }

    /**
     * Runs on the caller's thread despite the name, and context is not used.
     */
    public void getAsyncIconBitmap(Context context, BitmapCallback callback) {
        Bitmap bitmap = getIconBitmap();
        if (bitmap == null) {
            callback.onLoadFailed();
        } else {
            callback.onBitmapLoaded(bitmap);
        }
    }

    public void loadImageBitmap(Context context, BitmapCallback callback) {
        // A context that is already set is kept. The given one only fills an empty slot, because
        // loadBitmap needs a context.
        if (context != null && this.context == null) {
            this.context = context;
        }
        Bitmap bitmap = getLocalImageBitmap();
        if (callback == null) {
            return;
        }
        // Each call with a callback ends in exactly one of its two methods.
        if (bitmap == null) {
            callback.onLoadFailed();
        } else {
            callback.onBitmapLoaded(bitmap);
        }
    }
}
