/*
 * Photo selection screen that starts either the free collage or the grid collage activity with the
 * picked photos and then finishes itself. Selection is capped at nine. A loading panel shows
 * first, and on API 21 and up the photo list appears after a delay.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.activity.free.PCPFreeCollageActivityPCP;
import prinetro.photogrid.photocollage.action.ActionCallback;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;
import prinetro.photogrid.photocollage.libphotoselect.photoselect.PhotoSelectActivity2;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo picker that hands 1 to 9 chosen photos, as URI strings under "uris", to the collage
 * screen named by the "action" extra.
 */
public class PCPCollagePhotoSelector extends PhotoSelectActivity2 implements ActionCallback {

    RelativeLayout loading;
    RelativeLayout middle;
    FrameLayout selectPhoto;

    @Override
    public void onPhotosChosen(List<Uri> photos, List<BMImageMediaItem> items) {

        ArrayList<String> uris = new ArrayList<>();
        // The "action" extra must be present, because switching on a null String throws
        // NullPointerException. "freecollage" opens the free collage screen, and any other value
        // opens PCPCollageActivity.
        final String type = getIntent().getStringExtra("action");
        Intent intent ;
        switch (type){
            case "freecollage":
                intent  = new Intent(this,PCPFreeCollageActivityPCP.class);
                break;
            case "collage":
            default:
                intent  = new Intent(this,PCPCollageActivity.class);
                break;
        }

        // Each Uri becomes its toString form so the list fits putStringArrayListExtra.
        for(int i = 0;i < photos.size();i++){
            uris.add(photos.get(i).toString());
        }

        intent.putStringArrayListExtra("uris",uris);
        startActivity(intent);
        // Finishing takes the selector off the back stack, so pressing back in the collage screen
        // does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before the content is added, so this call precedes
        // super.onCreate, after which the views are looked up.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);

        // Selection stops at nine photos.
        setMaxCount(9);
        loading = (RelativeLayout) findViewById(R.id.uq);
        loading.setVisibility(View.VISIBLE);

        middle = (RelativeLayout) findViewById(R.id.v3);
        middle.setVisibility(View.GONE);

        // On API 21 and up the list is revealed by FadeInPhotoSelectorRunnable after 500 ms. Older versions
        // show it at once.
        if (Build.VERSION.SDK_INT >= 21) {

            new Handler().postDelayed(new FadeInPhotoSelectorRunnable(this), 500);


        } else {
            middle.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }

        selectPhoto = (FrameLayout) findViewById(R.id.a_);

        // Runs after selectPhoto is found, since the helper removes that container's children.
        clearContentContainer();
    }

    private void clearContentContainer() {
        selectPhoto.removeAllViews();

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
