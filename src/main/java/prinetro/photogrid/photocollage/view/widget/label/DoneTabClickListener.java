package prinetro.photogrid.photocollage.view.widget.label;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

class DoneTabClickListener implements View.OnClickListener {
    final BMEditTextView editView;

    DoneTabClickListener(BMEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        // Hands the edited drawer back to the text view, then ends editing there.
        BMTextDrawer drawer = editView.fixedTextView.getTextDrawer();
        editView.hideEditors();
        editView.detachTextDrawer(drawer);
        editView.flushInstaTextView();
    }
}
