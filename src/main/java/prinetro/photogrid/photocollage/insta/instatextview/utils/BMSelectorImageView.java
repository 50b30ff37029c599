package prinetro.photogrid.photocollage.insta.instatextview.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image button drawn from two asset images: the normal one, and the pressed one shown while it is
 * selected or, when the touch flag is on, while it is pressed.
 */
public class BMSelectorImageView extends ImageView {
    private String imgPath;
    private String imgPressedPath;
    private Bitmap image;
    private Bitmap pressedImage;
    private boolean touchFlag = true;

    public BMSelectorImageView(Context context) {
        super(context);
    }

    public BMSelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgPressedPath(String imgPressedPath) {
        this.imgPressedPath = imgPressedPath;
    }

    public void setTouchFlag(boolean touchFlag) {
        this.touchFlag = touchFlag;
    }

    /** Decodes both images again, releasing the ones held before. */
    public void loadImage() {
        releaseImage();
        image = loadAsset(imgPath);
        pressedImage = loadAsset(imgPressedPath);
        showImage(isSelected());
    }

    public void releaseImage() {
        setImageBitmap(null);
        if (image != null && !image.isRecycled()) {
            image.recycle();
        }
        if (pressedImage != null && !pressedImage.isRecycled()) {
            pressedImage.recycle();
        }
        image = null;
        pressedImage = null;
    }

    private Bitmap loadAsset(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = getContext().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private void showImage(boolean pressed) {
        Bitmap bitmap = pressed && pressedImage != null ? pressedImage : image;
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        showImage(selected);
    }

    /** A touch on the button or on the tab around it presses it. */
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (touchFlag) {
            showImage(pressed || isSelected());
        }
    }
}
