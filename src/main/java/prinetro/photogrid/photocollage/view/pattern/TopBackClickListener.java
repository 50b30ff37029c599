package prinetro.photogrid.photocollage.view.pattern;

import android.view.View;

class TopBackClickListener implements View.OnClickListener {
    final TemplateTopBar topBar;

    TopBackClickListener(TemplateTopBar templateTopBar) {
        this.topBar = templateTopBar;
    }

    @Override
    public void onClick(View view) {
        // Sends TOP_BACK to the top bar listener. Clicks before a listener is set are ignored.
        if (this.topBar.topBarListener != null) {
            this.topBar.topBarListener.onTopBarItemClick(TemplateTopBar.TemplateTopBarType.TOP_BACK);
        }
    }
}
