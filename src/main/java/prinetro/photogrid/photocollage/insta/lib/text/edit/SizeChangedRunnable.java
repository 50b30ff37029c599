package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.view.View;
import android.view.ViewGroup;

public class SizeChangedRunnable implements Runnable {
    final View textView;
    final ViewGroup fullFrame;
    final ViewGroup shrunkFrame;
    final int firstHeight;
    final int height;

    public SizeChangedRunnable(View textView, ViewGroup fullFrame, ViewGroup shrunkFrame, int firstHeight, int height) {
        this.textView = textView;
        this.fullFrame = fullFrame;
        this.shrunkFrame = shrunkFrame;
        this.firstHeight = firstHeight;
        this.height = height;
    }

    /**
     * Near its first height (above four fifths) the editor shows the text in the full frame;
     * shrunk by the keyboard, it shows it in the other frame.
     */
    @Override
    public void run() {
        boolean full = height > firstHeight * 4 / 5;
        ViewGroup target = full ? fullFrame : shrunkFrame;
        fullFrame.setVisibility(full ? View.VISIBLE : View.GONE);
        shrunkFrame.setVisibility(full ? View.GONE : View.VISIBLE);
        if (textView.getParent() != target) {
            ((ViewGroup) textView.getParent()).removeView(textView);
            target.addView(textView);
        }
    }
}
