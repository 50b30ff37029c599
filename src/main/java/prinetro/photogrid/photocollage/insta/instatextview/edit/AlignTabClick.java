package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * The tab of the done button: hands the edited text back to the text view and ends editing.
 */
class AlignTabClick implements View.OnClickListener {
    final PCPEditTextView editView;

    AlignTabClick(PCPEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        BMTextDrawer drawer = editView.textFixedView.getTextDrawer();
        editView.hideEditor();
        editView.setTextDrawer(drawer);
        editView.refresh();
    }
}
