package prinetro.photogrid.photocollage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

/**
 * A short message over the picture: shown at once, kept for a while, then faded out.
 */
public class PCPShowMessage extends TextView {
    private int fadeDuration;
    private int showDuration;
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public PCPShowMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** The text, how long it takes to fade out and how long it stays before, in milliseconds. */
    public void setMessage(String message, int fadeDuration, int showDuration) {
        setText(message);
        this.fadeDuration = fadeDuration;
        this.showDuration = showDuration;
    }

    public void show() {
        removeCallbacks(hideRunnable);
        setVisibility(VISIBLE);
        AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);
        fade.setStartOffset(showDuration);
        fade.setDuration(fadeDuration);
        startAnimation(fade);
        postDelayed(hideRunnable, showDuration + fadeDuration);
    }
}
