package prinetro.photogrid.photocollage.photoselect.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.libphotoselect.photoselect.PhotoSelectActivity;

import java.io.File;

/**
 * A one-photo picker: the photo tapped in the grid, picked in the gallery app or taken with the
 * camera goes to onPhotoSelected.
 */
public abstract class BasePhotoSelectActivity extends PhotoSelectActivity {
    protected int functionType;

    protected abstract void onPhotoSelected(Uri uri);

    @Override
    public void onImagesChosen(Uri uri, Uri shotUri) {
        onPhotoSelected(uri);
    }

    /**
     * The confirm button takes a photo with the camera into the file onActivityResult reads for
     * request 2.
     */
    @Override
    public void onConfirm() {
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/.tmpb/capture.jpg");
        file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        try {
            startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException e) {
            onCaptureFailed(getString(R.string.hl));
        }
    }

    @Override
    public void onPicked(Uri uri) {
        onPhotoSelected(uri);
    }

    @Override
    public void onPickFailed(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCaptured(Uri uri) {
        onPhotoSelected(uri);
    }

    @Override
    public void onCaptureFailed(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
    }
}
