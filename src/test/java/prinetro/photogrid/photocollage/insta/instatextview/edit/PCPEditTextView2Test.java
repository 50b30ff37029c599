/*
 * Checks that the text editor moves its text field between two frames as its own height shrinks
 * and grows, calling onSizeChanged directly with new and old sizes. After each call the main
 * looper is idled so queued work runs before the field's parent and the hidden frame's visibility
 * are checked. The first call, from zero, must leave the field in the main frame.
 */
package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PCPEditTextView2Test {

    @Test
    public void textFieldMovesBetweenFramesAsTheKeyboardOpensAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PCPEditTextView2 editor = new PCPEditTextView2(activity);

        editor.onSizeChanged(400, 1600, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(editor.mainFrame, editor.textFixedView.getParent());

        // The keyboard leaves a quarter of the height: the field goes to the small frame.
        editor.onSizeChanged(400, 300, 400, 1600);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(editor.secondFrame, editor.textFixedView.getParent());
        assertEquals(View.GONE, editor.mainFrame.getVisibility());

        // Growing back to full height returns the field to the main frame and hides the small
        // frame instead.
        editor.onSizeChanged(400, 1600, 400, 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(editor.mainFrame, editor.textFixedView.getParent());
        assertEquals(View.GONE, editor.secondFrame.getVisibility());
    }
}
