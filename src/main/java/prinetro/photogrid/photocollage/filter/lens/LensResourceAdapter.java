/*
 * Provides a fixed list of lens image resources. Each lens is an asset image paired with a GPU
 * filter, and callers reach them by position.
 */
package prinetro.photogrid.photocollage.filter.lens;

import android.content.Context;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.util.ArrayList;
import java.util.List;

public class LensResourceAdapter implements BMWBResProvider {
    private List<LensImageRes> lenses = new ArrayList<>();
    /**
     * Assigned before loadDefaultLenses runs, so each default lens receives a non-null context.
     */
    private Context context;

    public LensResourceAdapter(Context ctx) {
        context = ctx;
        loadDefaultLenses();
    }

    private void loadDefaultLenses() {
        // Lists two lenses, so getCount returns 2 unless more are added.
        lenses.add(createLens("lens/cc1.png", GPUFilterType.DAT_FENNEN));
        lenses.add(createLens("lens/cc2.png", GPUFilterType.Y1975));
    }

    /**
     * Builds a lens without adding it to the list; callers must add it themselves for getRes to
     * see it.
     */
    public LensImageRes createLens(String path, GPUFilterType gpuFilterType) {
        LensImageRes lens = new LensImageRes();
        lens.setImageFileName(path);
        lens.setImageType(BMWBRes.LocationType.ASSERT);
        lens.setIconType(BMWBRes.LocationType.ASSERT);
        lens.setFilterType(gpuFilterType);
        lens.setContext(context);
        return lens;
    }

    @Override
    public BMWBRes getRes(int position) {
        // Positions outside 0 to getCount() minus 1 throw IndexOutOfBoundsException.
        return lenses.get(position);
    }

    @Override
    public int getCount() {
        return lenses.size();
    }
}
