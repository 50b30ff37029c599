/*
 * Runnable that, when run, makes the FrameLayout R.id.a_ visible in the activity held by its
 * BannerCheckTask.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.view.View;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;

class AdLayoutShowTask implements Runnable {

    final BannerCheckTask host;

    AdLayoutShowTask(BannerCheckTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        ((FrameLayout) this.host.activity.findViewById(R.id.a_)).setVisibility(View.VISIBLE);
    }
}
