/*
 * Wires the settings rows: back goes to FinishClickListener, feedback to RateClickListener and
 * rate to SettingClickListener.
 */
package prinetro.photogrid.photocollage.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.rate.RateManager;

/**
 * Settings: back, a feedback row and a row that asks the user to rate the app.
 */
public class PCPMainSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pcp_setting);
        findViewById(R.id.setting_back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.setting_feedback).setOnClickListener(new RateClickListener(this));
        findViewById(R.id.setting_rate).setOnClickListener(new SettingClickListener(this));
    }

    /**
     * Shows the rate dialog from a new RateManager, with false passed both to the constructor and
     * to showDialog.
     */
    void onSettingItemClick() {
        new RateManager(false).showDialog(this, false);
    }
}
