/*
 * Full-screen material library that hosts one ViewPager page per MaterialEnum constant, at present
 * a sticker fragment preselected with the incoming sticker name. Intent extras decide whether it
 * runs for a result, which category is selected and which tab it starts on. When a child screen
 * returns 1640 or 1641, or the user taps close or back, it finishes with result code 1638. Each
 * resume reports to MobclickAgent and then notifies an optional ResumeListener.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.res.material.sticker.StickerMaterialFragment;

import com.umeng.analytics.MobclickAgent;

public class MaterialLibraryActivity extends AppCompatActivity {

    /**
     * Boolean intent extra key. StickerMaterialDetail reads the same key to decide whether
     * applying returns a result or opens the photo selector.
     */
    public static String EXTRA_FOR_RESULT = "for_result";
    /**
     * Single listener slot. setResumeListener replaces any earlier listener, and onResume calls it
     * only when it is non-null.
     */
    ResumeListener resumeListener;

    public interface ResumeListener {
        void onResumed();
    }

    public void setResumeListener(ResumeListener resumeListener) {
        this.resumeListener = resumeListener;
    }

    public enum MaterialEnum {
        STICKER,
        ;
    }

    private String stickerName;
    private boolean forResult = false;
    private int initialTab = 0;
    /**
     * Pages are built from this array, so each enum constant adds a page and a page position
     * indexes straight into it.
     */
    MaterialEnum[] materials = MaterialEnum.values();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1640 and 1641 are the codes StickerMaterialDetail sets after applying a sticker or a
        // makeup group. Any other result leaves the library open.
        if (resultCode == 1640 || resultCode == 1641) {
            // 应用了贴纸或者和妆容，直接关闭素材库
            closeWithResult();
        }
    }

    @Override
    public void onBackPressed() {

        closeWithResult();

        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.bl);

        forResult = getIntent().getBooleanExtra(EXTRA_FOR_RESULT, false);
        stickerName = getIntent().getStringExtra("sticker_name");

        String table = getIntent().getStringExtra("table");
        // Only the exact value "makeup" selects tab 1. With a single page, ViewPager clamps item 1
        // to the last page, which is 0.
        if (table != null && table.equals("makeup")) {
            initialTab = 1;
        }
        TabLayout tabLayout = (TabLayout) findViewById(R.id.a0r);
        ViewPager viewPager = (ViewPager) findViewById(R.id.a3_);
        viewPager.setAdapter(new MaterialPagerAdapter(getSupportFragmentManager(), this));
        // This is set after the adapter is attached, because ViewPager ignores setCurrentItem
        // while it has no pages to choose from.
        viewPager.setCurrentItem(initialTab);
        tabLayout.setupWithViewPager(viewPager);

        findViewById(R.id.s3).setOnClickListener(new CloseLibraryClickListener(this));
        findViewById(R.id.s6).setOnClickListener(new OpenSettingsClickListener(this));

        tabLayout.setVisibility(View.GONE);
    }

    private class MaterialPagerAdapter  extends FragmentPagerAdapter {

        private Context context;

        public MaterialPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public int getCount() {
            return materials.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // A constant without a case here returns a null fragment. STICKER gets its category
            // set right after it is instantiated.
            switch (materials[position]) {
                case STICKER:
                    fragment = Fragment.instantiate(context, StickerMaterialFragment.class.getName());
                    ((StickerMaterialFragment) fragment).setSelectedCategory(stickerName);
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String pageTitle = "";
            switch (materials[position]) {
                case STICKER:
                    pageTitle = context.getString(R.string.fd);
                    break;
            }
            return pageTitle;
        }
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
        if (resumeListener != null) {
            resumeListener.onResumed();
        }
    }


    /**
     * Every close path ends here with result code 1638, whether or not the activity was opened for
     * a result.
     */
    void closeWithResult() {
        setResult(1638);
        finish();
    }

    /**
     * Returns false until onCreate has read the extra.
     */
    public boolean isForResult() {
        return forResult;
    }
}
