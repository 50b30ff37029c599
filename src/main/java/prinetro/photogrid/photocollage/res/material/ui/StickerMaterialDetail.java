/*
 * Detail screen for one sticker or makeup group that shows a banner, a title, a thumbnail grid and
 * a bottom action button that either downloads the group or applies it. The group comes from a
 * serialized intent extra, or is looked up by id in a cache chosen by the "from" extra, and
 * bindView fills the views and creates the matching downloader. A tap picks request code 6, 7 or
 * 8. performAction checks storage permissions and runs that action, or requests the missing
 * permissions with the same code so onRequestPermissionsResult can run it afterwards. Applying
 * either opens the photo selector or returns 1640 or 1641 to the caller.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.activity.PCPPhotoSelectorActivity;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.makeup.MakeupManager;
import prinetro.photogrid.photocollage.res.material.makeup.StickerGroupCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerGroupManager;
import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;
import prinetro.photogrid.photocollage.util.AnalyticsHelper;
import prinetro.photogrid.photocollage.view.widget.MaterialItemImageView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴图素材详情页
 */
public class StickerMaterialDetail extends AppCompatActivity implements View.OnClickListener {
    /**
     * The group being shown, read by bindView, by the action code and by both download listeners.
     */
    PCPStickerGroup stickerGroup;
    /**
     * Bottom action button. The download listeners change its text, colour and clickability
     * directly, and it stays null if bindView never runs.
     */
    TextView actionView;

    /**
     * Grid adapter with a fixed item count whose thumbnails are loaded by URL. Items carry no
     * data, so getItem and getItemId return placeholders.
     */
    class ThumbAdapter extends BaseAdapter {

        class ThumbHolder {
            MaterialItemImageView image;
        }

        private int count;
        private String urlPrefix;

        public ThumbAdapter(int count, String urlPrefix) {
            this.count = count;
            this.urlPrefix = urlPrefix;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ThumbHolder thumbHolder = null;
            View view = null;
            // Recycled views already carry the ThumbHolder tag set at inflation, so only the image
            // is rebound.
            if (convertView != null) {
                thumbHolder = (ThumbHolder) convertView.getTag();
                view = convertView;
            } else {
                view = View.inflate(StickerMaterialDetail.this.getBaseContext(), R.layout.fi, null);
                thumbHolder = new ThumbHolder();
                thumbHolder.image = (MaterialItemImageView) view.findViewById(R.id.zf);
                view.setTag(thumbHolder);
            }
            // Thumbnails are numbered from 1: with prefix P, position 0 loads P + "1.png" and
            // position 4 loads P + "5.png".
            thumbHolder.image.setImageBitmapFromUrl(urlPrefix + (position + 1) + ".png");
            return view;
        }
    }

    /**
     * The branches in performAction and onRequestPermissionsResult compare the literals 6, 7 and
     * 8, which match these initial values.
     */
    public static int REQUEST_APPLY_STICKER = 6;
    public static int REQUEST_APPLY_MAKEUP = 7;
    public static int REQUEST_DOWNLOAD = 8;

    private boolean forResult = false;
    /**
     * bindView creates only the downloader that matches the source, so the other one stays null
     * and the null checks in onClick and bindView pick the branch.
     */
    private StickerConfigCache stickerDownloader;
    private MakeupManager makeupDownloader;
    private String stickerId;
    // whether the activity is opened from the sticker or the make-up library
    private String source;

    /**
     * Both storage permissions are checked before every action, and the first entry decides
     * whether a rationale dialog is shown.
     */
    String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Scratch list reused by each permission check and cleared at its start, so results never
     * carry over between calls.
     */
    List<String> missingPermissions = new ArrayList<>();
    ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.bs);

        forResult = getIntent().getBooleanExtra(MaterialLibraryActivity.EXTRA_FOR_RESULT, false);
        stickerGroup = (PCPStickerGroup) getIntent().getSerializableExtra("sticker");
        stickerId = getIntent().getStringExtra("sticker_id");
        source = getIntent().getStringExtra("from");
        // A missing or empty source falls back to "sticker", so the sticker manager and downloader
        // are used.
        if (source == null || source.length() == 0) {
            source = "sticker";
        }

        // Either extra can supply the group. When both are present, a group found by id replaces
        // the serialized one and the views are bound a second time.
        if (stickerGroup != null) {
            bindView();
        }
        if (!TextUtils.isEmpty(stickerId)) {
            PCPStickerGroup group;
            // Lookups use the sticker group manager for "sticker" and the other cache for any
            // other source, such as "makeup".
            if(source.equals("sticker")){
                stickerDownloader = new StickerConfigCache(this);
                group = StickerGroupManager.getInstance().findGroupById(stickerId);
            } else {
                group = StickerGroupCache.getInstance().findGroupById(stickerId);
            }
            // An id with no cached group leaves any serialized group in place. With neither,
            // bindView never runs and the action button gets no click listener.
            if(group != null){
                stickerGroup = group;
                bindView();
            }
        }

        // The back control finishes without a result, unlike applying when forResult is set.
        findViewById(R.id.s2).setOnClickListener(new FinishDetailClickListener(this));
    }

    /**
     * May run twice from onCreate; each run rebinds all views and recreates the downloader for the
     * current source.
     */
    private void bindView() {
        // 头部图片
        MaterialItemImageView bannerView = (MaterialItemImageView) findViewById(R.id.oa);
        bannerView.setImageBitmapFromUrl(stickerGroup.getBanner());
        // 顶部栏
        TextView titleView = (TextView) findViewById(R.id.a1u);
        titleView.setText(stickerGroup.getName());
        // 缩略图网格
        GridView grid = (GridView) findViewById(R.id.i9);
        grid.setAdapter(new ThumbAdapter(stickerGroup.getSticker_number(), stickerGroup.getThumbs()));
        // 底部栏
        actionView = (TextView) findViewById(R.id.a1i);
        actionView.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.s5);
        // Source "sticker" gets a StickerConfigCache; any other value gets a MakeupManager.
        if(source.equals("sticker")){
            stickerDownloader = new StickerConfigCache(this);
        } else {
            makeupDownloader = new MakeupManager(this);
        }



        progressBar.setVisibility(View.GONE);
        actionView.setBackgroundColor(getResources().getColor(R.color.a8));
        actionView.setClickable(true);

        // Label ef shows only when no existing downloader reports the group as downloaded.
        // Otherwise the label is ed, the same one the download listeners set on completion.
        if((stickerDownloader == null || !stickerDownloader.isDownloaded(stickerGroup))
                && (makeupDownloader == null || !makeupDownloader.isDownloaded(stickerGroup))) {
            actionView.setText(getString(R.string.ef));
        } else {
            actionView.setText(getString(R.string.ed));
        }
        actionView.setBackgroundColor(getResources().getColor(R.color.a8));
    }

    /**
     * Shows the dialog only when the platform says a rationale is due for the first permission;
     * otherwise the denial ends silently. The OK button gets a listener that carries the
     * permissions and the request code.
     */
    void showPermissionRationale(final String[] permissions, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            new AlertDialog.Builder(this)
                    .setMessage("Need your permission to use this feature")
                    .setPositiveButton("OK", new PermissionRequestListener(this, permissions, requestCode))
                    .setNegativeButton("Cancel", new DismissDialogListener(this))
                    .create()
                    .show();
        }
    }

    /**
     * Takes 6 (apply sticker), 7 (apply makeup) or 8 (download) as chosen in onClick. Once
     * permissions are granted, any other code does nothing.
     */
    void performAction(int requestCode) {
        // 检查权限
        missingPermissions.clear();
        for (int i = 0; i < storagePermissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, storagePermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(storagePermissions[i]);
            }
        }
        // With every permission granted the action runs now; otherwise it waits until
        // onRequestPermissionsResult receives the same code.
        if (missingPermissions.size() == 0) {
            if (requestCode == 6) {
                // 应用贴纸
                AnalyticsHelper.onEvent(StickerMaterialDetail.this, stickerDownloader.getEventTag() + "—apply");
                AnalyticsEventKeys.record(StickerMaterialDetail.this, "sp_smd", "key_smd_apply", stickerGroup.getName());
                // Without forResult the photo selector opens with Mode 0. With it, the activity
                // returns 1640, a code that both MaterialLibraryActivity and
                // MaterialSettingActivity close on.
                if (!forResult) {
                    Intent action = new Intent(StickerMaterialDetail.this, PCPPhotoSelectorActivity.class);
                    action.putExtra("function_name", "sticker");
                    action.putExtra("Mode", 0);
                    startActivity(action);
                } else {
                    // 从关联的activity进入，直接返回
                    setResult(1640);
                    finish();
                }
            } else if (requestCode == 7) {
                // 应用妆容
                AnalyticsHelper.onEvent(StickerMaterialDetail.this, makeupDownloader.getEventTag() + "—apply");
                AnalyticsEventKeys.record(StickerMaterialDetail.this, "sp_smd", "key_smd_apply", stickerGroup.getName());
                // The apply-makeup branch returns 1641, which only MaterialLibraryActivity closes
                // on; otherwise the photo selector opens with Mode 1.
                if (forResult) {
                    setResult(1641);
                    finish();
                } else {
                    Intent action = new Intent(StickerMaterialDetail.this, PCPPhotoSelectorActivity.class);
                    action.putExtra("function_name", "sticker");
                    action.putExtra("Mode", 1);
                    startActivity(action);
                }
            } else if (requestCode == 8) {
                // 下载素材
                progressBar.setVisibility(View.VISIBLE);
                actionView.setClickable(false);
                actionView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                actionView.setText(getString(R.string.ee));

                if(source.equals("sticker")){
                    AnalyticsHelper.onEvent(StickerMaterialDetail.this, stickerDownloader.getEventTag() + "—free");
                    stickerDownloader.downloadSticker(this, stickerGroup, new StickerDownloadListener(StickerMaterialDetail.this));
                } else if(source.equals("makeup")){
                    AnalyticsHelper.onEvent(StickerMaterialDetail.this, makeupDownloader.getEventTag() + "—free");
                    makeupDownloader.download(this, stickerGroup, new MakeupDownloadListener(StickerMaterialDetail.this));
                }
            }
        } else {
            // Only the missing permissions are requested, and the action's request code is passed
            // so the result callback knows which action to resume.
            ActivityCompat.requestPermissions(this, (String[])missingPermissions.toArray(new String[missingPermissions.size()]), requestCode);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the action button is handled here; other views have their own listeners.
        if (v.getId() == R.id.a1i) {
            // Download is the default, and a sticker downloader that reports the group as
            // downloaded wins over a makeup one. For source "makeup", stickerDownloader is null,
            // so a downloaded group yields 7.
            int requestCode = REQUEST_DOWNLOAD;
            if(stickerDownloader != null && stickerDownloader.isDownloaded(stickerGroup)){
                requestCode = REQUEST_APPLY_STICKER;
            } else if(makeupDownloader != null && makeupDownloader.isDownloaded(stickerGroup)){
                requestCode = REQUEST_APPLY_MAKEUP;
            }

            performAction(requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int permissionsDenied = permissions.length;
        // 检查权限
        missingPermissions.clear();
        // An interrupted request delivers empty arrays; no action runs then.
        if (grantResults.length == 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // grantResults lines up with permissions by index, so each denied entry is collected by
        // name.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permissions[i]);
            }
        }

        // Same dispatch as performAction, now that the request has been answered with every
        // permission granted.
        if (missingPermissions.size() == 0) {
            if (requestCode == 6) {
                // 应用贴纸
                AnalyticsHelper.onEvent(StickerMaterialDetail.this, stickerDownloader.getEventTag() + "—apply");
                AnalyticsEventKeys.record(StickerMaterialDetail.this, "sp_smd", "key_smd_apply", stickerGroup.getName());
                if (!forResult) {
                    Intent action = new Intent(StickerMaterialDetail.this, PCPPhotoSelectorActivity.class);
                    action.putExtra("function_name", "sticker");
                    action.putExtra("Mode", 0);
                    startActivity(action);
                } else {
                    // 从关联的activity进入，直接返回
                    setResult(1640);
                    finish();
                }
            } else if (requestCode == 7) {
                // 应用妆容
                AnalyticsHelper.onEvent(StickerMaterialDetail.this, makeupDownloader.getEventTag() + "—apply");
                AnalyticsEventKeys.record(StickerMaterialDetail.this, "sp_smd", "key_smd_apply", stickerGroup.getName());
                if (!forResult) {
                    Intent action = new Intent(StickerMaterialDetail.this, PCPPhotoSelectorActivity.class);
                    action.putExtra("function_name", "sticker");
                    action.putExtra("Mode", 1);
                    startActivity(action);
                } else {
                    // 从关联的activity进入，直接返回
                    setResult(1641);
                    finish();
                }
            } else if (requestCode == 8) {
                // 下载素材
                progressBar.setVisibility(View.VISIBLE);
                actionView.setClickable(false);
                actionView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                actionView.setText(getString(R.string.ee));

                if(source.equals("sticker")){
                    AnalyticsHelper.onEvent(StickerMaterialDetail.this, stickerDownloader.getEventTag() + "—free");
                    // This path passes StickerDownloadListener2 and
                    // StickerResourceDownloadListener, each built on this activity, as the
                    // download callbacks.
                    stickerDownloader.downloadSticker(this, stickerGroup, new StickerDownloadListener2(StickerMaterialDetail.this));
                } else if(source.equals("makeup")){
                    AnalyticsHelper.onEvent(StickerMaterialDetail.this, makeupDownloader.getEventTag() + "—free");
                    makeupDownloader.download(this, stickerGroup, new StickerResourceDownloadListener(StickerMaterialDetail.this));
                }
            }
        } else {
            // Any denial leads to the rationale check, and the dialog appears only if the platform
            // allows it for the first denied permission.
            showPermissionRationale(missingPermissions.toArray(new String[missingPermissions.size()]), requestCode);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent session tracking pairs this pause call with the one in onResume.
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }
}
