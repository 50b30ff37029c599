/*
 * Robolectric tests, with native graphics, of BMDragSnapView. One renders an added text layer onto
 * a larger picture. The other drives touches on a text layer to check tapping, editing back in
 * place and dragging off. Touches go straight to the text view through the touch helper, and
 * AppDriver.layOut sizes the view to 400 x 300 before anything is drawn or touched.
 */
package prinetro.photogrid.photocollage.insta.lib.SysSnap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import prinetro.photogrid.photocollage.AppDriver;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BMDragSnapViewTest {
    /**
     * Background colour of the picture; any pixel still this colour was not painted by the snaps.
     */
    private static final int GREEN = Color.rgb(0, 160, 0);

    private static void touch(View view, int action, float y) {
        // Every event sits at x 10 with time 0; only the action and y vary, so the tests move
        // layers vertically.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void typedTextShowsOnThePicture() {
        BMDragSnapView view = new BMDragSnapView(RuntimeEnvironment.getApplication());
        view.addText("Hello", Color.WHITE, Color.BLACK);
        AppDriver.layOut(view, 400, 300);
        // The picture is 800 x 600, twice the laid-out 400 x 300, so row 300 of the picture is the
        // view's middle row 150.
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(GREEN);

        view.drawSnaps(new Canvas(picture));

        // The bar runs across the middle of the picture at twice the layer's size.
        assertEquals(GREEN, picture.getPixel(4, 4));
        // Black at x 4 is the background colour passed to addText, and the white count over the
        // whole row shows that letters were drawn too.
        assertEquals(Color.BLACK, picture.getPixel(4, 300));
        int white = 0;
        for (int x = 0; x < 800; x++) {
            if (picture.getPixel(x, 300) == Color.WHITE) {
                white++;
            }
        }
        assertTrue(white > 0);
    }

    @Test
    public void tapHandsTheTextBackAndDragOffRemovesIt() {
        BMDragSnapView view = new BMDragSnapView(RuntimeEnvironment.getApplication());
        final List<String> events = new ArrayList<>();
        final BMDragSnapView snapView = view;
        // The callback records each event as text. For a selection it also records whether the
        // view still contained the text and whether the text was editable at that moment.
        view.setOnSnapListener(new BMDragSnapView.DragSnapCallback() {
            @Override
            public void onSnapRemoved() {
                events.add("removed");
            }

            @Override
            public void onTextSnapSelected(TextView currentText) {
                events.add(currentText.getText() + " " + snapView.containsText(currentText) + " "
                        + snapView.isTextEditable(currentText));
            }
        });
        TextView first = view.addText("one", Color.WHITE, Color.BLACK);
        AppDriver.layOut(view, 400, 300);

        // Moved down, then tapped: it goes back to the editor, and its edit comes back in place.
        touch(first, MotionEvent.ACTION_DOWN, 100);
        touch(first, MotionEvent.ACTION_MOVE, 160);
        touch(first, MotionEvent.ACTION_UP, 160);
        // The 60 px move from y 100 to 160 leaves a translation of 60.
        assertEquals(60f, first.getTranslationY(), 0.01f);
        // Down and up at the same spot with no move in between counts as a tap.
        touch(first, MotionEvent.ACTION_DOWN, 100);
        touch(first, MotionEvent.ACTION_UP, 100);
        // At the tap the text was still in the view and editable, but after the callback it is no
        // longer contained.
        assertEquals("one true true", events.get(0));
        assertFalse(view.containsText(first));
        // Text added after a tap takes over the removed layer's 60 px offset, and the new layer is
        // not editable.
        TextView edited = view.addText("one!", Color.WHITE, Color.BLACK);
        assertEquals(60f, edited.getTranslationY(), 0.01f);
        assertFalse(view.isTextEditable(edited));

        // Laid out again so the new layer has its size before it is touched.
        AppDriver.layOut(view, 400, 300);
        touch(edited, MotionEvent.ACTION_DOWN, 100);
        // A 300 px drag from 100 to 400 goes past the 300 px height. The layer is removed,
        // onSnapRemoved fires and the text view is detached.
        touch(edited, MotionEvent.ACTION_MOVE, 400);
        touch(edited, MotionEvent.ACTION_UP, 400);
        assertEquals("removed", events.get(1));
        assertEquals(0, view.getChildCount());
        assertNotEquals(view, edited.getParent());
    }
}
