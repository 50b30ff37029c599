/*
 * Back-button handler. While the picker list is showing, it hides the list, clears the picker flag
 * and restores the back icon, so only a later press finishes the activity.
 */
package prinetro.photogrid.photocollage.activity;

import android.view.View;
import android.widget.ImageView;

import prinetro.photogird.photocollage.R;

class PhotoSelectorBackClickListener implements View.OnClickListener {
  final PCPPhotoSelectorActivity activity;

  PhotoSelectorBackClickListener(PCPPhotoSelectorActivity activityParam) {
    activity = activityParam;
  }

  public void onClick(View view) {
    PCPPhotoSelectorActivity activity1 = activity;
    if (activity.inPickerMode) {
      activity1.hideList();
      activity.inPickerMode = false;
      ((ImageView) activity.findViewById(R.id.wo)).setImageResource(R.drawable.qp);
      return;
    }
    activity1.finish();
  }
}
