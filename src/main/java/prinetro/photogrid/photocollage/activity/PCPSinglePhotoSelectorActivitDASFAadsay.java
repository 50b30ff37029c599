/*
 * Handles the photo chosen in a single-photo picker and sends it to the next screen. Only the
 * first selection counts: handled is set before any branch runs, so a null uri, or an unrecognized
 * functionType, also blocks every later selection. When opened with "isFromPattern", the photo
 * goes to PCPClipActivity for a result under request 273, and this activity reports that result
 * and finishes once it returns. Otherwise the photo opens PCPSquareActivity and this activity
 * finishes at once. onDestroy clears the shared PhotoCacheManager.
 */
package prinetro.photogrid.photocollage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import prinetro.photogrid.photocollage.activity.pattern.PCPClipActivity;
import prinetro.photogrid.photocollage.contract.CollageActivityInterface;
import prinetro.photogrid.photocollage.baselib.core.image.PhotoCacheManager;
import prinetro.photogrid.photocollage.photoselect.ui.activity.BasePhotoSelectActivity;
import prinetro.photogrid.photocollage.model.StickerRepository;

import com.umeng.analytics.MobclickAgent;

public class PCPSinglePhotoSelectorActivitDASFAadsay extends BasePhotoSelectActivity implements CollageActivityInterface, StickerRepository
{
    /**
     * Read from the "isFromPattern" boolean extra in onCreate; when true it takes precedence over
     * functionType.
     */
    private boolean fromPattern;
    private boolean handled;
    
    public PCPSinglePhotoSelectorActivitDASFAadsay() {
        this.handled = false;
    }
    
    @Override
    protected void onPhotoSelected(final Uri uri) {
        if (!this.handled) {
            this.handled = true;
            if (uri != null) {
                if (this.fromPattern) {
                    final Intent intent = new Intent(this, PCPClipActivity.class);
                    intent.putExtra("isFromPattern", uri);
                    this.startActivityForResult(intent, 273);
                }
                else if (this.functionType == 0) {
                    final Intent intent2 = new Intent(this, PCPSquareActivity.class);
                    intent2.putExtra("uri", uri);
                    intent2.putExtra("SelectPicturePath2", uri);
                    this.startActivity(intent2);
                    this.finish();
                }
                else if (this.functionType == 1) {
                    final Intent intent3 = new Intent(this, PCPSquareActivity.class);
                    intent3.putExtra("uri", uri);
                    intent3.putExtra("SelectPicturePath2", uri);
                    this.startActivity(intent3);
                    this.finish();
                }
            }
        }
    }
    
    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        // For request 273 the clip result is passed back as RESULT_OK or RESULT_CANCELED, and this
        // activity finishes; a photo from the gallery app or the camera goes on to onPhotoSelected.
        if (n2 == -1) {
            // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED.
            if (n == 273) {
                this.setResult(-1);
            }
        }
        else if (n == 273) {
            this.setResult(0);
        }
        if (n == 273) {
            this.finish();
        }
        // The base class still receives every result, including request 273, after this activity
        // has handled it.
        super.onActivityResult(n, n2, intent);
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Intent intent = this.getIntent();
        // When no "function" extra is given, functionType defaults to 1.
        this.functionType = intent.getIntExtra("function", 1);
        this.fromPattern = intent.getBooleanExtra("isFromPattern", false);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the PhotoCacheManager singleton, so a picker opened later starts with an empty
        // cache.
        PhotoCacheManager.getInstance().clear();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
