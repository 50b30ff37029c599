package prinetro.photogrid.photocollage.view.widget.label;

import android.view.View;

class StrokeTabClickListener implements View.OnClickListener {
    final BMEditTextView editView;
    final View colorTab;
    final View strokeTab;
    final View shadowTab;

    StrokeTabClickListener(BMEditTextView editView, View colorTab, View strokeTab, View shadowTab) {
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
        strokeTab.setSelected(true);
        editView.colorView.setVisibility(View.GONE);
        editView.strokeView.setVisibility(View.GONE);
        editView.shadowView.setVisibility(View.GONE);
        editView.strokeView.setVisibility(View.VISIBLE);
    }
}
