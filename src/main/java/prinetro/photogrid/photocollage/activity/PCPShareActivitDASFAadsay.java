/*
 * Shows the finished image named by the "uri" intent extra and offers share buttons. Each button
 * logs an analytics event and then passes the uri to a share helper. ActivityDialogHelper.enabled
 * chooses one of two layouts. One is a fixed square image with QQ and Weibo targets. The other is
 * a thumbnail that, when tapped, zooms a full photo view to fit the screen, with Instagram and
 * Facebook targets. The zoom state is held in panelShown, scale and offset, and every share click
 * closes an open preview before sharing.
 */
package prinetro.photogrid.photocollage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;

import prinetro.photogrid.photocollage.contract.CollageActivityInterface;
import prinetro.photogrid.photocollage.base.common.activity.BaseActivity;
import prinetro.photogrid.photocollage.lib.common.apps.ShareTargets;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2;
import prinetro.photogrid.photocollage.lib.common.bitmap.output.share.FacebookShareHelper;
import prinetro.photogrid.photocollage.lib.common.bitmap.output.share.InstagramShareHelper;
import prinetro.photogrid.photocollage.lib.common.bitmap.output.share.ShareHelper;
import prinetro.photogrid.photocollage.lib.common.bitmap.output.share.ShareTextProvider;
import prinetro.photogrid.photocollage.lib.common.bitmap.output.share.TwitterShareHelper;
import prinetro.photogrid.photocollage.lib.common.bitmap.output.share.WeiboShareHelper;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.rate.RateManager;
import prinetro.photogrid.photocollage.util.AnalyticsHelper;
import prinetro.photogrid.photocollage.util.ScreenSize;

import com.umeng.analytics.MobclickAgent;

public class PCPShareActivitDASFAadsay extends BaseActivity implements CollageActivityInterface
{
    /**
     * The bitmap loaded for display: the square image, the 160-pixel thumbnail, or, after
     * initPhoto, the full preview photo; onDestroy recycles whichever one it holds last.
     */
    private Bitmap bitmap;
    /**
     * Size passed to BitmapLoader2.loadBitmap; initViews starts it at 2000 and lowers it on the
     * square layout so the image fits beside the buttons.
     */
    int photoSize;
    /**
     * ScaleAnimation pivot in the photo view's own pixel coordinates; it stays null until
     * initPhoto has measured the laid-out view, and showPreview and hidePreview use that null as
     * their cue to compute it.
     */
    private float[] offset;
    /**
     * Factor that enlarges the photo view until it touches the screen edges in one direction,
     * computed in initPhoto.
     */
    private float scale;
    private Uri imageUri;
    private ImageView photoView;
    private View panelView;
    /**
     * True while the zoomed preview is up; the toggle and every share listener read it to decide
     * whether to close the preview first.
     */
    boolean panelShown;
    /**
     * 60 dp converted to pixels for the current screen, set once in initViews.
     */
    int thumbSize;
    private ImageView thumbView;
    
    public PCPShareActivitDASFAadsay() {
        this.panelShown = false;
    }
    
    // Pivot point of a scale by factor n that moves point "array" onto point "array2".
    private float[] computeOffset(final float[] array, final float[] array2, final float n) {
        final float[] array3 = { 0.0f, 0.0f };
        // A factor of exactly 1 moves no point and would make the division below divide by zero,
        // so the pivot is left at (0, 0).
        if (n != 1.0f) {
            // Solves p + n(a - p) = b for the pivot p; with a = (0, 0), b = (-100, 50) and n = 2
            // it gives p = (100, -50), and scaling (0, 0) by 2 about that pivot lands on (-100,
            // 50).
            array3[0] = (array2[0] - array[0] * n) / (1.0f - n);
            array3[1] = (array2[1] - array[1] * n) / (1.0f - n);
        }
        return array3;
    }
    
    private void initPhoto() {
        // Reloads at photoSize so the preview is sharper than the 160-pixel thumbnail; the photo
        // view must already be laid out, since its width is read next.
        this.bitmap = BitmapLoader2.loadBitmap(this, this.imageUri, this.photoSize);
        final int width = this.photoView.getWidth();
        // Sets the view height from the bitmap's aspect ratio: a 1000-pixel-wide view showing a
        // 2000x1500 bitmap gets height 750.
        final int n = (int)(width * (1.0f * this.bitmap.getHeight() / this.bitmap.getWidth()));
        final ViewGroup.LayoutParams layoutParams = this.photoView.getLayoutParams();
        layoutParams.height = n;
        this.photoView.setLayoutParams(layoutParams);
        this.photoView.setImageBitmap(this.bitmap);
        final float b = ScreenSize.getScreenWidth(this);
        final float a = ScreenSize.getScreenHeight(this);
        final float n2 = (float)this.photoView.getWidth();
        final float n3 = (float)n;
        // Takes the smaller of the two ratios so the enlarged view fits both ways: on a 1080x1920
        // screen a 1000x750 view gives min(1.08, 2.56) = 1.08.
        this.scale = Math.min(b / n2, a / n3);
        // Left and top margins that center the scaled view on screen; in the example above they
        // are 0 and round((1920 - 810) / 2) = 555.
        final float n4 = Math.round((b - this.scale * n2) * 0.5f);
        final float n5 = Math.round((a - this.scale * n3) * 0.5f);
        final int[] array = new int[2];
        this.photoView.getLocationOnScreen(array);
        // Subtracting the view's on-screen position turns the centered target into view-local
        // coordinates. The pivot then carries the view's top-left corner onto that target as it
        // scales.
        this.offset = this.computeOffset(new float[] { 0.0f, 0.0f }, new float[] { n4 - array[0], n5 - array[1] }, this.scale);
    }
    
    /**
     * Closes the preview by hiding the panel and running the showPreview zoom in reverse, from
     * scale back to 1 about the same pivot.
     */
    final void hidePreview() {
        this.panelShown = false;
        this.panelView.setVisibility(View.GONE);
        this.photoView.setVisibility(View.INVISIBLE);
        if (this.offset == null) {
            this.initPhoto();
        }
        final ScaleAnimation animation = new ScaleAnimation(this.scale, 1.0f, this.scale, 1.0f, this.offset[0], this.offset[1]);
        animation.setDuration(300L);
        this.photoView.setAnimation(animation);
        animation.start();
    }
    
    public void initViews() {
        // Button x8 starts disabled, so a tap at once has no effect; a runnable that receives this
        // activity is posted 500 ms later.
        this.findViewById(R.id.x8).setEnabled(false);
        this.findViewById(R.id.x5).setOnClickListener(new BackClickListener());
        this.findViewById(R.id.x8).setOnClickListener(new HomeClickListener());
        this.findViewById(R.id.xb).setOnClickListener(new ShareTwitterListener());
        this.findViewById(R.id.x_).setOnClickListener(new ShareQqInstagramListener());
        this.findViewById(R.id.x7).setOnClickListener(new ShareWeiboFacebookListener());
        this.findViewById(R.id.xe).setOnClickListener(new ShareWhatsappListener());
        this.findViewById(R.id.x6).setOnClickListener(new ShareEmailListener());
        this.findViewById(R.id.xa).setOnClickListener(new ShareMoreListener());
        // Handler() binds to the looper of the thread that runs initViews, here the UI thread, so
        // the runnable runs on the UI thread.
        new Handler().postDelayed(new EnableShareButtonRunnable(this), 500L);
        this.photoSize = 2000;
        this.thumbSize = DisplayUtil.dip2px(this, 60.0f);
        // The same flag later picks the QQ or Instagram target and the Weibo or Facebook target,
        // so the layout and the share targets always match.
        if (ActivityDialogHelper.enabled) {
            this.findViewById(R.id.a11).setVisibility(View.GONE);
            this.findViewById(R.id.x9).setVisibility(View.VISIBLE);
            // Clamps the square image to the screen width minus 180 dp: at 3 pixels per dp on a
            // 1080-pixel-wide screen that is 1080 - 540 = 540, so photoSize becomes 540.
            final int n = DisplayUtil.getScreenWidth(this) - DisplayUtil.dip2px(this, 180.0f);
            if (this.photoSize > n) {
                this.photoSize = n;
            }
            this.bitmap = BitmapLoader2.loadBitmap(this, this.imageUri, this.photoSize);
            // The x9 view is made square, with the same photoSize for height and width.
            this.findViewById(R.id.x9).getLayoutParams().height = this.photoSize;
            this.findViewById(R.id.x9).getLayoutParams().width = this.photoSize;
            ((ImageView)this.findViewById(R.id.x9)).setImageBitmap(this.bitmap);
            ((ImageView)this.findViewById(R.id.mk)).setImageResource(R.drawable.bw);
            ((ImageView)this.findViewById(R.id.gk)).setImageResource(R.drawable.bx);
            ((TextView)this.findViewById(R.id.ml)).setText(R.string.gf);
            ((TextView)this.findViewById(R.id.gl)).setText(R.string.gh);
        }
        else {
            // Only a small thumbnail is loaded here; the full preview bitmap is loaded later by
            // initPhoto, when the preview first opens.
            this.bitmap = BitmapLoader2.loadBitmap(this, this.imageUri, 160);
            // Only this branch wires up the preview views, so photoView and thumbView stay null on
            // the square layout.
            this.findViewById(R.id.a11).setOnClickListener(new PreviewToggleListener());
            (this.photoView = (ImageView)this.findViewById(R.id.tu)).setOnClickListener(new PreviewHideListener());
            (this.thumbView = (ImageView)this.findViewById(R.id.xd)).setImageBitmap(this.bitmap);
            DisplayUtil.getScreenHeight(this);
        }
        (this.panelView = this.findViewById(R.id.a15)).setOnClickListener(new ShareClickListener(this));
    }
    
    boolean canToggle = true;
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.bp);
        // A new instance still has imageUri set to null, so only a non-empty "uri" string extra
        // lets the screen build; otherwise the activity finishes before initViews runs.
        final String stringExtra = this.getIntent().getStringExtra("uri");
        if (this.imageUri != null || (stringExtra != null && !stringExtra.equals(""))) {
            this.imageUri = Uri.parse(stringExtra);
            this.initViews();
            new RateManager(false).showRateIfNeeded(this);
            return;
        }
        this.finish();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are cleared before the bitmap is recycled, so no view is left holding a recycled
        // bitmap. Any Throwable is caught, including the NullPointerException raised when onCreate
        // finished early and thumbView was never set.
        try {
            if (ActivityDialogHelper.enabled) {
                ((ImageView)this.findViewById(R.id.x9)).setImageBitmap(null);
            }
            else {
                this.thumbView.setImageBitmap(null);
                this.photoView.setImageBitmap(null);
            }
            // The isRecycled check keeps recycle from being called twice on the same bitmap.
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                this.bitmap.recycle();
            }
            this.bitmap = null;
        }
        catch (Throwable t) {}
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent.onPause is paired with the onResume call below so the analytics session is
        // tracked per visible period.
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    
    /**
     * Zooms the photo view from its laid-out size up to scale about the pivot in offset, so it
     * ends centered on screen.
     */
    private void showPreview() {
        this.panelView.setVisibility(View.VISIBLE);
        this.photoView.setVisibility(View.VISIBLE);
        if (this.offset == null) {
            this.initPhoto();
        }
        final ScaleAnimation animation = new ScaleAnimation(1.0f, this.scale, 1.0f, this.scale, this.offset[0], this.offset[1]);
        animation.setDuration(300L);
        // Fill-after keeps the enlarged transform once the 300 ms animation ends; without it the
        // view would snap back to its laid-out size.
        animation.setFillAfter(true);
        this.photoView.setAnimation(animation);
        animation.start();
        this.panelShown = true;
    }
    
    /**
     * All analytics events from this screen go through here, so each listener passes only its
     * event name.
     */
    void trackEvent(final String s) {
        AnalyticsHelper.logEvent(this, s);
    }
    
    public class BackClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view) {
            PCPShareActivitDASFAadsay.this.trackEvent("back");
            PCPShareActivitDASFAadsay.this.finish();
        }
    }
    
    private class HomeClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view) {
            PCPShareActivitDASFAadsay.this.trackEvent("to_home");
            final Intent intent = new Intent();
            intent.setClass(PCPShareActivitDASFAadsay.this, PCPHomeActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing PCPHomeActivity in
            // the task, including this one, and brings it to the front.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PCPShareActivitDASFAadsay.this.startActivity(intent);
        }
    }
    
    private class PreviewHideListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view) {
            PCPShareActivitDASFAadsay.this.hidePreview();
        }
    }
    
    private class PreviewToggleListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view) {
            // Flips between the two preview states; hidePreview clears panelShown itself, and the
            // show path sets it before and inside showPreview.
            if (PCPShareActivitDASFAadsay.this.panelShown) {
                PCPShareActivitDASFAadsay.this.hidePreview();
            }
            else {
                PCPShareActivitDASFAadsay.this.panelShown = true;
                PCPShareActivitDASFAadsay.this.showPreview();
            }
        }
    }
    
    private class ShareEmailListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view) {
            if (PCPShareActivitDASFAadsay.this.panelShown) {
                PCPShareActivitDASFAadsay.this.hidePreview();
            }
            PCPShareActivitDASFAadsay.this.trackEvent("share_to_email");
            // The email button uses the same generic image share as the "more" button; only the
            // logged event name differs.
            ShareHelper.shareImage(PCPShareActivitDASFAadsay.this, PCPShareActivitDASFAadsay.this.imageUri);
        }
    }
    
    private class ShareMoreListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view) {
            if (PCPShareActivitDASFAadsay.this.panelShown) {
                PCPShareActivitDASFAadsay.this.hidePreview();
            }
            PCPShareActivitDASFAadsay.this.trackEvent("share_to_more");
            ShareHelper.shareImage(PCPShareActivitDASFAadsay.this, PCPShareActivitDASFAadsay.this.imageUri);
        }
    }
    
    private class ShareQqInstagramListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view) {
            if (PCPShareActivitDASFAadsay.this.panelShown) {
                PCPShareActivitDASFAadsay.this.hidePreview();
            }
            // The flag that chose the layout in initViews also chooses the target here, so the
            // square layout shares to QQ and the preview layout to Instagram.
            if (ActivityDialogHelper.enabled) {
                PCPShareActivitDASFAadsay.this.trackEvent("share_to_qq");
                ShareHelper.shareToApp(PCPShareActivitDASFAadsay.this, ShareTargets.QQ, PCPShareActivitDASFAadsay.this.imageUri);
            }
            else {
                PCPShareActivitDASFAadsay.this.trackEvent("share_to_instagram");
                InstagramShareHelper.share(PCPShareActivitDASFAadsay.this, PCPShareActivitDASFAadsay.this.imageUri, false);
            }
        }
    }
    
    private class ShareTwitterListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view) {
            if (PCPShareActivitDASFAadsay.this.panelShown) {
                PCPShareActivitDASFAadsay.this.hidePreview();
            }
            PCPShareActivitDASFAadsay.this.trackEvent("share_to_twitter");
            TwitterShareHelper.share(PCPShareActivitDASFAadsay.this, ShareTargets.TWITTER, "shareTwitter", ShareTextProvider.getShareText(PCPShareActivitDASFAadsay.this), PCPShareActivitDASFAadsay.this.imageUri);
        }
    }
    
    private class ShareWeiboFacebookListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view) {
            if (PCPShareActivitDASFAadsay.this.panelShown) {
                PCPShareActivitDASFAadsay.this.hidePreview();
            }
            // Again the layout flag picks the target: Weibo on the square layout, Facebook on the
            // preview layout.
            if (ActivityDialogHelper.enabled) {
                PCPShareActivitDASFAadsay.this.trackEvent("share_to_weibo");
                WeiboShareHelper.share(PCPShareActivitDASFAadsay.this, PCPShareActivitDASFAadsay.this.imageUri);
            }
            else {
                PCPShareActivitDASFAadsay.this.trackEvent("share_to_facebook");
                FacebookShareHelper.share(PCPShareActivitDASFAadsay.this, PCPShareActivitDASFAadsay.this.imageUri);
            }
        }
    }
    
    private class ShareWhatsappListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view) {
            if (PCPShareActivitDASFAadsay.this.panelShown) {
                PCPShareActivitDASFAadsay.this.hidePreview();
            }
            PCPShareActivitDASFAadsay.this.trackEvent("share_to_whatsapp");
            ShareHelper.shareToApp(PCPShareActivitDASFAadsay.this, ShareTargets.WHATSAPP, PCPShareActivitDASFAadsay.this.imageUri);
        }
    }
}
