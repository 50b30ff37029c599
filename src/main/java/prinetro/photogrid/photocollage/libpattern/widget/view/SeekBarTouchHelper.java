/*
 * Lets a touch on a seek bar's enclosing group drive the bar, through SeekBarTouchListener.
 */
package prinetro.photogrid.photocollage.libpattern.widget.view;

import android.view.ViewGroup;
import android.widget.SeekBar;

public class SeekBarTouchHelper {
    /**
     * Any touch listener already set on the group is replaced.
     */
    public static void attachTouchListener(ViewGroup vg, SeekBar bar) {
        vg.setOnTouchListener(new SeekBarTouchListener(bar));
    }
}
