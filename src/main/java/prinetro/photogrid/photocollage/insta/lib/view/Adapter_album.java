package prinetro.photogrid.photocollage.insta.lib.view;

import android.content.Context;
import android.widget.ListView;

/**
 * The album list under the name the single-photo picker uses.
 */
public class Adapter_album extends BMAlbumAdapter {

    public Adapter_album(Context context) {
        super(context);
    }

    public void setListView(ListView listView) {
        attachListView(listView);
    }
}
