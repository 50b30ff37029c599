/*
 * Configures Firebase Remote Config with in-app defaults, fetches values with a two-hour cache
 * window, and copies four rate-related strings into RateStorage. getInstance gives the
 * process-wide instance. start must run before anything reads remoteConfig, because
 * setupRemoteConfig is what assigns it. Once the fetch completes, its listener calls
 * applyRateSettings.
 */
package prinetro.photogrid.photocollage.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.rate.RateStorage;

public class RemoteConfigManager {
    /**
     * Null until start runs; package-visible so that the fetch listener can activate it.
     */
    FirebaseRemoteConfig remoteConfig;
    private Context appContext;
    public boolean initialized = false;

    private static RemoteConfigManager instance;

    private RemoteConfigManager(Context context) {
        // Keeps the application context, so the long-lived singleton does not hold on to an
        // Activity.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; every later call returns the same instance.
     */
    public static RemoteConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager(context);
                }
            }
        }

        return instance;
    }

    private void fetchRemoteConfig() {
        try {
            // 60 * 60 * 2 = 7200 seconds, so cached values younger than two hours are reused
            // instead of being fetched again.
            remoteConfig.fetch(60 * 60 * 2)
                    .addOnCompleteListener(new RemoteConfigFetchListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty value is skipped, which leaves the stored setting for that key unchanged.
     */
    final void applyRateSettings() {
        String ratePos = remoteConfig.getString("rate_rate");
        if (!TextUtils.isEmpty(ratePos)) {
            RateStorage.setRateRate(appContext, ratePos);
        }

        String rateValue = remoteConfig.getString("rate_user");
        if (!TextUtils.isEmpty(rateValue)) {
            RateStorage.setRateUser(appContext, rateValue);
        }

        String ratePositions = remoteConfig.getString("rate_position");
        if (!TextUtils.isEmpty(ratePositions)) {
            RateStorage.setRatePosition(appContext, ratePositions);
        }

        String rateAgainTimes = remoteConfig.getString("rate_again_times");
        if (!TextUtils.isEmpty(rateAgainTimes)) {
            RateStorage.setRateAgainTimes(appContext, rateAgainTimes);
        }
    }

    private void setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder();
        remoteConfigSettings.setDeveloperModeEnabled(false);
        remoteConfig.setConfigSettings(remoteConfigSettings.build());

        // These XML defaults apply until fetched values are activated.
        remoteConfig.setDefaults(R.xml.c);
    }

    public void start() {
        setupRemoteConfig();
        fetchRemoteConfig();
    }
}
