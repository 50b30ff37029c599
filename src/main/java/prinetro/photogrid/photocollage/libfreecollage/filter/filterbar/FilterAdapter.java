package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.content.Context;
import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;

/**
 * The list of one open filter group: each filter drawn on the photo's icon when there is one,
 * labelled with the group name and its number.
 */
public class FilterAdapter extends ResourceAdapter {

    /** Told about the list's events. */
    public interface FilterAdapterListener {
    }

    private final GpuFilteredImageRes[] filters;
    private FilterAdapterListener listener;

    public FilterAdapter(Context context, GpuFilteredImageRes[] filters, String group, Bitmap icon) {
        super(context, filters);
        this.filters = filters;
        for (int i = 0; i < filters.length; i++) {
            if (icon != null) {
                filters[i].setSourceBitmap(icon);
            }
            filters[i].setDisplayName(group + " " + (i + 1));
            filters[i].setShowText(true);
        }
    }

    public void setListener(FilterAdapterListener listener) {
        this.listener = listener;
    }

    /** With true, the filtered pictures are dropped so the next drawing renders them again. */
    public void setRefresh(boolean refresh) {
        if (refresh) {
            for (GpuFilteredImageRes filter : filters) {
                filter.recycleProcessedBitmap();
            }
        }
    }
}
