/*
 * Passes keyboard layout changes to the tag bar so it can adjust its position.
 */
package prinetro.photogrid.photocollage.collage.activity;

import prinetro.photogrid.photocollage.insta.lib.SysSnap.BMKeyboardLayout;

class KeyboardLayoutListener implements BMKeyboardLayout.KeyboardLayoutCallback {
    final TemplateCollageNewActivity activity;

    KeyboardLayoutListener(TemplateCollageNewActivity templateCollageNewActivity) {
        activity = templateCollageNewActivity;
    }

    @Override
    public void onKeyboardStateChanged(boolean flag, int i, int j, int k) {
        // Changes are dropped while no tag bar exists.
        if (activity.tagBar != null) {
            // The leading boolean is not forwarded; only the three ints are.
            activity.tagBar.adjustForKeyboard(i, j, k);
        }
    }
}
