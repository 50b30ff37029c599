/*
 * Single-photo picker that forwards the chosen uri and the caller's function_name to
 * PCPSquareActivity, then closes. Unless the caller turns them off, onCreate shows two hint
 * overlays and posts two runnables on one Handler, at 1500 ms and 3000 ms, to hide them.
 */
package prinetro.photogrid.photocollage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.photoselect.ui.activity.BasePhotoSelectActivity;

/**
 * Picks one photo for the square editor, passing on the feature it was opened for
 * (function_name). Unless isShowIndex is false, two hints fade out one after the other.
 */
public class PCPPhotoSelectorActivity extends BasePhotoSelectActivity {
    /**
     * These three are set only when hints are shown; with isShowIndex false they stay null.
     */
    View firstOverlay;
    View secondOverlay;
    View revealView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.wo).setOnClickListener(new PhotoSelectorBackClickListener(this));
        // A missing extra counts as true, so only a caller that sends false skips the hints, as
        // the square editor does after a photo it could not read.
        if (getIntent().getBooleanExtra("isShowIndex", true)) {
            firstOverlay = findViewById(R.id.picker_hint_first);
            secondOverlay = findViewById(R.id.picker_hint_second);
            revealView = findViewById(R.id.eh);
            firstOverlay.setVisibility(View.VISIBLE);
            secondOverlay.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            // Both delays count from now, so the second runnable runs 1500 ms after the first.
            handler.postDelayed(new FirstOverlayFadeRunnable(this), 1500L);
            handler.postDelayed(new SecondOverlayFadeRunnable(this), 3000L);
        }
    }

    @Override
    protected void onPhotoSelected(Uri uri) {
        Intent intent = new Intent(this, PCPSquareActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("SelectPicturePath2", uri);
        // Passed on as it came; null when this picker was opened without it.
        intent.putExtra("function_name", getIntent().getStringExtra("function_name"));
        startActivity(intent);
        finish();
    }
}
