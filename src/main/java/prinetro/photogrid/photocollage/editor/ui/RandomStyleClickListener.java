/*
 * Applies a randomly chosen style to the editor on each click.
 */
package prinetro.photogrid.photocollage.editor.ui;

import android.view.View;

import prinetro.photogrid.photocollage.libpattern.widget.view.ViewStyleBar;

import java.util.Random;

class RandomStyleClickListener implements View.OnClickListener {

    final PatternActivity editor;

    RandomStyleClickListener(PatternActivity editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public void onClick(View view) {
        // nextInt(7) yields indices 0 to 6, so only the first seven StyleItem constants can ever
        // be picked.
        this.editor.setStyle(ViewStyleBar.StyleItem.values()[new Random().nextInt(7)]);
    }
}
