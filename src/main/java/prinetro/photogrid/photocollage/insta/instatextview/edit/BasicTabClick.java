package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.view.View;

/**
 * A tab of the basic panel (colour, stroke, shadow): selects the tab clicked and shows its panel
 * alone.
 */
public class BasicTabClick implements View.OnClickListener {
    private final View[] tabs;
    private final View[] panels;

    public BasicTabClick(View colorTab, View strokeTab, View shadowTab, View colorPanel, View strokePanel, View shadowPanel) {
        this.tabs = new View[]{colorTab, strokeTab, shadowTab};
        this.panels = new View[]{colorPanel, strokePanel, shadowPanel};
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(tabs[i] == view);
            panels[i].setVisibility(tabs[i] == view ? View.VISIBLE : View.GONE);
        }
    }
}
