/*
 * Decides when to show the rating dialog and opens the Play Store listing. showRateIfNeeded flips
 * a stored counter and, on every second call, posts ShowRateDialogTask one second later. That task
 * calls showDialog, which counts the showing and attaches a RateDialogFragment with the shareStyle
 * given to the constructor.
 */
package prinetro.photogrid.photocollage.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;

public class RateManager {
    boolean shareStyle = false;

    public RateManager(boolean shareStyle) {
        this.shareStyle = shareStyle;
    }

    /**
     * Targets the market details page for this app's own package. With no app to handle market
     * links, a short toast is shown; other exceptions reach the caller.
     */
    public static void openPlayStore(Context context) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(context, "No Play Store installed on device", Toast.LENGTH_SHORT).show();
        }
    }

    public void showRateIfNeeded(Context context) {
        // Nothing runs once the do-not-show-again flag is set.
        if (RateStorage.shouldShowRate(context)) {
            String value = AnalyticsEventKeys.getString(context, "photo_collage", "photo_collage_share_into_num");
            HashMap<String, String> hashMap;
            String str;
            // The stored flag toggles between 1 and 0; the dialog is shown when it is 1.
            if (value == null || Integer.parseInt(value) == 0) {
                hashMap = new HashMap<>();
                str = "1";
            } else if (Integer.parseInt(value) != 100 && Integer.parseInt(value) == 1) {
                new Handler().postDelayed(new ShowRateDialogTask(this, context), 1000);
                hashMap = new HashMap<>();
                str = "0";
            } else {
                return;
            }
            hashMap.put("photo_collage_share_into_num", str);
            AnalyticsEventKeys.putAll(context, "photo_collage", hashMap);
        }
    }

    /**
     * The show count is raised before any check, so it grows even when the activity is null or its
     * state is saved. Showing after state is saved would make the fragment commit throw, so that
     * case is skipped.
     */
    public void showDialog(FragmentActivity fragmentActivity, boolean z) {
        Log.i("samrate", "showDialog shareStyle:" + z);
        RateStorage.incrementTotalShow(fragmentActivity);
        RateDialogFragment rateDialogFragment = new RateDialogFragment();
        rateDialogFragment.setShareStyle(z);
        if (fragmentActivity != null) {
            if (!fragmentActivity.getSupportFragmentManager().isStateSaved()) {
                rateDialogFragment.show(fragmentActivity.getSupportFragmentManager(), RateDialogFragment.class.getName());
            }
        }
    }
}
