/*
 * Handles the end of RemoteConfigManager's fetch by activating the fetched values on success, then
 * pushing the rate settings into storage.
 */
package prinetro.photogrid.photocollage.util;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class RemoteConfigFetchListener implements OnCompleteListener<Void> {
    final RemoteConfigManager owner;

    RemoteConfigFetchListener(RemoteConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if(task.isSuccessful()) {
            this.owner.remoteConfig.activateFetched();
        }

        // Runs even after a failed fetch, so the stored rate settings then come from the defaults
        // or from values activated earlier.
        this.owner.applyRateSettings();
    }
}
