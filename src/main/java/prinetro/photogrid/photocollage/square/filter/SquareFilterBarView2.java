/*
 * Holds the filter bar's state: the source bitmap, a listener, an optional seek bar and a nested
 * filter selector. Its setters forward to those child views only when they are non-null.
 * setSeekBarVisible resizes two child views by id, so the bar grows when the seek bar appears and
 * shrinks when it is hidden.
 */
package prinetro.photogrid.photocollage.square.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

public class SquareFilterBarView2 extends RelativeLayout {
    private OnFilterBarViewListener listener;
    private Context context;
    private SquareViewaSDSASelectorFilter filterView;
    protected Bitmap srcBitmap;
    private SeekBar seekBar;

    /**
     * True only when a seek bar exists and is VISIBLE; an INVISIBLE or GONE seek bar, or no seek
     * bar at all, gives false.
     */
    public boolean getSeekBarStatus() {
        if (seekBar == null) {
            return false;
        }
        if (seekBar.getVisibility() == VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    public Bitmap getmSrcBitmap() {
        return this.srcBitmap;
    }

    /**
     * Forwards the position to the selector, which selects it and scrolls to it; the call is
     * ignored while filterView is null.
     */
    public void setCurrentType(int mCurrentType) {
        if (filterView != null) {
            filterView.setCurrentFilterType(mCurrentType);
        }
    }

    public void setOnFilterBarViewListener(OnFilterBarViewListener listener2) {
        this.listener = listener2;
    }

    public void setProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    /**
     * Both paths reset progress to 100 before changing visibility. Showing sets view gs to 115dp
     * and gz to 35dp; hiding sets them to 80dp and 0, so the bar loses 70dp in all. With a null
     * context the method returns right after the visibility change, which skips the resize and
     * requestLayout.
     */
    public void setSeekBarVisible(boolean visible) {
        if (seekBar != null) {
            if (visible) {
                seekBar.setProgress(100);
                seekBar.setVisibility(VISIBLE);
                if (context == null)return;
                findViewById(R.id.gs).getLayoutParams().height = DisplayUtil.dpToPx(context, 115.0f);
                findViewById(R.id.gz).getLayoutParams().height = DisplayUtil.dpToPx(context, 35.0f);
            } else {
                seekBar.setProgress(100);
                seekBar.setVisibility(INVISIBLE);
                if (context == null)return;
                findViewById(R.id.gs).getLayoutParams().height = DisplayUtil.dpToPx(context, 80.0f);
                findViewById(R.id.gz).getLayoutParams().height = 0;
            }
            requestLayout();
        }
    }

    public void setmSrcBitmap(Bitmap mSrcBitmap) {
        setmSrcBitmap(mSrcBitmap, true);
    }

    /**
     * With recycleOld true, the held bitmap is recycled before the new one is stored. Pass false
     * if the old bitmap is still drawn elsewhere, or if it is the same object being passed in.
     */
    public void setmSrcBitmap(Bitmap mSrcBitmap, boolean recycleOld) {
        if (recycleOld && this.srcBitmap != null) {
            this.srcBitmap.recycle();
            this.srcBitmap = null;
        }
        this.srcBitmap = mSrcBitmap;
    }

    public static interface OnFilterBarViewListener {
    }

    protected SquareFilterBarView2(Context context){
        super(context);
    }
}
