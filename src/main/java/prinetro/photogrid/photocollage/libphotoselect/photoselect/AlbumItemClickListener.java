/*
 * Handles a tap on a row of the album list by showing that album's photos in the grid fragment.
 * The adapter row at the tapped position holds the album's item list. The first tap creates the
 * fragment and adds it to R.id.eh; later taps clear, refill and show the same fragment. Afterward
 * the title shows the album name and the list is hidden.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;

import java.util.List;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    final PhotoSelectActivity2 activity;

    AlbumItemClickListener(PhotoSelectActivity2 activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
        FragmentTransaction t;
        List<BMImageMediaItem> items = (List<BMImageMediaItem>) this.activity.adapter.getItem(pos);
        // A new fragment is marked as not the default folder and gets the activity's ad view;
        // setItems gets true only when an existing fragment is refilled.
        if (this.activity.fragment == null) {
            this.activity.fragment = PhotoGridFragment.newInstance(this.activity.columnCount,
                    this.activity.adMode, this.activity.spanCount);
            this.activity.fragment.setDefaultFolder(false);
            this.activity.fragment.setContext((Context) this.activity);
            this.activity.fragment.setOnItemClickListener((PhotoGridFragment.OnItemClickListener) this.activity);
            this.activity.fragment.setAdView(this.activity.adView);
            this.activity.fragment.setItems(items, false);
            t = this.activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.eh, this.activity.fragment);
        } else {

            this.activity.fragment.clear();
            this.activity.fragment.setContext((Context) this.activity);
            this.activity.fragment.setItems(items, true);
            t = this.activity.getSupportFragmentManager().beginTransaction();
            t.show(this.activity.fragment);
        }
        // Allowing state loss lets the commit run even after the activity state has been saved.
        t.commitAllowingStateLoss();
        String albumName = this.activity.adapter.getFolderName(pos);
        this.activity.titleView.setText(albumName);
        // INVISIBLE hides the album list but keeps its layout space.
        this.activity.listView.setVisibility(View.INVISIBLE);
    }

}
