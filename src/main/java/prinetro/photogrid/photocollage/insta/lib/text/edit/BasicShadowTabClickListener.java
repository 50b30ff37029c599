package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.view.View;

class BasicShadowTabClickListener implements View.OnClickListener {
    final BMEditTextView editView;
    final View colorTab;
    final View strokeTab;
    final View shadowTab;

    BasicShadowTabClickListener(BMEditTextView editView, View colorTab, View strokeTab, View shadowTab) {
        this.editView = editView;
        this.colorTab = colorTab;
        this.strokeTab = strokeTab;
        this.shadowTab = shadowTab;
    }

    @Override
    public void onClick(View view) {
        colorTab.setSelected(false);
        strokeTab.setSelected(false);
        shadowTab.setSelected(false);
        shadowTab.setSelected(true);
        editView.basicColorView.setVisibility(View.GONE);
        editView.basicStokeView.setVisibility(View.GONE);
        editView.basicShadowView.setVisibility(View.GONE);
        editView.basicShadowView.setVisibility(View.VISIBLE);
    }
}
