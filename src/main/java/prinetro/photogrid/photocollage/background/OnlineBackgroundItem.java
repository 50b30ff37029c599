package prinetro.photogrid.photocollage.background;

import android.graphics.Bitmap;
import android.view.View;

import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.BitmapBackgroundRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.PCPTemplateView;

/**
 * A background the material server serves by name, labelled with it: the collage view looks it
 * up, downloads and caches it.
 */
public class OnlineBackgroundItem extends BackgroundItem {
    private final BitmapBackgroundRes res = new BitmapBackgroundRes();

    public OnlineBackgroundItem(String name) {
        res.setName(name);
        setLabel(name);
    }

    @Override
    public void loadThumbnail(View view, int width, int height, Bitmap bitmap) {
    }

    @Override
    public void loadFullImage(View view, int width, int height, Bitmap bitmap) {
        if (view instanceof PCPTemplateView) {
            ((PCPTemplateView) view).setOnlineBackground(res);
        }
    }
}
