/*
 * Static lookup table indexed by UNDERLINES_STYLE ordinal that maps NONE, SINGLE, DASHED and
 * DOUBLE to the numbers 1 to 4. Ordinals not listed keep 0.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

class UnderlineStyleSwitchMap {
    static final int[] $SwitchMap$prinetro$photogrid$photocollage$insta$lib$text$BMTextDrawer$UNDERLINES_STYLE = new int[BMTextDrawer.UNDERLINES_STYLE.values().length];

    static {
        // Each entry has its own try block, so a style constant missing at run time raises
        // NoSuchFieldError that only leaves that slot at 0 and does not stop the other entries or
        // class initialization.
        try {
            $SwitchMap$prinetro$photogrid$photocollage$insta$lib$text$BMTextDrawer$UNDERLINES_STYLE[BMTextDrawer.UNDERLINES_STYLE.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$prinetro$photogrid$photocollage$insta$lib$text$BMTextDrawer$UNDERLINES_STYLE[BMTextDrawer.UNDERLINES_STYLE.SINGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$prinetro$photogrid$photocollage$insta$lib$text$BMTextDrawer$UNDERLINES_STYLE[BMTextDrawer.UNDERLINES_STYLE.DASHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$prinetro$photogrid$photocollage$insta$lib$text$BMTextDrawer$UNDERLINES_STYLE[BMTextDrawer.UNDERLINES_STYLE.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
