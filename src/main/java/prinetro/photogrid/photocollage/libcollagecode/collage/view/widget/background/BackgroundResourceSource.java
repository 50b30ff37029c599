/*
 * Provides background resources by index for the background list. Its contents are fixed at
 * construction by the mode, and only mode 2 fills it, with the items from GradientDataSource.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.background;

import android.content.Context;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.gradient.GradientDataSource;

import java.util.ArrayList;
import java.util.List;

public class BackgroundResourceSource implements BMWBResProvider {
    private List<BMWBRes> resources = new ArrayList<>();
    private GradientDataSource gradientProvider;
    private Context context;

    /**
     * Any mode other than 2 leaves the list empty, so getCount returns 0 and getRes throws for
     * every index.
     */
    public BackgroundResourceSource(Context context, int n, int[] ids) {
        this.context = context;
        this.resources.clear();
        this.gradientProvider = new GradientDataSource(context);
        // Mode 2 lists the gradient backgrounds
        if (n == 2) {
            this.resources.addAll(this.gradientProvider.getItems());
        }
    }

    @Override
    public BMWBRes getRes(int n) {
        // The index must lie between 0 and getCount() minus 1; ArrayList throws
        // IndexOutOfBoundsException otherwise.
        return this.resources.get(n);
    }

    @Override
    public int getCount() {
        return this.resources.size();
    }
}
