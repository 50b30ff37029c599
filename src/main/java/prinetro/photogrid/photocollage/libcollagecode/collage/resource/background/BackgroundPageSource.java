package prinetro.photogrid.photocollage.libcollagecode.collage.resource.background;

import android.content.Context;

/**
 * The pages of one background group: as many as the group provider recorded for it, untitled.
 */
public class BackgroundPageSource {
    private final int mode;

    public BackgroundPageSource(Context context, int mode) {
        this.mode = mode;
    }

    public int getPageCount() {
        return BackgroundGroupProvider.getGroupSize(mode);
    }

    public CharSequence getPageTitle(int position) {
        return "";
    }
}
