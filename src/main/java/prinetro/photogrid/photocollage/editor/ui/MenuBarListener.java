/*
 * Routes bottom-menu taps to the matching panel action on the editor. It highlights that menu's
 * button, records the current menu name and appends a suffix to the editor's share info. Every
 * item except Photo then marks a panel as shown, makes the empty view visible and slides the
 * loading view up by 50 dp. This is the reverse of the slide-down that the adjust and style
 * listeners perform on confirm.
 */
package prinetro.photogrid.photocollage.editor.ui;

import android.view.View;
import android.view.ViewGroup;

import prinetro.photogrid.photocollage.libpattern.widget.view.ViewMenuBar;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

class MenuBarListener implements ViewMenuBar.MenuItemClickListener {

    final PatternActivity editor;

    MenuBarListener(PatternActivity editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public void onItemClick(ViewMenuBar.MenuBottomItem menuBottomItem) {
        if (menuBottomItem == ViewMenuBar.MenuBottomItem.Sticker) {
            this.editor.onPanelShown();
            this.editor.selectMenuButton(this.editor.themeStickerButton);
            this.editor.setCurrentMenu("sticker");
            // Appends rather than replaces, so each tap makes the string longer: tapping Style
            // then Adjust turns a share info of x into x_style_adjust.
            this.editor.setShareInfo(this.editor.getShareInfo() + "_sticker");
        } else if (menuBottomItem == ViewMenuBar.MenuBottomItem.Style) {
            this.editor.showStylePanel();
            this.editor.selectMenuButton(this.editor.styleButton);
            this.editor.setCurrentMenu("style");
            this.editor.setShareInfo(this.editor.getShareInfo() + "_style");
        } else if (menuBottomItem == ViewMenuBar.MenuBottomItem.Adjust) {
            this.editor.showAdjustPanel();
            this.editor.selectMenuButton(this.editor.adjustButton);
            this.editor.setCurrentMenu("adjust");
            this.editor.setShareInfo(this.editor.getShareInfo() + "_adjust");
        } else if (menuBottomItem == ViewMenuBar.MenuBottomItem.Photo) {
            this.editor.onPanelHidden();
            this.editor.selectMenuButton(this.editor.themeImageButton);
            this.editor.setCurrentMenu("photo");
            this.editor.setShareInfo(this.editor.getShareInfo() + "_photo");
        } else if (menuBottomItem == ViewMenuBar.MenuBottomItem.Background) {
            this.editor.resetPanels();
            this.editor.selectMenuButton(this.editor.backgroundButton);
            this.editor.setCurrentMenu("bg");
            this.editor.setShareInfo(this.editor.getShareInfo() + "_bg");
        }
        // Photo calls onPanelHidden instead, so it skips the flag, the empty view and the
        // slide-up. An item that matches no branch above still gets all three.
        if (menuBottomItem != ViewMenuBar.MenuBottomItem.Photo) {
            this.editor.isPanelShown = true;
            this.editor.emptyView.setVisibility(View.VISIBLE);
            this.editor.slideUp((ViewGroup) this.editor.loadingView, DisplayUtil.dpToPx(this.editor, 50.0f), null, null);
        }
    }
}
