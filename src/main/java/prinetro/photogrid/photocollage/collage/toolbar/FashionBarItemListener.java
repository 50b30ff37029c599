/*
 * Reacts to a tap on a fashion bar item: it marks the item, clears any seek bar, opens a seek bar
 * for items 2 and 4, then reports the index.
 */
package prinetro.photogrid.photocollage.collage.toolbar;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.CommonBarView;

class FashionBarItemListener implements CommonBarView.OnCommonClickListener{
    final PCPCollageFashionView owner;
    FashionBarItemListener(PCPCollageFashionView owner) {
        this.owner = owner;
    }
    @Override
    public void onCommonClick(int i) {
        owner.setselectedBg(i);
        // Runs for every index, so choosing an item other than 2 or 4 closes a seek bar that was
        // left open.
        owner.hideSeekBars();
        if (i == 2) {
            owner.showPrimarySeekBar();
        }
        if (i == 4) {
            owner.showSecondarySeekBar();
        }
        if (owner.listener != null) {
            owner.listener.onItemSelected(i);
        }
    }
}
