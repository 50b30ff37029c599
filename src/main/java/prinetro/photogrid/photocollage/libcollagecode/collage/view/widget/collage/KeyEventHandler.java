/*
 * Callback that takes a key code together with its KeyEvent and returns a boolean.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.view.KeyEvent;

public interface KeyEventHandler {
    public boolean onKey(int keyCode, KeyEvent event);
}
