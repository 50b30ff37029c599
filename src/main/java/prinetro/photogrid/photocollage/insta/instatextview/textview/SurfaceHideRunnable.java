/*
 * Runnable that makes a BMInstaTextView's show-text surface invisible and its edit text view
 * visible. It does nothing when there is no edit text view, and any exception it meets is
 * swallowed.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.view.View;

class SurfaceHideRunnable implements Runnable {
    final BMInstaTextView instaView;

    SurfaceHideRunnable(BMInstaTextView bMInstaTextView) {
        instaView = bMInstaTextView;
    }

    @Override
    public void run() {
        if (this.instaView.editTextView != null) {
            try {
                this.instaView.showTextView.setSurfaceVisibility(View.INVISIBLE);
                this.instaView.editTextView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }
    }
}
