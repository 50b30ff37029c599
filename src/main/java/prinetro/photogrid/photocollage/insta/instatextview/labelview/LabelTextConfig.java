package prinetro.photogrid.photocollage.insta.instatextview.labelview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import prinetro.photogrid.photocollage.insta.instatextview.textview.BMInstaTextView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * What the ready labels are made of: the decor images (row n is the asset text/label/n.png), the
 * loaded typefaces, and a provider per label that builds its text drawer.
 */
class LabelTextConfig {
    private static final int ROWS = 16;

    final Context context;
    final Bitmap[][] bitmaps = new Bitmap[ROWS][1];
    final List<Typeface> typefaces;
    final List<DrawerProvider> providers = new ArrayList<>();

    LabelTextConfig(Context context) {
        this.context = context;
        this.typefaces = BMInstaTextView.getTfList();
        providers.add(new OnMyWayLabel(this));
        providers.add(new SunshineLabel(this));
        providers.add(new FashionLabel(this));
        providers.add(new NiceLifeLabel(this));
    }

    /** Decodes the decor images; rows without an asset stay empty. */
    void loadBitmaps() {
        for (int i = 0; i < ROWS; i++) {
            try (InputStream in = context.getAssets().open("text/label/" + i + ".png")) {
                bitmaps[i][0] = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                bitmaps[i][0] = null;
            }
        }
    }

    /** Builds the text drawer of one label. */
    interface DrawerProvider {
        BMTextDrawer createDrawer();
    }
}
