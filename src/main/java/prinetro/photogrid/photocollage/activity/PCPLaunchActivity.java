/*
 * Shows the launch layout, starts the remote config manager and posts StartHomeRunnable to run
 * after 1500 ms; the Handler is made in onCreate, so the runnable runs on the main thread.
 */
package prinetro.photogrid.photocollage.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.util.RemoteConfigManager;

/**
 * Launch screen: starts the remote config fetch, then StartHomeRunnable opens home.
 */
public class PCPLaunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pcp_launch);
        RemoteConfigManager.getInstance(this).start();
        new Handler().postDelayed(new StartHomeRunnable(this), 1500);
    }
}
