/*
 * Full-screen screen that shows an image from the assets in an arc-style view and animates a
 * progress bar with a timer task. The task first runs after 20 ms, then every 20 ms, and advances
 * the bar one step per run until it cancels itself.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;
import prinetro.photogrid.photocollage.view.widget.ArcImageView;

import java.util.Timer;

public class EffectMaterialDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The window feature and flags above must be requested before content is set; requesting a
        // window feature after setContentView fails.
        setContentView(R.layout.bh);

        ArcImageView test = (ArcImageView) findViewById(R.id.test);
        test.setDisplayBitmap(BitmapLoader3.loadFromAssets(getResources(), "hometop/main_btn_effect_bg.png"));

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.s5);
        // Starting from 0, the task sets 1, 2, and so on up to 99 over 99 runs, about two seconds,
        // and cancels on the next run.
        new Timer().schedule(new ProgressTimerTask(this, progressBar), 20, 20);
    }
}
