/*
 * Flash overlay for taking a picture: a short CountDownTimer fades the view's background and then
 * hides the view.
 */
package prinetro.photogrid.photocollage.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PCPTakePictureLightView extends FrameLayout {

    private Context context;
    private FlashTimer flashTimer;
    private int tickCount = 0;

    public PCPTakePictureLightView(Context context) {
        super(context);
        this.context = context;
        initTimer();
    }

    public PCPTakePictureLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initTimer();
    }

    public PCPTakePictureLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initTimer();
    }

    private void initTimer() {
        // Runs for 200 ms with a tick every 100 ms; tickCount is reset so the alpha steps start
        // again from full.
        flashTimer = new FlashTimer(200, 100);
        tickCount = 0;
    }

    private void hideFlash() {
        setVisibility(View.INVISIBLE);

    }

    private void setMyAlpha(int a) {
        // Changes the background drawable's alpha, so a background must be set or getBackground()
        // returns null and this throws.
        getBackground().setAlpha(a);
    }
    class FlashTimer extends CountDownTimer {

        public FlashTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the timer ends, the view becomes invisible but keeps its space in the layout.
            hideFlash();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tickCount++;
            // Alpha drops by 80 per tick from 255: the first tick gives 175, the second 95.
            int i = 255 - 80 * tickCount;
            setMyAlpha(i);
        }

    }
}
