package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.view.View;

/**
 * Shows the stroke, underline and spacing panel of the basic tab.
 */
class StrokeTabClick2 implements View.OnClickListener {
    final PCPEditTextView2 editView;
    final View colorTab;
    final View strokeTab;
    final View shadowTab;

    StrokeTabClick2(PCPEditTextView2 editView, View colorTab, View strokeTab, View shadowTab) {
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
