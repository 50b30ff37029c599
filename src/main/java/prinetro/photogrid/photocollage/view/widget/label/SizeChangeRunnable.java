package prinetro.photogrid.photocollage.view.widget.label;

import android.view.View;
import android.view.ViewGroup;

class SizeChangeRunnable implements Runnable {
    final BMEditTextView editView;
    final int height;

    SizeChangeRunnable(BMEditTextView editView, int width, int height) {
        this.editView = editView;
        this.height = height;
    }

    /**
     * Near its first height (above four fifths) the editor shows the text in the container frame;
     * shrunk by the keyboard, it shows it in the bottom container.
     */
    @Override
    public void run() {
        boolean full = height > editView.measuredHeight * 4 / 5;
        ViewGroup target = full ? editView.containerFrame : editView.bottomContainer;
        editView.containerFrame.setVisibility(full ? View.VISIBLE : View.GONE);
        editView.bottomContainer.setVisibility(full ? View.GONE : View.VISIBLE);
        if (editView.fixedTextView.getParent() != target) {
            ((ViewGroup) editView.fixedTextView.getParent()).removeView(editView.fixedTextView);
            target.addView(editView.fixedTextView);
        }
    }
}
