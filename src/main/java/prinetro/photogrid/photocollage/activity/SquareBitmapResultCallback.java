package prinetro.photogrid.photocollage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.utils.bitmap.BitmapLoadListener;

/**
 * Hands a decoded photo to the editor. A first photo that can't be read sends the user back to
 * the picker; a first photo that can opens the tool the editor was started for.
 */
class SquareBitmapResultCallback implements BitmapLoadListener {
    final PCPSquareActivity activity;
    final boolean firstLoad;

    SquareBitmapResultCallback(PCPSquareActivity activity, boolean firstLoad) {
        this.activity = activity;
        this.firstLoad = firstLoad;
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        if (activity.isFinishing()) {
            return;
        }
        if (bitmap == null && firstLoad) {
            Toast.makeText(activity, activity.getResources().getString(R.string.g6), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, PCPPhotoSelectorActivity.class);
            intent.putExtra("isShowIndex", false);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        activity.onBitmapReady(bitmap);
        if (firstLoad) {
            activity.openFunction();
        }
    }
}
