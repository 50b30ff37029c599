/*
 * Base screen for picking a photo from the device's albums, with an optional promoted ad. onCreate
 * sets the grid shape, then loadAd builds the ad view and picks a promoted item from stored JSON,
 * then bindViewsAndLoad wires the views and fills a PhotoGridFragment with one folder loaded
 * synchronously. When that folder yields nothing, a background loader runs and its result reaches
 * showMediaList, which either fills the grid from the first folder or shows the album list. Taps
 * in the grid come back through onPhotoClick, which feeds the overridable hooks and the abstract
 * onConfirm. The fields are package-visible so listener classes in the same package read and
 * change them.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.activity.BaseActivity;
import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;
import prinetro.photogrid.photocollage.insta.lib.io.IntentUriResolver;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;
import prinetro.photogrid.photocollage.insta.lib.service.MediaLoadService;
import prinetro.photogrid.photocollage.insta.lib.service.MediaLoader;
import prinetro.photogrid.photocollage.insta.lib.service.MediaLoaderResult;
import prinetro.photogrid.photocollage.insta.lib.service.MediaLoaderTask;
import prinetro.photogrid.photocollage.insta.lib.service.MediaLoaderTaskHC;
import prinetro.photogrid.photocollage.insta.lib.view.Adapter_album;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PhotoSelectActivity extends BaseActivity implements PhotoGridFragment.OnItemClickListener {
    /**
     * The single grid fragment; created on the first fill and reused afterward by clearing and
     * refilling it, then released and nulled in onDestroy.
     */
    PhotoGridFragment fragment = null;
    protected ListView listView;
    ImageView confirmButton;
    ImageView openAlbumButton;
    ImageView folderIcon;
    /**
     * Album list adapter, rebuilt on every showMediaList call; while it is null, bindViewsAndLoad
     * may start the background loader.
     */
    Adapter_album adapter;
    TextView titleView;
    private FrameLayout adContainer;
    /**
     * Created by loadAd only when ads are enabled, even if no promoted item is found later; null
     * otherwise.
     */
    LibViewAdPhotoAd adView;
    /**
     * Promoted entry chosen by loadAd from the stored JSON; when it stays null, ads are switched
     * off.
     */
    AdPromoteItem adPromoteItem;
    int targetIndex = -1;
    /**
     * When true, showMediaList sets the folder icon; when false, it hides the R.id.wp toggle. Set
     * through setShowHint.
     */
    public boolean touchFlagForUmeng = false;
    /**
     * While true, the back key hides the album list instead of finishing the activity.
     */
    public boolean inPickerMode = false;
    /**
     * Set by bindViewsAndLoad before it starts the background load, so the first showMediaList
     * result fills the grid instead of showing the album list; cleared after that one use.
     */
    public boolean needShowAfterLayout = false;
    /**
     * Grid columns and span are passed to the fragment and the ad view; onCreate replaces these
     * defaults with 4 and 2 before loadAd reads them.
     */
    int columnCount = 3;
    int spanCount = 2;
    /**
     * Ad layout: 1 is banner, 2 small, 3 big, and any other value falls back to banner. It is
     * reset to 1 whenever ads are switched off, and only mode 1 puts the ad into the header
     * container.
     */
    int adMode = 1;
    /**
     * Set in onCreate, cleared by loadAd when no usable ad content exists, and read by
     * bindViewsAndLoad.
     */
    private boolean isAdEnabled = false;
    /**
     * Folder loaded first by bindViewsAndLoad; it is reset to Camera when the named folder cannot
     * be loaded.
     */
    protected String folderName = "Camera";
    /**
     * When true, an action item is placed at the head of the default folder's list; tapping it
     * calls onConfirm through onPhotoClick.
     */
    boolean addSameSelectImg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bq);

        initViews();
        // The grid shape is set before loadAd so the ad view receives 4 columns and span 2.
        setPhotoColumn(4);
        setPhotoRow(2);

        // The ad is prepared before bindViewsAndLoad because that method checks isAdEnabled and
        // adView to decide whether to show the ad container.
        if (PhotoAdManager.isAdEnabled(getApplicationContext())) {
            isAdEnabled = true;
            loadAd();
            onAdEvent("ad_request");
        } else {
            isAdEnabled = false;
            adMode = 1;
            onNoAd();
        }
        bindViewsAndLoad();
    }

    /**
     * Hook that runs before the grid shape and the ad are set up; empty here.
     */
    public void initViews() {
    }

    /**
     * Takes a media load result. A null result only shows a toast. Otherwise a fresh album adapter
     * is bound to the list, and then the first folder either fills the grid (when
     * needShowAfterLayout is set) or the album list is shown and animated in.
     */
    @SuppressWarnings("unchecked")
    void showMediaList(MediaLoaderResult result) {
        if (result != null) {
            dismissProgress();
            List<List<BMImageMediaItem>> items = result.getFolders();
            int size = items.size();
            adapter = new Adapter_album(this);
            // By this point the adapter is already assigned, but without a list view nothing is
            // bound or shown.
            if (listView == null)
                return;
            adapter.setListView(listView);
            adapter.setData(result, items);
            listView.setAdapter(adapter);

            if (needShowAfterLayout) {
                // The flag is cleared first so that only one result goes into the grid; later
                // results show the album list.
                needShowAfterLayout = false;
                if (adapter.getCount() <= 0)
                    return;
                // The first adapter row becomes the default grid; the head check in the following
                // test keeps a second action item from being added to the same list.
                List<BMImageMediaItem> currentItems = (List<BMImageMediaItem>) adapter.getItem(0);

                // put the action item in front of the first folder's photos
                if (addSameSelectImg && currentItems.size() > 0 && !currentItems.get(0).isActionItem()) {
                    BMImageMediaItem newItem = new BMImageMediaItem();
                    newItem.setActionItem(true);
                    currentItems.add(0, newItem);
                }

                FragmentTransaction transaction;
                // The first fill creates the fragment without an ad view and adds it to R.id.eh;
                // later fills reuse the existing fragment.
                if (currentItems.size() > 0 && fragment == null) {
                    fragment = PhotoGridFragment.newInstance(columnCount, adMode, spanCount);
                    fragment.setDefaultFolder(true);
                    fragment.setContext(this);
                    fragment.setOnItemClickListener((PhotoGridFragment.OnItemClickListener) this);
                    fragment.setItems(currentItems, false);
                    transaction = getSupportFragmentManager().beginTransaction().add(R.id.eh,
                            fragment);
                } else {
                    // An empty folder, or a missing fragment in this branch, leaves the screen
                    // unchanged.
                    if (currentItems.size() <= 0)
                        return;
                    if (fragment == null)
                        return;
                    fragment.clear();
                    fragment.setContext(this);
                    fragment.setItems(currentItems, true);
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.show(fragment);
                }
                // commitAllowingStateLoss lets the change go through even after the activity state
                // has been saved.
                transaction.commitAllowingStateLoss();
                return;
            }
            // Album list mode: the list and the grid container become visible and the title is set
            // to R.string.hy.
            listView.setVisibility(View.VISIBLE);
            findViewById(R.id.eh).setVisibility(View.VISIBLE);
            titleView.setText(getResources().getString(R.string.hy));
            if (touchFlagForUmeng) {
                folderIcon.setImageResource(R.drawable.qq);
            } else {
                findViewById(R.id.wp).setVisibility(View.INVISIBLE);
            }

            animateListIn();
        } else {
            dismissProgress();
            Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hook that gets the file Uri of the tapped photo and the item's own Uri; empty here.
     */
    public void onImagesChosen(Uri uri, Uri shotUri) {
    }

    /**
     * Called by the grid fragment for a tap. The action item only confirms. A photo is turned into
     * a file Uri from its path and passed, in this order, to onItemPreview, onImagesChosen and
     * onItemChosen.
     */
    @Override
    public void onPhotoClick(BMImageMediaItem item, View v) {
        if (item.isActionItem()) {
            onConfirm();
            return;
        }
        Uri uri = Uri.fromFile(new File(item.getPath()));
        onItemPreview(uri);
        onImagesChosen(uri, item.getUri());
        onItemChosen(item);
    }

    public void onItemPreview(Uri uri) {
    }

    public void onItemChosen(BMImageMediaItem item) {

    }

    final void animateListIn() {
        Animation listIn = AnimationUtils.loadAnimation(this, R.anim.s);
        listView.startAnimation(listIn);
        listIn.setAnimationListener(new ListShowAnimationListener(this));
    }

    /**
     * Builds the ad view for adMode, then picks the promoted item round-robin from the JSON stored
     * under photo_ad_content_json. The stored index picks this launch's entry, the next index is
     * saved, and the images of that next entry are preloaded. Example: with three entries and a
     * stored index of 2, entry 2 is shown, (2+1)%3 = 0 is saved and entry 0 is preloaded. Missing
     * JSON, a parse error or no chosen item switches ads off and calls onNoAd; the ad view is
     * still configured afterward.
     */
    public void loadAd() {
        switch (adMode) {
            case 1:
                adView = new LibViewAdPhotoAd(this, LibPhotoGalleryAdapter.ViewType.BANNER_AD_VIEW_TYPE);
                break;
            case 2:
                adView = new LibViewAdPhotoAd(
                        this, LibPhotoGalleryAdapter.ViewType.SMALL_AD_VIEW_TYPE);
                break;
            case 3:
                adView = new LibViewAdPhotoAd(this, LibPhotoGalleryAdapter.ViewType.BIG_AD_VIEW_TYPE);
                break;
            default:
                adView = new LibViewAdPhotoAd(this, LibPhotoGalleryAdapter.ViewType.BANNER_AD_VIEW_TYPE);
        }

        String adContent = PrefsHelper.getString(this, "photo_ad_pref", "photo_ad_content_json");

        if (adContent != null) {
            try {
                JSONObject j = new JSONObject(adContent);
                JSONArray adPromoteArr = j.getJSONArray("ad_promote");
                if (adPromoteArr.length() > 0) {
                    int curIndex = getSharedPreferences("photo_ad_pref", 0).getInt("photo_ad_current_show_index", 0);
                    // A stored index past the end of a shorter array leaves adPromoteItem null,
                    // and the modulo then brings the index back in range: with a stored index of 5
                    // and 3 entries, nothing is shown and 0 is saved.
                    if (curIndex < adPromoteArr.length()) {
                        this.adPromoteItem = JSON.parseObject(adPromoteArr.getString(curIndex), AdPromoteItem.class);
                    }
                    // commit writes synchronously, so the read right after it sees the new index.
                    getSharedPreferences("photo_ad_pref", 0).edit().putInt("photo_ad_current_show_index", (curIndex + 1) % adPromoteArr.length()).commit();
                    curIndex = getSharedPreferences("photo_ad_pref", 0).getInt("photo_ad_current_show_index", 0);
                    if (curIndex < adPromoteArr.length()) {
                        // preload the images of the next ad to show
                        AdPromoteItem adItem = JSON.parseObject(adPromoteArr.getString(curIndex), AdPromoteItem.class);
                        if (adItem != null) {
                            // Backslashes are stripped from each URL before preloading, and
                            // missing or empty URLs are skipped.
                            String iconURL = adItem.getIconUrl();
                            if (iconURL != null && !iconURL.isEmpty())
                                PhotoAdManager.init().preload(this, iconURL.replace("\\", ""), adItem.getName());
                            iconURL = adItem.getImageUrl();
                            if (iconURL != null && !iconURL.isEmpty())
                                PhotoAdManager.init().preload(this, iconURL.replace("\\", ""), adItem.getName());
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON switches ads off the same way as missing content.
                e.printStackTrace();
                isAdEnabled = false;
                adMode = 1;
                this.onNoAd();
            }
        } else {
            isAdEnabled = false;
            adMode = 1;
            this.onNoAd();
        }
        // Ads need a chosen item. This check also runs after the branches above, so onNoAd can be
        // called twice in one pass.
        if (this.adPromoteItem == null) {
            isAdEnabled = false;
            adMode = 1;
            this.onNoAd();
        }
        // This runs whether or not an item was found, so setPhotoAdContent may receive null.
        adView.setPhotoColumn(columnCount, spanCount);
        adView.setPhotoAdContent(adPromoteItem);
    }

    /**
     * Hook called whenever ads are switched off; empty here.
     */
    public void onNoAd() {
    }

    /**
     * Takes effect on the ad view only if called before loadAd; the fragment reads the value when
     * it is created.
     */
    public void setPhotoColumn(int photoColumn) {
        this.columnCount = photoColumn;
    }

    public void setPhotoRow(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * Called by the confirm button and by tapping the action item in the grid.
     */
    public abstract void onConfirm();

    /**
     * Receives the picked image's Uri for request code 1.
     */
    public abstract void onPicked(Uri uri);

    public abstract void onPickFailed(String reason);

    public abstract void onCaptured(Uri uri);

    public abstract void onCaptureFailed(String reason);

    /**
     * Only RESULT_OK is handled. Request code 1, from openGallery, takes the Uri from the intent
     * data and then from the extras through IntentUriResolver, and reports R.string.is through
     * onPickFailed when both are null. Request code 2 passes the file .tmpb/capture.jpg under
     * external storage to onCaptured.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Uri uri;
            switch (requestCode) {
                case 1:
                    uri = data.getData();
                    if (uri == null) {
                        if (data.getExtras() != null)
                            uri = IntentUriResolver.getUri(data);
                    }
                    if (uri == null) {
                        onPickFailed(getResources().getString(R.string.is));
                        return;
                    }
                    onPicked(uri);
                    break;
                case 2:
                    uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath()
                            + "/.tmpb/capture.jpg"));
                    if (uri == null) {
                        if (data.getExtras() == null) {
                            onCaptureFailed(getResources().getString(R.string.hl));
                            return;
                        }
                        uri = IntentUriResolver.getUri(data);
                    }
                    onCaptured(uri);
            }
        }
    }

    /**
     * Hook that receives the ad events ad_request, ad_showed and ad_failed; empty here.
     */
    public void onAdEvent(String event) {
    }

    /**
     * Opens the system image picker with request code 1; any exception while starting it is passed
     * to onPickFailed as text.
     */
    public void openGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            onPickFailed(e.toString());
        }
    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * Slides the album list out with R.anim.t; does nothing before the list exists.
     */
    public void hideList() {
        if (listView == null)
            return;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.t);
        listView.startAnimation(animation);
        animation.setAnimationListener(new ListHideAnimationListener(this));
    }

    @SuppressWarnings("unchecked")
    public void bindViewsAndLoad() {
        MediaLoadService.start();

        // Children of any previous list are dropped before the view is looked up again, so a
        // repeated call starts fresh.
        if (listView != null)
            listView.removeAllViewsInLayout();
        listView = null;

        // find views
        listView = (ListView) findViewById(R.id.q5);
        titleView = (TextView) findViewById(R.id.a1y);

        adContainer = (FrameLayout) findViewById(R.id.a_);
        // Only banner mode with ads enabled shows the ad in the header. The ad is added only to an
        // empty container, so a repeated call doesn't add it twice.
        if (adMode == 1 && isAdEnabled) {
            if (adView != null) {
                onAdEvent("ad_showed");
                adContainer.setVisibility(View.VISIBLE);
                if (adContainer.getChildCount() <= 0)
                    adContainer.addView(adView);
                adView.show();
                adContainer.setOnClickListener(new AdContainerClickListener(this));
            } else {
                onAdEvent("ad_failed");
            }
        } else {
            // In the other modes, or without ads, the header container is emptied and collapsed.
            onAdEvent("ad_failed");
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }

        confirmButton = (ImageView) findViewById(R.id.xl);
        confirmButton.setOnClickListener(new ConfirmClickListener());
        openAlbumButton = (ImageView) findViewById(R.id.xm);
        openAlbumButton.setOnClickListener(new GalleryClickListener());
        findViewById(R.id.b2).setOnClickListener(new HeaderButtonClickListener(this));
        folderIcon = (ImageView) findViewById(R.id.wo);
        findViewById(R.id.wp).setOnClickListener(new FolderToggleClickListener(this));
        listView.setOnItemClickListener(new FolderItemClickListener(this));


        MediaLoaderResult result;
        String absAlbumPath;
        final MediaLoader loader = new MediaLoader();
        // Example: with the default Camera, the path is DCIM/Camera; a folderName equal to the app
        // name without spaces is looked up at the external storage root.
        if (getString(R.string.app_name).replace(" ", "").equals(this.folderName)) {
            absAlbumPath = Environment.getExternalStorageDirectory().toString() + File.separator + this.folderName;
        } else {
            absAlbumPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM).toString()
                    + File.separator + this.folderName;
        }
        result = loader.loadFolder(this, absAlbumPath);
        // A null result means the named folder could not be loaded: folderName falls back to
        // Camera and the title stays as it is. After a successful first load, the title shows the
        // folder name.
        if (result == null) {
            folderName = "Camera";
            result = loader.loadFolder(this, Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM).toString()
                    + File.separator + this.folderName);
        } else {
            titleView.setText(this.folderName);
        }
        if (result != null) {
            List<List<BMImageMediaItem>> items = result.getFolders();
            // With no folders, the Pictures directory is tried; if that returns null, items stays
            // the empty list.
            if (items.size() == 0) {
                result = loader
                        .loadFolder(
                                this,
                                Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES)
                                        .toString());
                if (result != null)
                    items = result.getFolders();
            }
            if (items.size() == 0) {
                // Still empty: if no adapter exists yet, the background loader runs and
                // needShowAfterLayout sends its first result to the grid. Otherwise the action
                // item is added to the adapter's first folder and the fragment is left alone.
                if (adapter == null) {
                    needShowAfterLayout = true;
                    loadPhotos();
                } else {
                    List<BMImageMediaItem> currentItems = (List<BMImageMediaItem>) adapter.getItem(0);
                    if (addSameSelectImg && currentItems.size() > 0 && !currentItems.get(0).isActionItem()) {
                        BMImageMediaItem newItem = new BMImageMediaItem();
                        newItem.setActionItem(true);
                        currentItems.add(0, newItem);
                    }
                }
                return;
            }
            // The first folder becomes the grid's content.
            List<BMImageMediaItem> currentItems = items.get(0);
            if (addSameSelectImg && currentItems.size() > 0 && !currentItems.get(0).isActionItem()) {
                BMImageMediaItem newItem = new BMImageMediaItem();
                newItem.setActionItem(true);
                currentItems.add(0, newItem);
            }
            // First fill: the fragment is committed before its listener, ad view and items are
            // set.
            if (items.size() != 0 && fragment == null) {
                this.fragment = PhotoGridFragment.newInstance(columnCount, adMode, spanCount);
                this.fragment.setDefaultFolder(true);
                this.fragment.setContext(this);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction()
                        .add(R.id.eh, this.fragment);
                fragmentTransaction.commitAllowingStateLoss();
                this.fragment.setOnItemClickListener((PhotoGridFragment.OnItemClickListener) this);
                this.fragment.setAdView(this.adView);
                this.fragment.setItems(currentItems, false);
            } else {
                // Here items is non-empty and the fragment already exists, so the reuse branch
                // runs: the fragment is cleared, refilled with the first folder and shown.
                FragmentTransaction t;
                if ((items.size() == 0 || fragment == null) && currentItems.size() > 0 && fragment == null) {
                    this.fragment = PhotoGridFragment.newInstance(columnCount, adMode, spanCount);
                    this.fragment.setDefaultFolder(true);
                    this.fragment.setContext(this);
                    this.fragment.setOnItemClickListener((PhotoGridFragment.OnItemClickListener) this);
                    this.fragment.setItems(currentItems, false);
                    t = getSupportFragmentManager()
                            .beginTransaction().add(R.id.eh, this.fragment);
                } else {
                    if (items.size() == 0 || fragment == null) {
                        if (currentItems.size() <= 0)
                            return;
                        if (fragment == null)
                            return;
                    }
                    fragment.clear();
                    fragment.setContext(this);
                    fragment.setItems(currentItems, true);
                    t = getSupportFragmentManager().beginTransaction();
                    t.show(fragment);
                }
                t.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Starts a background load of all media unless an adapter already exists. SDK 10 and lower use
     * a new MediaLoaderTask; newer versions initialise and start the shared MediaLoaderTaskHC
     * instance. Each path reports through a listener built on this activity.
     */
    private void loadPhotos() {
        if (adapter == null) {
            if (Build.VERSION.SDK_INT <= 10) {
                MediaLoader param = new MediaLoader();
                MediaLoaderTask loader = new MediaLoaderTask(getActivityContext());
                loader.setOnMediaLoadedListener(new MediaTaskLoadedListener(this));
                loader.execute();
            } else {
                MediaLoaderTaskHC.init(this, new MediaLoader());
                MediaLoaderTaskHC loader = MediaLoaderTaskHC.getInstance();
                loader.setOnMediaLoadedListener(new MediaServiceLoadedListener(this));
                loader.start();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Stops the media service, releases the fragment and the adapter, and drops the references to
     * them and to the list before the framework teardown.
     */
    @Override
    protected void onDestroy() {

        MediaLoadService.stop();

        if (fragment != null) {
            fragment.release();
            fragment = null;
        }

        if (listView != null)
            listView.removeAllViewsInLayout();
        listView = null;

        if (adapter != null)
            adapter.release();
        adapter = null;

        super.onDestroy();
    }

    /**
     * Back is always consumed: in picker mode it hides the album list and leaves picker mode;
     * otherwise it finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inPickerMode) {
                hideList();
                inPickerMode = false;
                return true;
            } else
                this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Any progress indicator is dismissed when the screen pauses.
        dismissProgress();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {

        // The media service is stopped here as well as in onDestroy; bindViewsAndLoad is where it
        // starts.
        MediaLoadService.stop();

        super.onStop();
    }

    /**
     * Sets touchFlagForUmeng, which showMediaList reads to choose between setting the folder icon
     * and hiding the toggle.
     */
    public void setShowHint(boolean val) {
        touchFlagForUmeng = val;
    }

    /**
     * Refresh hook; empty here.
     */
    public void refresh() {
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onConfirm();
        }
    }

    private class GalleryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            openGallery();
        }
    }

}
