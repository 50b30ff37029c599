/*
 * Single-photo picker that forwards the chosen uri to PCPSquareActivity and then closes itself.
 */
package prinetro.photogrid.photocollage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.photoselect.ui.activity.BasePhotoSelectActivity;

/**
 * Picks one photo and opens it in the square editor.
 */
public class PCPMySinglePhotoSelectorActivity extends BasePhotoSelectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.wo).setOnClickListener(new SinglePhotoBackClickListener(this));
    }

    @Override
    protected void onPhotoSelected(Uri uri) {
        Intent intent = new Intent(this, PCPSquareActivity.class);
        // The same uri goes under two keys, "uri" and "SelectPicturePath2", so a reader of either
        // key finds it.
        intent.putExtra("uri", uri);
        intent.putExtra("SelectPicturePath2", uri);
        startActivity(intent);
        // Finishing takes the picker off the back stack, so going back from the editor skips it.
        finish();
    }
}
