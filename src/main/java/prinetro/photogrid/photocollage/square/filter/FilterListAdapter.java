/*
 * Supplies the fixed, ordered list of GPU filter entries that the filter strip shows. The
 * constructor builds 25 GpuFilteredImageRes entries through createItem, which labels each one by
 * calling getFilterName. getRes and getCount then expose that list by position to a
 * BMWBResProvider consumer such as SquareViewaSDSASelectorFilter.setDataAdapter. A list position
 * is the index that the strip selects and scrolls to, so the order of the add calls, not the ids,
 * sets each filter's slot.
 */
package prinetro.photogrid.photocollage.square.filter;

import android.content.Context;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.callback.FitViewCallback;

import java.util.ArrayList;
import java.util.List;

public class FilterListAdapter implements BMWBResProvider, FitViewCallback {
    /**
     * Needed from construction onward: createItem and getFilterName read it for every entry, so a
     * null context fails with a NullPointerException in the constructor's first createItem call.
     */
    private Context context;
    /**
     * Written by every matched branch of getFilterName and returned from it, so its value carries
     * over from one call to the next; before any branch has matched it is null.
     */
    private String filterName;

    /**
     * Filled only in the constructor and never changed afterward. Index 0 is the NOFILTER entry,
     * which is the entry selected by the initial setSelectPosition(0) in setDataAdapter.
     */
    private List<GpuFilteredImageRes> items = new ArrayList<>();

    /**
     * Adds 25 entries in a fixed order. The ids do not follow list order: "V9" sits at index 6 and
     * "V6" at index 21. Any code that maps a position to a filter must therefore use this list
     * order rather than the number in the id.
     */
    public FilterListAdapter(Context context) {
        this.context = context;

        items.add(createItem("V0", "ori.png",
                GPUFilterType.NOFILTER));
        items.add(createItem("V1", "filter/Dat/lan_diao.jpg",
                GPUFilterType.DAT_LANDIAO));
        items.add(createItem("V2", "filter/Dat/a_bao.jpg",
                GPUFilterType.ABAO));
        items.add(createItem("V3", "filter/Dat/xiao_zhen.jpg",
                GPUFilterType.DAT_XIAOZHEN));
        items.add(createItem("V4", "filter/Dat/wei_mei.jpg",
                GPUFilterType.DAT_WEIMEI));
        items.add(createItem("V5", "filter/Dat/qing_xin.jpg",
                GPUFilterType.DAT_QINGXIN));
        items.add(createItem("V9", "filter/Dat/fen_nen.jpg",
                GPUFilterType.DAT_FENNEN));

        items.add(createItem("V7", "filter/Dat/lomo.jpg",
                GPUFilterType.DAT_LOMO));
        items.add(createItem("V8", "filter/Dat/ri_xi.jpg",
                GPUFilterType.RIXI));
        items.add(createItem("V10", "filter/Classic/Gloss.jpg",
                GPUFilterType.AMARO));
        items.add(createItem("V11", "filter/Classic/Icy.jpg",
                GPUFilterType.HUDSON));
        items.add(createItem("V12", "filter/Classic/Drama.jpg",
                GPUFilterType.BRANNAN));
        items.add(createItem("V13", "filter/Classic/Alone.jpg",
                GPUFilterType.KELVIN));
        items.add(createItem("V14", "filter/Film/Agx100.jpg",
                GPUFilterType.LOFI));

        items.add(createItem("V15", "filter/Era/1970.jpg",
                GPUFilterType.Y1970));
        items.add(createItem("Vigour", "filter/Classic/Vigour.jpg",
                GPUFilterType.TOASTER));
        items.add(createItem("Passion", "filter/Classic/Passion.jpg",
                GPUFilterType.HEFE));
        items.add(createItem("Kuc100", "filter/Film/Kuc100.jpg",
                GPUFilterType.XPRO2));
        items.add(createItem("Weson", "filter/Vintage/Weson.jpg",
                GPUFilterType.EARLYBIRD));
        items.add(createItem("Charmes", "filter/BW/charmes.jpg",
                GPUFilterType.CHARMES));
        items.add(createItem("Gingham", "filter/BW/gingham.jpg",
                GPUFilterType.GINGHAM));

        items.add(createItem("V6", "filter/Dat/hei_bai.jpg",
                GPUFilterType.DAT_HEIBAI));
        items.add(createItem("Kopan", "filter/BW/Kopan.jpg",
                GPUFilterType.INKWELL));
        items.add(createItem("Clarendon", "filter/BW/clarendon.jpg",
                GPUFilterType.CLARENDON));
        items.add(createItem("Dogpatch", "filter/BW/dogpatch.jpg",
                GPUFilterType.DOGPATCH));
    }

    /**
     * Builds one entry marked FILTERED, selectable and visible, with its display name taken from
     * getFilterName. No source bitmap is set here; SquareViewaSDSASelectorFilter.setDataAdapter
     * attaches its thumbnail to each entry later. Because the method is protected and is called
     * from this constructor, a subclass override runs before that subclass's own fields are
     * initialised.
     */
    protected GpuFilteredImageRes createItem(String id, String imagePath,
                                             GPUFilterType gpuFilterType) {
        GpuFilteredImageRes iGpuFilteredImageRes = new GpuFilteredImageRes();
        iGpuFilteredImageRes.setContext(context);
        iGpuFilteredImageRes.setId(id);
        iGpuFilteredImageRes.setImagePath(imagePath);
        iGpuFilteredImageRes.setLocationType(BMWBRes.LocationType.FILTERED);
        iGpuFilteredImageRes.setGpuFilterType(gpuFilterType);
        iGpuFilteredImageRes.setSelectable(true);
        iGpuFilteredImageRes.setName(getFilterName(gpuFilterType));
        iGpuFilteredImageRes.setVisible(true);
        return iGpuFilteredImageRes;
    }

    /**
     * Returns the entry at that list position. The ArrayList throws IndexOutOfBoundsException for
     * any index outside 0 to getCount() - 1, which is 0 to 24.
     */
    @Override
    public BMWBRes getRes(int index) {
        return items.get(index);
    }

    // Unknown types keep the previously resolved name.
    public String getFilterName(GPUFilterType filterType) {

        // Each of the 25 types added in the constructor has its own branch here, so every entry
        // gets its name from its own string resource. The chain compares enum constants by
        // identity, and a null filterType matches no branch.
        if (filterType == GPUFilterType.NOFILTER) {
            filterName = context.getResources().getString(R.string.gv);

        } else if (filterType == GPUFilterType.DAT_LANDIAO) {
            filterName = context.getResources().getString(R.string.gs);

        } else if (filterType == GPUFilterType.ABAO) {
            filterName = context.getResources().getString(R.string.gl);

        } else if (filterType == GPUFilterType.DAT_XIAOZHEN) {
            filterName = context.getResources().getString(R.string.gz);

        } else if (filterType == GPUFilterType.DAT_LOMO) {
            filterName = context.getResources().getString(R.string.gu);

        } else if (filterType == GPUFilterType.RIXI) {
            filterName = context.getResources().getString(R.string.gx);

        } else if (filterType == GPUFilterType.DAT_HEIBAI) {
            filterName = context.getResources().getString(R.string.gp);

        } else if (filterType == GPUFilterType.DAT_WEIMEI) {
            filterName = context.getResources().getString(R.string.gy);

        } else if (filterType == GPUFilterType.DAT_QINGXIN) {
            filterName = context.getResources().getString(R.string.gw);

        } else if (filterType == GPUFilterType.DAT_FENNEN) {
            filterName = context.getResources().getString(R.string.go);

        } else if (filterType == GPUFilterType.AMARO) {
            filterName = context.getResources().getString(R.string.gm);

        } else if (filterType == GPUFilterType.HUDSON) {
            filterName = context.getResources().getString(R.string.gq);

        } else if (filterType == GPUFilterType.BRANNAN) {
            filterName = context.getResources().getString(R.string.gn);

        } else if (filterType == GPUFilterType.KELVIN) {
            filterName = context.getResources().getString(R.string.gr);

        } else if (filterType == GPUFilterType.LOFI) {
            filterName = context.getResources().getString(R.string.gt);

        } else if (filterType == GPUFilterType.Y1970) {
            filterName = context.getResources().getString(R.string.h0);

        } else if (filterType == GPUFilterType.TOASTER) {
            filterName = context.getResources().getString(R.string.h6);

        } else if (filterType == GPUFilterType.HEFE) {
            filterName = context.getResources().getString(R.string.h4);

        } else if (filterType == GPUFilterType.XPRO2) {
            filterName = context.getResources().getString(R.string.h7);

        } else if (filterType == GPUFilterType.EARLYBIRD) {
            filterName = context.getResources().getString(R.string.h2);

        } else if (filterType == GPUFilterType.INKWELL) {
            filterName = context.getResources().getString(R.string.h5);

        } else if (filterType == GPUFilterType.CHARMES) {
            filterName = context.getResources().getString(R.string.gj);

        } else if (filterType == GPUFilterType.CLARENDON) {
            filterName = context.getResources().getString(R.string.gk);

        } else if (filterType == GPUFilterType.DOGPATCH) {
            filterName = context.getResources().getString(R.string.h1);

        } else if (filterType == GPUFilterType.GINGHAM) {
            filterName = context.getResources().getString(R.string.h3);

        }

        // If no call has matched yet, this is null.
        return filterName;
    }

    /**
     * Always 25, because the list is never changed after construction; setDataAdapter sizes its
     * resource array from this value.
     */
    @Override
    public int getCount() {
        return items.size();
    }

}
