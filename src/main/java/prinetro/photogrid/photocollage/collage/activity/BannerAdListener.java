/*
 * Listener passed to c.a.b.a_2.a by PCPCollageActivity.loadBannerAd. It logs errors. On b it
 * stores the received object in the activity and shows that object's view inside the container
 * R.id.a_.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;

class BannerAdListener implements c.a.b.f {

    final PCPCollageActivity activity;

    BannerAdListener(PCPCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.c_2 ad) {
    }

    @Override
    public void a(String s) {
        Log.i("collagead", "banner ad onAdError s:"+ s);
    }

    @Override
    public void b(c.a.b.c_2 ad) {
        Log.i("collagead", "banner ad load");
        // The flag and bannerView are set together, since CollageExitListener passes bannerView on
        // only when this flag is true.
        activity.hasLoadedBanner = true;
        activity.bannerView = ad;
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.a_);
        View adView = c.a.b.a_2.a(ad);
        frameLayout.addView(adView);
        frameLayout.setVisibility(View.VISIBLE);
    }
}
