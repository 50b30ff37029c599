/*
 * Runnable that sets a BMTextDrawer on a BMInstaTextView3's edit text view and then clears
 * editPending. Because of this order, editPending stays true if setting the drawer throws.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

class FinishDrawRunnable3 implements Runnable {
    final BMInstaTextView3 instaView;
    final BMTextDrawer drawer;

    FinishDrawRunnable3(BMInstaTextView3 bMInstaTextView3, BMTextDrawer bMTextDrawer) {
        instaView = bMInstaTextView3;
        drawer = bMTextDrawer;
    }

    @Override
    public void run() {
        this.instaView.editTextView.setTextDrawer(this.drawer);
        this.instaView.editPending = false;
    }
}
