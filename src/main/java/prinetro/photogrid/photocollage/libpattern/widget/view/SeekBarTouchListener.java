/*
 * Maps a touch inside a vertical band around the bar to a touch on the bar's midline, with x
 * clamped to the bar's width.
 */
package prinetro.photogrid.photocollage.libpattern.widget.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

/** Forwards touches on the container near the seek bar to the bar, widening its touch area. */
final class SeekBarTouchListener implements View.OnTouchListener {
    final SeekBar seekBar;

    SeekBarTouchListener(SeekBar seekBar2) {
        this.seekBar = seekBar2;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        Rect rect = new Rect();
        seekBar.getHitRect(rect);
        // A touch more than 50 px above or below the bar's hit rectangle is refused, which leaves
        // the event to the group's normal handling.
        if (ev.getY() < ((float) (rect.top - 50)) || ev.getY() > ((float) (rect.bottom + 50))) {
            return false;
        }
        float midY = (float) (rect.top + (rect.height() / 2));
        // x becomes an offset from the bar's left edge and is clamped to 0..width. With left 20
        // and width 300, a touch at x 10 gives 0 and one at x 400 gives 300.
        float clampedX = ev.getX() - ((float) rect.left);
        if (clampedX < 0.0f) {
            clampedX = 0.0f;
        } else if (clampedX > ((float) rect.width())) {
            clampedX = (float) rect.width();
        }
        // The new event keeps the original times, action and meta state, so the bar sees one
        // continuous gesture.
        MotionEvent relativeEvent = MotionEvent.obtain(ev.getDownTime(), ev.getEventTime(), ev.getAction(), clampedX, midY, ev.getMetaState());
        return seekBar.onTouchEvent(relativeEvent);
    }
}
