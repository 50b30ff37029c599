/*
 * Full-screen material settings screen that pages through one MaterialListFragment per
 * MaterialLibraryActivity.MaterialEnum constant, with the tab strip hidden. It closes on the close
 * button, on back, or when a child screen returns 1640, in each case by a plain finish without a
 * result code. MobclickAgent is told of each pause and resume.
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
import prinetro.photogrid.photocollage.res.material.sticker.MaterialListFragment;

import com.umeng.analytics.MobclickAgent;

public class MaterialSettingActivity extends AppCompatActivity {

    /**
     * The adapter is static, so it holds no reference to the activity. It reads the enum values
     * itself and keeps the passed context for page titles.
     */
    private static class SettingPagerAdapter extends FragmentPagerAdapter {

        private Context context;

        public SettingPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        MaterialLibraryActivity.MaterialEnum[] materials = MaterialLibraryActivity.MaterialEnum.values();

        @Override
        public int getCount() {
            return materials.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Positions map one-to-one onto enum constants; a constant without a case yields a
            // null fragment.
            switch (materials[position]) {
                case STICKER:
                    fragment = Fragment.instantiate(context, MaterialListFragment.class.getName());
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String pageTitle = "";
            switch (materials[position]) {
                case STICKER:
                    // This uses the same title string as the library's sticker page, so both
                    // screens label the page alike.
                    pageTitle = context.getString(R.string.fd);
                    break;
            }
            return pageTitle;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only 1640 closes this screen; 1641 and all other codes leave it open.
        if(resultCode == 1640){
            // 贴纸已应用，直接关闭设置页
            closeActivity();
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.bm);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.a0r);
        ViewPager viewPager = (ViewPager) findViewById(R.id.a3_);
        viewPager.setAdapter(new SettingPagerAdapter(getSupportFragmentManager(), this));
        tabLayout.setupWithViewPager(viewPager);

        findViewById(R.id.s3).setOnClickListener(new CloseSettingClickListener(this));

        tabLayout.setVisibility(View.GONE);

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

    /**
     * Finishes without calling setResult, so a caller waiting for a result gets the platform
     * default, RESULT_CANCELED.
     */
    void closeActivity() {
        finish();
    }
}
