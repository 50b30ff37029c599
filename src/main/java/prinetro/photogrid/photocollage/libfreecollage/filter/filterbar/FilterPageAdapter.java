/*
 * Builds the list of filter items for one group once, in the constructor, and serves it through
 * the provider's count and index lookup. Groups 1 to 9 take their filter types from the fixed
 * table, and group 0 parses the liked string. Every item shares one sample bitmap, loaded from the
 * assets file named after the group number. An item is marked liked when the liked string contains
 * its type name.
 */
package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.content.Context;
import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters of one group of the filter bar, shown on the group's sample picture. Group 0 holds
 * the liked filters, read from the saved "filterId,type,count" triples.
 */
class FilterPageAdapter implements BMWBResProvider {
    /**
     * Indexed by group number; row 0 is empty because group 0 is built from the liked string, and
     * the last row holds only NOFILTER.
     */
    private static final GPUFilterType[][] GROUPS = {
            {},
            {GPUFilterType.DAT_LANDIAO, GPUFilterType.DAT_QINGXIN, GPUFilterType.HUDSON},
            {GPUFilterType.AMARO, GPUFilterType.BRANNAN, GPUFilterType.KELVIN},
            {GPUFilterType.ABAO, GPUFilterType.DAT_XIAOZHEN, GPUFilterType.DAT_WEIMEI, GPUFilterType.DAT_FENNEN},
            {GPUFilterType.DAT_LOMO, GPUFilterType.LOFI, GPUFilterType.TOASTER},
            {GPUFilterType.HEFE, GPUFilterType.XPRO2},
            {GPUFilterType.RIXI, GPUFilterType.GINGHAM},
            {GPUFilterType.DAT_HEIBAI, GPUFilterType.INKWELL, GPUFilterType.CHARMES, GPUFilterType.CLARENDON, GPUFilterType.DOGPATCH},
            {GPUFilterType.Y1970, GPUFilterType.Y1975, GPUFilterType.EARLYBIRD},
            {GPUFilterType.NOFILTER}};

    private final List<BMWBRes> resources = new ArrayList<>();

    FilterPageAdapter(Context context, int group, String liked) {
        List<GPUFilterType> types = new ArrayList<>();
        if (group == 0) {
            String[] parts = liked != null ? liked.split(",") : new String[0];
            // Reads the second field of each triple: for "A,X,1,B,Y,2" i takes 0 and then 3,
            // adding X and Y. A trailing fragment without a type field fails the i + 1 bound and
            // is skipped.
            for (int i = 0; i + 1 < parts.length; i += 3) {
                // Names that are not GPUFilterType constants are skipped; a null liked string
                // gives no parts, so group 0 is then empty.
                try {
                    types.add(GPUFilterType.valueOf(parts[i + 1]));
                } catch (IllegalArgumentException ignored) {
                }
            }
        } else if (group < GROUPS.length) {
            for (GPUFilterType type : GROUPS[group]) {
                types.add(type);
            }
        }
        Bitmap sample = BitmapLoader3.loadFromAssets(context.getResources(), "filter/image/mode" + group + ".png");
        for (GPUFilterType type : types) {
            GpuFilterItem item = new GpuFilterItem();
            item.setContext(context);
            item.setName(type.name());
            item.setFilterId(type.name());
            item.setGpuFilterType(type);
            item.setLocationType(BMWBRes.LocationType.FILTERED);
            item.setSourceBitmap(sample);
            // Tested by substring against the whole liked string, so it works the same for every
            // group, not only group 0.
            item.setLiked(liked != null && liked.contains(type.name()));
            resources.add(item);
        }
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    @Override
    public BMWBRes getRes(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to getCount() - 1.
        return resources.get(index);
    }
}
