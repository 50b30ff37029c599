/*
 * Builds the home screen and routes each entry to the screen it opens. onCreate fills a four-item
 * banner, wires seven buttons to one listener, starts the sticker and home-group loads and, on a
 * fresh start, may ask for storage. Banner taps and button taps both end in the open methods. The
 * four photo editors pass through openWithPhotos, which either starts the screen or parks its
 * intent in pendingIntent and shows the prompt. onRequestPermissionsResult then takes the parked
 * intent and starts it only if both storage permissions are granted.
 */
package prinetro.photogrid.photocollage.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.activity.home.PCPColorTextView;
import prinetro.photogrid.photocollage.activity.pattern.PCPPatternMainActivity;
import prinetro.photogrid.photocollage.collage.activity.PCPCollagePhotoSelector;
import prinetro.photogrid.photocollage.res.material.ui.EffectMaterialDetailActivity;
import prinetro.photogrid.photocollage.res.material.ui.MaterialLibraryActivity;
import prinetro.photogrid.photocollage.res.material.homegroup.HomeGroupCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerGroupManager;
import prinetro.photogrid.photocollage.view.banner.BannerLayout;
import prinetro.photogrid.photocollage.view.banner.HomeBannerAdapter;
import prinetro.photogrid.photocollage.view.banner.HomeBannerItem;
import prinetro.photogrid.photocollage.view.banner.MyScaleLayoutManager;

import java.util.ArrayList;

/**
 * Home hub: a banner of the four photo features and buttons for the collage, square, free
 * collage and pattern editors, the material library, the effect preview and the settings.
 * Screens that work on the user's photos open only once storage access is granted.
 */
public class PCPHomeActivity extends AppCompatActivity {
    /**
     * Request code checked in onRequestPermissionsResult; a result with any other code leaves
     * pendingIntent as it is.
     */
    private static final int REQUEST_STORAGE = 1;
    /**
     * hasStoragePermission passes only when both of these are granted, and the prompt asks for
     * both together.
     */
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Screen waiting on the storage prompt, or null when none is waiting. A second tap before the
     * answer replaces the first, so only the last screen opens.
     */
    private Intent pendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pcp_home);

        ArrayList<HomeBannerItem> items = new ArrayList<>();
        // Order here is the banner's order; each item carries its drawable and the feature that
        // handleBannerItem opens for it.
        items.add(bannerItem(R.drawable.home_banner_collage, HomeBannerItem.FunType.COLLAGE));
        items.add(bannerItem(R.drawable.home_banner_single, HomeBannerItem.FunType.SINGLE));
        items.add(bannerItem(R.drawable.home_banner_free, HomeBannerItem.FunType.FREECOLLAGE));
        items.add(bannerItem(R.drawable.home_banner_pattern, HomeBannerItem.FunType.PATTERN));
        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(this, items);
        bannerAdapter.setListener(new BannerClickListener(this, items));
        BannerLayout banner = (BannerLayout) findViewById(R.id.home_banner);
        banner.setLayoutManager(new MyScaleLayoutManager(this, RecyclerView.HORIZONTAL));
        banner.setAdapter(bannerAdapter, items.size());

        // One listener serves all seven buttons and tells them apart by view id.
        View.OnClickListener listener = new HomeClickListener();
        findViewById(R.id.home_collage).setOnClickListener(listener);
        findViewById(R.id.home_single).setOnClickListener(listener);
        findViewById(R.id.home_free).setOnClickListener(listener);
        findViewById(R.id.home_pattern).setOnClickListener(listener);
        findViewById(R.id.home_material).setOnClickListener(listener);
        findViewById(R.id.home_effect).setOnClickListener(listener);
        findViewById(R.id.home_setting).setOnClickListener(listener);
        // Each entry's band has a colour of its own, one that shows on the white screen and keeps
        // the dark label over it readable.
        ((PCPColorTextView) findViewById(R.id.home_collage)).setColor(0xFFEF5350);
        ((PCPColorTextView) findViewById(R.id.home_single)).setColor(0xFFEF6C00);
        ((PCPColorTextView) findViewById(R.id.home_free)).setColor(0xFF43A047);
        ((PCPColorTextView) findViewById(R.id.home_pattern)).setColor(0xFF26A69A);
        ((PCPColorTextView) findViewById(R.id.home_material)).setColor(0xFF039BE5);
        ((PCPColorTextView) findViewById(R.id.home_effect)).setColor(0xFFBA68C8);
        ((PCPColorTextView) findViewById(R.id.home_setting)).setColor(0xFF78909C);

        // The packs of the material server, for the material library and the sticker panels.
        StickerGroupManager.getInstance().getData(this);
        HomeGroupCache.getInstance().load(this);

        // Storage is asked for when the app starts, not when an editor sends the user back home.
        Intent intent = getIntent();
        // "true".equals also covers a missing extra, which comes back as null and asks nothing;
        // backhome defaults to false. No prompt appears when both permissions are already held.
        if ("true".equals(intent.getStringExtra("is_from_startpage")) && !intent.getBooleanExtra("backhome", false)
                && !hasStoragePermission()) {
            showPermissionDialog();
        }
    }

    /**
     * The drawable's resource id is stored as the position, with location type RES, next to the
     * feature type.
     */
    private static HomeBannerItem bannerItem(int drawable, HomeBannerItem.FunType funType) {
        HomeBannerItem item = new HomeBannerItem();
        item.setLocationType(HomeBannerItem.LocationType.RES);
        item.setPosition(drawable);
        item.setFunType(funType);
        return item;
    }

    void handleBannerItem(HomeBannerItem item) {
        // COLLAGE and FREECOLLAGE open the same selector and differ only in the action extra,
        // "collage" or "freecollage".
        switch (item.getFunType()) {
            case COLLAGE:
                openCollage("collage");
                break;
            case SINGLE:
                openSingle();
                break;
            case FREECOLLAGE:
                openCollage("freecollage");
                break;
            case PATTERN:
                openPattern();
                break;
        }
    }

    /**
     * The action extra tells PCPCollagePhotoSelector which of the two collage modes it serves; the
     * screen opens only behind the storage check.
     */
    void openCollage(String action) {
        Intent intent = new Intent(this, PCPCollagePhotoSelector.class);
        intent.putExtra("action", action);
        openWithPhotos(intent);
    }

    void openSingle() {
        openWithPhotos(new Intent(this, PCPPhotoSelectorActivity.class));
    }

    void openPattern() {
        openWithPhotos(new Intent(this, PCPPatternMainActivity.class));
    }

    /**
     * Material library and settings open without the storage check.
     */
    void openMaterialLibrary() {
        startActivity(new Intent(this, MaterialLibraryActivity.class));
    }

    void openSettings() {
        startActivity(new Intent(this, PCPMainSettingActivity.class));
    }

    /**
     * Opens the screen now, or keeps it until the storage prompt is answered.
     */
    private void openWithPhotos(Intent intent) {
        // Checked on every call, since access can be revoked in the system settings between taps.
        if (hasStoragePermission()) {
            startActivity(intent);
        } else {
            pendingIntent = intent;
            showPermissionDialog();
        }
    }

    private boolean hasStoragePermission() {
        for (String permission : STORAGE_PERMISSIONS) {
            // Stops at the first permission not granted: with read granted and write denied, the
            // loop returns false on its second pass.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showPermissionDialog() {
        // The positive button passes STORAGE_PERMISSIONS and REQUEST_STORAGE to
        // PermissionRequestClickListener, the same code that onRequestPermissionsResult checks.
        new AlertDialog.Builder(this)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_message)
                .setPositiveButton(R.string.a8, new PermissionRequestClickListener(this, STORAGE_PERMISSIONS, REQUEST_STORAGE))
                .setNegativeButton(R.string.a7, new DismissClickListener(this))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // The parked intent is taken and cleared before the check, so a denial drops it
            // instead of leaving it to open on a later result; the start-up prompt parks nothing
            // and opens nothing.
            Intent intent = pendingIntent;
            pendingIntent = null;
            // Rechecks both permissions instead of reading grantResults, so a partial grant opens
            // nothing.
            if (intent != null && hasStoragePermission()) {
                startActivity(intent);
            }
        }
    }

    private class HomeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.home_collage) {
                openCollage("collage");
            } else if (id == R.id.home_single) {
                openSingle();
            } else if (id == R.id.home_free) {
                openCollage("freecollage");
            } else if (id == R.id.home_pattern) {
                openPattern();
            } else if (id == R.id.home_material) {
                openMaterialLibrary();
            } else if (id == R.id.home_effect) {
                // Effect preview also starts directly, without the storage check.
                startActivity(new Intent(PCPHomeActivity.this, EffectMaterialDetailActivity.class));
            } else if (id == R.id.home_setting) {
                openSettings();
            }
        }
    }
}
