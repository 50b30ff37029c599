/*
 * Click handler for the edit bar whose onClick does nothing; it only keeps a reference to the bar.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.view.View;

class NoopEditBarClickListener implements View.OnClickListener {
    final SquareEditBarView editBarView;

    NoopEditBarClickListener(SquareEditBarView editBarView) {
        this.editBarView = editBarView;
    }

    @Override
    public void onClick(View v) {

    }
}
