/*
 * Back-button handler for the single-photo selector. If the picker list is open, it hides the
 * list, clears inPickerMode and restores the back icon. Otherwise it finishes the activity.
 */
package prinetro.photogrid.photocollage.activity;

import android.view.View;
import android.widget.ImageView;

import prinetro.photogird.photocollage.R;

class SinglePhotoBackClickListener implements View.OnClickListener {
  final PCPMySinglePhotoSelectorActivity activity;

  SinglePhotoBackClickListener(PCPMySinglePhotoSelectorActivity activityParam) {
    activity = activityParam;
  }

  public void onClick(View view) {
    PCPMySinglePhotoSelectorActivity activity1 = activity;
    if (activity.inPickerMode) {
      activity1.hideList();
      activity.inPickerMode = false;
      ((ImageView) activity.findViewById(R.id.wo)).setImageResource(R.drawable.qp);
      return;
    }
    activity1.finish();
  }
}
