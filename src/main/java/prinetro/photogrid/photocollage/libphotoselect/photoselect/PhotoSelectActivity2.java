/*
 * Lets the user pick photos. A ListView lists the albums, tapping one shows PhotoGridFragment over
 * it, and each tapped photo is toggled in BMPhotoChooseBarView while a label shows the chosen and
 * maximum counts. onCreate wires the views, starts media loading (BMMediaLoadTask on API 10 and
 * below, BMMediaLoaderHelper above) and decides whether a promotional ad appears. The ad comes
 * from JSON kept in shared preferences: loadAd rotates through its entries, and showAd shows or
 * hides the ad container depending on what loadAd found. Back returns from an album to the list,
 * and from the list it closes the activity.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.activity.BaseActivity;
import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;
import prinetro.photogrid.photocollage.share.callback.ShareCallback;
import prinetro.photogrid.photocollage.config.Configurable;
import prinetro.photogrid.photocollage.action.ActionHandler;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;
import prinetro.photogrid.photocollage.insta.lib.service.BMMediaData;
import prinetro.photogrid.photocollage.insta.lib.service.BMMediaLoadTask;
import prinetro.photogrid.photocollage.insta.lib.service.BMMediaLoaderHelper;
import prinetro.photogrid.photocollage.insta.lib.service.BMMediaManager;
import prinetro.photogrid.photocollage.insta.lib.service.BMMediaOptions;
import prinetro.photogrid.photocollage.insta.lib.view.BMAlbumAdapter;
import prinetro.photogrid.photocollage.insta.lib.view.BMPhotoChooseBarView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoSelectActivity2 extends BaseActivity implements PhotoGridFragment.OnItemClickListener, BMPhotoChooseBarView.OnChooseClickListener, ShareCallback, Configurable, ActionHandler {
    BMAlbumAdapter adapter;
    BMPhotoChooseBarView chooseBar;
    TextView countText;
    String countFormat;
    PhotoGridFragment fragment;
    TextView titleView;
    View bottomBar;
    Button confirmButton;
    ListView listView;
    LibViewAdPhotoAd adView;
    AdPromoteItem adContent;
    /**
     * maxCount feeds the count label; only setMaxCount also passes a limit to the choose bar.
     */
    int maxCount = 9;
    int minCount = 1;
    /**
     * Both are handed to the ad view in loadAd; onCreate sets them to 4 and 2 before loadAd reads
     * them.
     */
    int columnCount = 3;
    int spanCount = 2;
    int adMode = 1;
    /**
     * True only while loadAd has found ad content; showAd checks it together with adMode.
     */
    private boolean adLoaded = false;
    private FrameLayout adContainer;

    private void showAd() {
        // The ad view is added to the container once, however often this runs. In the failure
        // branch the container is emptied and set GONE so it takes no space.
        if (adMode == 1 && adLoaded) {
            if (adView != null) {
                logAdEvent("ad_showed");
                adContainer.setVisibility(View.VISIBLE);
                if (adContainer.getChildCount() <= 0)
                    adContainer.addView(adView);
                adView.show();
                adContainer.setOnClickListener(new AdTapListener(this));
            } else {
                logAdEvent("ad_failed");
            }
        } else {
            logAdEvent("ad_failed");
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }

    void showMediaList(BMMediaData data) {
        // A null result shows a toast and leaves the list as it was; otherwise each call builds a
        // new album adapter and gives it the groups.
        if (null != data) {
            List<List<BMImageMediaItem>> groups = data.getGroups();
            Log.v("lb", String.valueOf(groups.size()));

            adapter = new BMAlbumAdapter(this);
            if (null != listView) {
                adapter.attachListView(listView);
            }
            adapter.setData(data, groups);
            listView.setAdapter(adapter);
        } else {
            Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Puts the album last opened back over the list; before any album is opened the list stays.
     */
    void hideList() {
        if (fragment != null) {
            listView.setVisibility(View.INVISIBLE);
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    public void logAdEvent(String event) {
    }

    @Override
    public void onPhotosChosen(List<Uri> list, List<BMImageMediaItem> itemList) {
    }

    @Override
    public void onPhotoClick(BMImageMediaItem data, View view) {
        // Toggles the photo in the choose bar, then redraws the label with the chosen count and
        // the limit through countFormat.
        chooseBar.toggleItem(data);
        countText.setText(String.format(this.countFormat, chooseBar.getItemCount(), this.maxCount));
    }

    public void setColumnCount(int _cc) {
        this.columnCount = _cc;
    }

    public void setSpanCount(int _cc) {
        this.spanCount = _cc;
    }

    public void setMaxCount(int _cc) {
        // Needs countText and chooseBar, so it works only after onCreate has found them; the label
        // restarts at 0 chosen.
        countText.setText(String.format(this.countFormat, 0, _cc));
        chooseBar.setMax(_cc);
        this.maxCount = _cc;
    }

    @Override
    public void onPhotoCountChanged(BMImageMediaItem data) {
        countText.setText(String.format(this.countFormat, chooseBar.getItemCount(), this.maxCount));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the fragment, album adapter and choose bar and drops the references; unregister
        // pairs with the register calls in onCreate and onStart.
        BMMediaManager.unregister();
        if (fragment != null) {
            fragment.release();
            fragment = null;
        }
        if (null != adapter) {
            adapter.release();
            adapter = null;
        }
        if (null != chooseBar) {
            chooseBar.release();
        }
        chooseBar = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. On the album list it finishes the activity; with an album shown
        // it restores the title, resets and rebinds the fragment, hides it and shows the list
        // again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listView.getVisibility() == View.VISIBLE) {
                closeActivity();
            } else {
                if (!fragment.isHidden()) {
                    titleView.setText(getResources().getString(R.string.dz));
                    final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    fragment.reset();
                    fragment.bindContext(this);
                    transaction.hide(fragment);
                    transaction.commitAllowingStateLoss();
                    listView.setVisibility(View.VISIBLE);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which Android enforces.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bn);
        initViews();
        setColumnCount(4);
        setSpanCount(2);

        PhotoAdManager.init();
        // adLoaded is set true before loadAd so that loadAd can turn it off when it finds no
        // content; showAd at the end of onCreate reads the outcome.
        if (PhotoAdManager.isAdEnabled(this)) {
            this.adLoaded = true;
            loadAd();
            logAdEvent("ad_request");
        } else {
            adLoaded = false;
            adMode = 1;
            onAdFailed();
        }
        BMMediaManager.register();
        adContainer = (FrameLayout) findViewById(R.id.a_);
        adContainer.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.q5);
        confirmButton = (Button) findViewById(R.id.cg);

        // countFormat takes two values: the chosen count, then the maximum.
        countFormat = getResources().getString(R.string.hk);
        countText = (TextView) findViewById(R.id.a1x);
        countText.setText(String.format(this.countFormat, 0, this.maxCount));

        confirmButton.setOnClickListener(new ReloadClickListener(this));
        // API 10 and below load media with BMMediaLoadTask. Newer versions initialise
        // BMMediaLoaderHelper with the options before fetching its instance and starting the load.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            BMMediaOptions options = new BMMediaOptions();
            BMMediaLoadTask task = new BMMediaLoadTask(getActivityContext());
            task.setCallback(new MediaLoadCallback(this));
            task.execute();
        } else {
            BMMediaOptions options = new BMMediaOptions();
            BMMediaLoaderHelper.init(this, options);
            BMMediaLoaderHelper helper = BMMediaLoaderHelper.getInstance();
            helper.setListener(new MediaLoadCleanupCallback(this));
            helper.load();
        }

        titleView = (TextView) findViewById(R.id.a1y);
        bottomBar = (View) findViewById(R.id.b2);
        bottomBar.setOnClickListener(new ToggleViewClickListener(this));
        chooseBar = (BMPhotoChooseBarView) findViewById(R.id.tq);
        chooseBar.setOnChooseClickListener(this);

        listView.setOnItemClickListener(new AlbumItemClickListener(this));

        // Runs last, after adContainer has been found and loadAd has settled adLoaded.
        showAd();
    }

    public void initViews() {
    }

    public Context getActivityContext() {
        // Returns the activity itself; onCreate uses it as the context for BMMediaLoadTask.
        return PhotoSelectActivity2.this;
    }

    /**
     * Loads a new Ad.
     */
    public void loadAd() {
        if (adMode == 1) {
            this.adView = new LibViewAdPhotoAd(this, LibPhotoGalleryAdapter.ViewType.BANNER_AD_VIEW_TYPE);
        } else {
            this.adView = new LibViewAdPhotoAd(this, LibPhotoGalleryAdapter.ViewType.BANNER_AD_VIEW_TYPE);
        }

        // The stored JSON holds an "ad_promote" array; a missing preference goes straight to the
        // failure path.
        String photoItemAd = PrefsHelper.getString(this, "photo_ad_pref", "photo_ad_content_json");
        if (photoItemAd != null) {
            try {
                JSONObject jsonItemAd = new JSONObject(photoItemAd);
                JSONArray promoteList = jsonItemAd.getJSONArray("ad_promote");
                if (promoteList.length() > 0) {
                    // The entry at the stored index becomes this call's ad content. The index then
                    // advances modulo the list length, and the entry at the new index is preloaded
                    // for the next call. With 3 entries and a stored 2, entry 2 is shown, 0 is
                    // saved, and entry 0's image and icon are preloaded. A stored index past the
                    // end gives no content but still advances: 5 with 3 entries saves 0.
                    int index = getSharedPreferences("photo_ad_pref", Context.MODE_PRIVATE).getInt("photo_ad_current_show_index", 0);
                    if (index < promoteList.length()) {
                        String action = promoteList.getString(index);
                        this.adContent = JSON.parseObject(action, AdPromoteItem.class);
                    }

                    getSharedPreferences("photo_ad_pref", Context.MODE_PRIVATE).edit().putInt("photo_ad_current_show_index", (index + 1) % promoteList.length()).commit();
                    index = getSharedPreferences("photo_ad_pref", Context.MODE_PRIVATE).getInt("photo_ad_current_show_index", 0);
                    if (index < promoteList.length()) {
                        String action = promoteList.getString(index);
                        AdPromoteItem item = JSON.parseObject(action, AdPromoteItem.class);
                        if (item != null) {
                            String url = item.getImageUrl();
                            if (url != null && !url.isEmpty()) {
                                // Backslashes are stripped from each URL before preloading.
                                PhotoAdManager.init().preload(this, url.replace("\\", ""), item.getAdId());
                            }
                            url = item.getIconUrl();
                            if (url != null && !url.isEmpty()) {
                                PhotoAdManager.init().preload(this, url.replace("\\", ""), item.getAdId());
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                adLoaded = false;
                adMode = 1;
                onAdFailed();
            }
        } else {
            adLoaded = false;
            adMode = 1;
            onAdFailed();
        }
        // Any path that ended without content turns the ad off here.
        if (this.adContent == null) {
            adLoaded = false;
            adMode = 1;
            onAdFailed();
        }
        // The ad view gets the column counts and the content even when loading failed, so the
        // content it receives may be null.
        this.adView.setPhotoColumn(this.columnCount, this.spanCount);
        this.adView.setPhotoAdContent(this.adContent);
    }

    @Override
    protected void onStart() {
        // Registered on each start and unregistered on each stop, matching the activity's visible
        // lifetime.
        BMMediaManager.register();
        super.onStart();
    }

    @Override
    protected void onStop() {
        BMMediaManager.unregister();
        super.onStop();
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Called when the ad failed to load.
     */
    public void onAdFailed() {
    }

}
