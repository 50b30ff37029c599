package prinetro.photogrid.photocollage.libcollagecode.collage.frame.res;

import android.content.Context;

import prinetro.photogrid.photocollage.view.widget.BorderResManager;

/**
 * The frames a collage of the given type offers: the app's border pieces.
 */
public class PCPFrameBorderManager extends BorderResManager {

    public enum CollageType {
        BASIC
    }

    public PCPFrameBorderManager(Context context, CollageType type) {
        super(context);
    }
}
