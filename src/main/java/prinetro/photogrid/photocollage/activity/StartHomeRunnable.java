/*
 * Opens the home activity with an is_from_startpage extra, marks the remote config manager
 * initialized and finishes the launch activity. overridePendingTransition is called after
 * startActivity and finish, so the given enter and exit animations replace the default transition.
 */
package prinetro.photogrid.photocollage.activity;

import android.content.Intent;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.util.RemoteConfigManager;

class StartHomeRunnable implements Runnable {
  final PCPLaunchActivity activity;

  StartHomeRunnable(PCPLaunchActivity activityParam) {
    activity = activityParam;
  }

  public void run() {
    Intent intent = new Intent(activity, PCPHomeActivity.class);

    RemoteConfigManager.getInstance(activity).initialized = true;
    intent.putExtra("is_from_startpage", "true");
    activity.startActivity(intent);
    activity.finish();
    activity.overridePendingTransition(R.anim.k, R.anim.l);
  }
}
