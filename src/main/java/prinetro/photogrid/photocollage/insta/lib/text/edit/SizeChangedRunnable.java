package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.view.View;
import android.view.ViewGroup;

class SizeChangedRunnable implements Runnable {
    final BMEditTextView editView;
    final int height;

    SizeChangedRunnable(BMEditTextView editView, int width, int height) {
        this.editView = editView;
        this.height = height;
    }

    /**
     * Near its first height (above four fifths) the editor shows the text in the content frame;
     * shrunk by the keyboard, it shows it in the caption frame.
     */
    @Override
    public void run() {
        boolean full = height > editView.lastWidth * 4 / 5;
        ViewGroup target = full ? editView.contentFrame : editView.captionFrame;
        editView.contentFrame.setVisibility(full ? View.VISIBLE : View.GONE);
        editView.captionFrame.setVisibility(full ? View.GONE : View.VISIBLE);
        if (editView.textFixedView.getParent() != target) {
            ((ViewGroup) editView.textFixedView.getParent()).removeView(editView.textFixedView);
            target.addView(editView.textFixedView);
        }
    }
}
