/*
 * Supplies a fixed list of two lens resources, each an asset image paired with a GPU filter type.
 * The list is filled once in the constructor, so getCount returns 2. getRes serves positions 0 and
 * 1 from the list, and any other index throws from List.get. Every item loads both its image and
 * icon from assets and carries the provider's context.
 */
package prinetro.photogrid.photocollage.effect.lens.resource;

import android.content.Context;

import prinetro.photogrid.photocollage.common.callback.BackgroundCallback;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.util.ArrayList;
import java.util.List;

public class LensResourceProvider implements BMWBResProvider, BackgroundCallback {
    private List<LensImageRes> items = new ArrayList<>();
    private Context context;

    public LensResourceProvider(Context context) {
        this.context = context;
        initItems();
    }

    private void initItems() {
        // Index 0 is cc1 and index 1 is cc2, so getRes positions follow this order.
        items.add(createItem("lens/cc1.png", GPUFilterType.DAT_FENNEN));
        items.add(createItem("lens/cc2.png", GPUFilterType.Y1975));
    }

    /**
     * Returns a new item without adding it to the list, so items built by outside callers never
     * appear through getRes or getCount.
     */
    public LensImageRes createItem(String fileName, GPUFilterType filterType) {
        LensImageRes item = new LensImageRes();
        item.setImageFileName(fileName);
        item.setImageType(BMWBRes.LocationType.ASSERT);
        item.setIconType(BMWBRes.LocationType.ASSERT);
        item.setFilterType(filterType);
        item.setContext(context);
        return item;
    }

    @Override
    public BMWBRes getRes(int index) {
        return items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
