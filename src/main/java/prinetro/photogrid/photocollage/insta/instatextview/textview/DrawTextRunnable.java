/*
 * Runnable that hands a BMTextDrawer to the edit text view of a BMInstaTextView. It calls the edit
 * listener's onEditStart first, when a listener is set, and does nothing when there is no edit
 * text view.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

class DrawTextRunnable implements Runnable {
    final BMInstaTextView instaView;
    final BMTextDrawer drawer;

    DrawTextRunnable(BMInstaTextView instaTextView, BMTextDrawer bMTextDrawer) {
        instaView = instaTextView;
        drawer = bMTextDrawer;
    }

    @Override
    public void run() {
        if (this.instaView.editTextView != null) {
            // Any exception from onEditStart or setTextDrawer ends the run silently, so the drawer
            // may not be applied.
            try {
                if (this.instaView.editListener != null) {
                    this.instaView.editListener.onEditStart();
                }
                this.instaView.editTextView.setTextDrawer(this.drawer);
            } catch (Exception e) {
            }
        }
    }
}
