/*
 * Runnable that gives a BMTextDrawer to a BMInstaTextView's edit text view and then clears
 * editPending. The clear happens only after the drawer is set, and it is skipped if setTextDrawer
 * throws.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

class FinishDrawRunnable implements Runnable {
    final BMInstaTextView instaView;
    final BMTextDrawer drawer;

    FinishDrawRunnable(BMInstaTextView bMInstaTextView, BMTextDrawer bMTextDrawer) {
        instaView = bMInstaTextView;
        drawer = bMTextDrawer;
    }

    @Override
    public void run() {
        this.instaView.editTextView.setTextDrawer(this.drawer);
        this.instaView.editPending = false;
    }
}
