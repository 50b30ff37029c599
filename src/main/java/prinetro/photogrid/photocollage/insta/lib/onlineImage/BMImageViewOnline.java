package prinetro.photogrid.photocollage.insta.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that shows a picture from a URL once it has been downloaded. Only the latest URL
 * set is shown.
 */
public class BMImageViewOnline extends ImageView {
    private static final ImageDownloader DOWNLOADER = new ImageDownloader();
    private String url;

    public BMImageViewOnline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmapFromUrl(final String url) {
        this.url = url;
        setImageBitmap(null);
        if (url == null || url.isEmpty()) {
            return;
        }
        DOWNLOADER.load(url, new ImageDownloader.ImageLoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                if (url.equals(BMImageViewOnline.this.url)) {
                    setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }
}
