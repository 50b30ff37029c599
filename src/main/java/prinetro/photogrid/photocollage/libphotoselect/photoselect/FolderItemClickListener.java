/*
 * Handles a tap in the album list by handing that album's photos to a single PhotoGridFragment,
 * which is created and added on the first tap and reused afterwards. It then sets the title, hides
 * the list and leaves picker mode.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;

import java.util.List;

/**
 * Opens the tapped album in the photo grid, names it in the title and closes the album list.
 */
class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoSelectActivity activity;

    FolderItemClickListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Each album-list entry is the photo list of one album, hence the cast.
        List<BMImageMediaItem> items = (List<BMImageMediaItem>) activity.adapter.getItem(pos);
        FragmentTransaction t;
        if (activity.fragment == null) {
            activity.fragment = PhotoGridFragment.newInstance(activity.columnCount, activity.adMode, activity.spanCount);
            activity.fragment.setDefaultFolder(false);
            activity.fragment.setContext(activity);
            activity.fragment.setOnItemClickListener(activity);
            activity.fragment.setAdView(activity.adView);
            activity.fragment.setItems(items, false);
            t = activity.getSupportFragmentManager().beginTransaction().add(R.id.eh, activity.fragment);
        } else {
            // The reused grid is emptied and repointed at the activity before the new album goes
            // in with fromTop, so it starts at the first photo.
            activity.fragment.clear();
            activity.fragment.setContext(activity);
            activity.fragment.setItems(items, true);
            t = activity.getSupportFragmentManager().beginTransaction().show(activity.fragment);
        }
        // Allows the commit after the activity's state was saved, instead of throwing.
        t.commitAllowingStateLoss();
        activity.titleView.setText(activity.adapter.getFolderName(pos));
        activity.hideList();
        activity.inPickerMode = false;
    }
}
