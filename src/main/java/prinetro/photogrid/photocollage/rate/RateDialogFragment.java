/*
 * Shows a five-star rating dialog where tapping a star records the count, restyles the stars with
 * a fade and a staggered pulse, and reveals one of two action buttons. Counts of one to four
 * reveal the view stored as rateButton, whose click opens the feedback dialog. Five reveals
 * shareButton, whose click opens the Play Store. Both actions store the do-not-show-again flag and
 * dismiss, as close also dismisses. The click handler and the delayed pulse tasks share the stars
 * array, selectedCount and one handler, and setShareStyle must be called before onCreateView to
 * affect the icon.
 */
package prinetro.photogrid.photocollage.rate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import prinetro.photogird.photocollage.R;

public class RateDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Bound in onCreateView in the order z4 to z8. A star's index is compared with selectedCount
     * to pick its drawable, and the pulse task classes in this package read this array directly.
     */
    ImageView[] stars = new ImageView[5];
    private RateDialogListener listener;
    private View container;
    private TextView shareButton;
    private TextView rateButton;
    private TextView titleText;
    private ImageView closeButton;
    private ImageView iconImage;
    private ImageView previewImage;
    /**
     * Index 0 is the unselected look, also used by resetStarsFrom; index 1 is for a star whose
     * position is below selectedCount.
     */
    private int[] starDrawables = new int[]{R.drawable.qz, R.drawable.qy};
    /**
     * Count from the last star tap, 0 until one happens; pulseStar reads it when each delayed task
     * runs.
     */
    private int selectedCount = 0;
    /**
     * Read only in onCreateView, so it has no effect once the view exists.
     */
    private boolean shareStyle;
    /**
     * Queue for the delayed pulse tasks, which onDestroy clears.
     */
    private Handler handler = new Handler();
    private Runnable pulseTask0 = new PulseStarTask0(this);
    private Runnable pulseTask1 = new PulseStarTask1(this);
    private Runnable pulseTask2 = new PulseStarTask2(this);
    private Runnable pulseTask3 = new PulseStarTask3(this);
    private Runnable pulseTask4 = new PulseStarTask4(this);

    /**
     * Counts outside 1 to 5 do nothing. Stars at or above count are reset at once, the chosen ones
     * fade over 186 ms, and pulse i is posted at 186 ms plus 62 ms per star. For count 3, stars 3
     * and 4 reset and stars 0, 1 and 2 pulse at 186, 248 and 310 ms, each for 248 ms.
     */
    private void showRating(int count) {
        if (count == 1) {
            resetStarsFrom(count);
            animateAlpha(186, this.stars[0]);
            this.handler.postDelayed(this.pulseTask0, 186);
        } else if (count == 2) {
            resetStarsFrom(count);
            animateAlpha(186, this.stars[0], this.stars[1]);
            this.handler.postDelayed(this.pulseTask0, 186);
            this.handler.postDelayed(this.pulseTask1, 248);
        } else if (count == 3) {
            resetStarsFrom(count);
            animateAlpha(186, this.stars[0], this.stars[1], this.stars[2]);
            this.handler.postDelayed(this.pulseTask0, 186);
            this.handler.postDelayed(this.pulseTask1, 248);
            this.handler.postDelayed(this.pulseTask2, 310);
        } else if (count == 4) {
            resetStarsFrom(count);
            animateAlpha(186, this.stars[0], this.stars[1], this.stars[2], this.stars[3]);
            this.handler.postDelayed(this.pulseTask0, 186);
            this.handler.postDelayed(this.pulseTask1, 248);
            this.handler.postDelayed(this.pulseTask2, 310);
            this.handler.postDelayed(this.pulseTask3, 372);
        } else if (count == 5) {
            resetStarsFrom(count);
            animateAlpha(186, this.stars[0], this.stars[1], this.stars[2], this.stars[3], this.stars[4]);
            this.handler.postDelayed(this.pulseTask0, 186);
            this.handler.postDelayed(this.pulseTask1, 248);
            this.handler.postDelayed(this.pulseTask2, 310);
            this.handler.postDelayed(this.pulseTask3, 372);
            this.handler.postDelayed(this.pulseTask4, 434);
        }
    }

    /**
     * Null or empty targets start nothing. Each target gets its own animator, all started in the
     * same pass, so the fades run in parallel.
     */
    private void animateAlpha(long duration, ImageView... targets) {
        if (targets != null && targets.length != 0) {
            ObjectAnimator animator;
            for (ImageView target : targets) {
                // The first star fades back in; the others only fade out before their pulse.
                if (target == this.stars[0]) {
                    animator = ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0f, 0.0f, 1.0f});
                } else {
                    animator = ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0f, 0.0f});
                }
                animator.setDuration(duration).start();
            }
        }
    }

    /**
     * Moves the view from one height above its place down to its place over 500 ms at constant
     * speed, running when the now visible view is drawn. A view that has not been laid out reports
     * height 0, so it simply appears.
     */
    private void slideIn(View target) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, (float) (-target.getHeight()), 0.0f);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setDuration(500);
        target.setAnimation(translateAnimation);
        target.setVisibility(View.VISIBLE);
    }

    /**
     * Both axes scale 0.9 to 1.2 to 1.0 together. The drawable is then chosen by position: with
     * selectedCount 3, stars 0 to 2 get starDrawables[1] and stars 3 and 4 get starDrawables[0].
     * Setting alpha to 1 restores the stars that animateAlpha left faded to 0.
     */
    void pulseStar(ImageView view, long duration) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.9f, 1.2f, 1.0f});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.9f, 1.2f, 1.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{scaleX, scaleY});
        animatorSet.setDuration(duration);
        animatorSet.start();
        int index = Arrays.asList(this.stars).indexOf(view);
        view.setImageResource(this.starDrawables[index < this.selectedCount ? 1 : 0]);
        view.setAlpha(1.0f);
    }

    /**
     * Called on every click; after the first call the preview is GONE and nothing changes, and a
     * null view is skipped.
     */
    private void hidePreview() {
        ImageView imageView = this.previewImage;
        if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
            this.previewImage.setVisibility(View.GONE);
        }
    }

    /**
     * selectedCount is set before showRating posts the pulses, so every pulse colours its star by
     * the new count.
     */
    private void applyRating(int count) {
        this.selectedCount = count;
        showRating(count);
    }

    /**
     * Leaves shareButton as the only action. It slides in only when it was not already visible, so
     * repeated five-star taps do not replay the slide.
     */
    private void showShareButton() {
        if (this.rateButton.getVisibility() != View.GONE) {
            this.rateButton.setVisibility(View.GONE);
        }
        if (this.shareButton.getVisibility() != View.VISIBLE) {
            slideIn(this.shareButton);
        }
    }

    /**
     * Sets each star from index to the end to starDrawables[0]; for index 2 that is stars 2, 3 and
     * 4, and index 5 changes nothing.
     */
    private void resetStarsFrom(int index) {
        while (true) {
            ImageView[] imageViewArr = this.stars;
            if (index < imageViewArr.length) {
                imageViewArr[index].setImageResource(this.starDrawables[0]);
                index++;
            } else {
                return;
            }
        }
    }

    /**
     * The counterpart of showShareButton, used for ratings below five.
     */
    private void showRateButton() {
        if (this.shareButton.getVisibility() != View.GONE) {
            this.shareButton.setVisibility(View.GONE);
        }
        if (this.rateButton.getVisibility() != View.VISIBLE) {
            slideIn(this.rateButton);
        }
    }

    public void setShareStyle(boolean shareStyle) {
        this.shareStyle = shareStyle;
    }

    /**
     * Every click first hides the preview. Close dismisses and then notifies. The two action
     * buttons notify first, then open the Play Store or the feedback dialog, and their finally
     * blocks store the flag and dismiss even if opening failed. A star only updates buttons and
     * rating, and an unknown id returns after hiding the preview.
     */
    public void onClick(View v) {
        int id = v.getId();
        hidePreview();
        if (id == R.id.du) {
            dismiss();
            RateDialogListener rateDialogListener = this.listener;
            if (rateDialogListener != null) {
                rateDialogListener.onCloseClick();
            }
        } else if (id != R.id.gn) {
            int count;
            if (id == R.id.ua) {
                RateDialogListener rateDialogListener2 = this.listener;
                if (rateDialogListener2 != null) {
                    rateDialogListener2.onRateClick();
                }
                // The catch keeps an opening failure from leaving the click handler; the finally
                // block runs either way.
                try {
                    RateManager.openPlayStore(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    RateStorage.setDontShowAgain(getContext());
                    dismiss();
                }
                return;
            } else if (id == R.id.z4) {
                // The button is made visible before showRateButton runs, so its visibility check
                // skips the slide-in.
                this.rateButton.setVisibility(View.VISIBLE);
                this.rateButton.setBackgroundResource(R.drawable.al);
                this.rateButton.setTextColor(Color.WHITE);
                showRateButton();
                count = 1;
            } else if (id == R.id.z5) {
                this.rateButton.setVisibility(View.VISIBLE);
                this.rateButton.setBackgroundResource(R.drawable.al);
                this.rateButton.setTextColor(Color.WHITE);
                showRateButton();
                count = 2;
            } else if (id == R.id.z6) {
                this.rateButton.setVisibility(View.VISIBLE);
                this.rateButton.setBackgroundResource(R.drawable.al);
                this.rateButton.setTextColor(Color.WHITE);
                showRateButton();
                count = 3;
            } else if (id == R.id.z7) {
                this.rateButton.setVisibility(View.VISIBLE);
                this.rateButton.setBackgroundResource(R.drawable.al);
                this.rateButton.setTextColor(Color.WHITE);
                showRateButton();
                count = 4;
            } else if (id == R.id.z8) {
                // Five stars offer shareButton instead, and rateButton's styling is left as it
                // was.
                showShareButton();
                count = 5;
            } else {
                return;
            }
            applyRating(count);
        } else {
            RateDialogListener rateDialogListener3 = this.listener;
            if (rateDialogListener3 != null) {
                rateDialogListener3.onFeedbackClick();
            }
            try {
                new FeedbackDialog(getActivity()).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                RateStorage.setDontShowAgain(getContext());
                dismiss();
            }
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the window gets content. Touches outside do not cancel
        // the dialog, so it closes through its own controls or back.
        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(false);
        View inflate = inflater.inflate(R.layout.fl, container, false);
        this.closeButton = (ImageView) inflate.findViewById(R.id.du);
        this.container = inflate.findViewById(R.id.ub);
        this.shareButton = (TextView) inflate.findViewById(R.id.ua);
        this.rateButton = (TextView) inflate.findViewById(R.id.gn);
        this.iconImage = (ImageView) inflate.findViewById(R.id.icon);
        if (this.shareStyle) {
            this.iconImage.setImageResource(R.drawable.r2);
        }
        this.titleText = (TextView) inflate.findViewById(R.id.u6);
        // Slot order sets star order: z4 is stars[0] and z8 is stars[4], matching the counts 1 to
        // 5 in onClick.
        this.stars[0] = (ImageView) inflate.findViewById(R.id.z4);
        this.stars[1] = (ImageView) inflate.findViewById(R.id.z5);
        this.stars[2] = (ImageView) inflate.findViewById(R.id.z6);
        this.stars[3] = (ImageView) inflate.findViewById(R.id.z7);
        this.stars[4] = (ImageView) inflate.findViewById(R.id.z8);
        // This fragment is the one listener for all eight clickable views and branches on id.
        this.closeButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.rateButton.setOnClickListener(this);
        this.stars[0].setOnClickListener(this);
        this.stars[1].setOnClickListener(this);
        this.stars[2].setOnClickListener(this);
        this.stars[3].setOnClickListener(this);
        this.stars[4].setOnClickListener(this);
        this.previewImage = (ImageView) inflate.findViewById(R.id.jb);
        // Glide loads GIF r0 into the preview, tied to this fragment's lifecycle. The listener
        // leaves success and failure to Glide.
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(this).asGif().load(Integer.valueOf(R.drawable.r0));
        requestBuilder.listener(new RateImageListener(this));
        requestBuilder.into(this.previewImage);
        return inflate;
    }

    /**
     * Drops any pulse still queued so none runs against views of the destroyed fragment;
     * removeCallbacks removes every pending post of that runnable.
     */
    public void onDestroy() {
        super.onDestroy();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.pulseTask0);
            this.handler.removeCallbacks(this.pulseTask1);
            this.handler.removeCallbacks(this.pulseTask2);
            this.handler.removeCallbacks(this.pulseTask3);
            this.handler.removeCallbacks(this.pulseTask4);
        }
    }

    /**
     * Each call is skipped while listener is null. onCloseClick comes after dismiss, while the
     * other two come before their action.
     */
    public interface RateDialogListener {
        void onFeedbackClick();

        void onRateClick();

        void onCloseClick();
    }
}
