/*
 * Exercises the text layer over a 400 by 400 sticker canvas: typing into the editor, picking a
 * font and colour, reopening a finished text and choosing a ready label. Each finished edit must
 * add or update one sticker on the canvas, checked through the sticker count and by counting
 * pixels of an exact colour in the sticker bitmap. setUp installs the typeface list before
 * building the view and links the text layer's show view to the canvas. The main looper is idled
 * after actions so posted work has run before the assertions.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.image.sticker.StickerHelper;
import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.color.ColorPalette;
import prinetro.photogrid.photocollage.insta.lib.sticker.drawonview.BMStickerCanvasView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BMInstaTextViewTest {
    private BMStickerCanvasView canvas;
    private BMInstaTextView textView;

    @Before
    public void setUp() {
        // 21 typefaces, as many as the ready labels need.
        List<Typeface> typefaces = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            // Even slots get SERIF and odd slots MONOSPACE, so picking font item 1 later must give
            // MONOSPACE.
            typefaces.add(i % 2 == 0 ? Typeface.SERIF : Typeface.MONOSPACE);
        }
        BMInstaTextView.setTfList(typefaces);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        canvas = new BMStickerCanvasView(activity, null);
        root.addView(canvas, new FrameLayout.LayoutParams(400, 400));
        textView = new BMInstaTextView(activity);
        root.addView(textView, new FrameLayout.LayoutParams(400, 400));
        activity.setContentView(root);
        textView.getShowTextView().setStickerCanvasView(canvas);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts only exact ARGB matches, so blended edge pixels of a glyph are left out; tests ask
     * for more than 20 to show the colour was really drawn.
     */
    private static int countPixels(Bitmap bitmap, int color) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Starts a new text and requires the editor to be visible before returning its text field, so
     * callers can type straight into it.
     */
    private PCP_TextFixedView openEditorOnNewText() {
        textView.addNewText();
        idle();
        assertEquals(View.VISIBLE, textView.editTextView.getVisibility());
        return (PCP_TextFixedView) textView.editTextView.findViewById(R.id.fc);
    }

    @Test
    public void typedTextWithFontAndColourBecomesASticker() {
        PCP_TextFixedView field = openEditorOnNewText();
        // Typing goes through the field's input connection, as a keyboard would, rather than
        // through setText.
        field.onCreateInputConnection(new EditorInfo()).commitText("Hi", 1);
        GridView fonts = (GridView) textView.editTextView.findViewById(R.id.bn);
        fonts.performItemClick(null, 1, 1);
        GridView colours = (GridView) textView.editTextView.findViewById(R.id.e2);
        colours.performItemClick(null, 0, 0);
        BMTextDrawer drawer = field.getTextDrawer();

        // The cd button ends the edit; afterwards the editor is invisible and the text drawer must
        // still hold the typed text, typeface and colour.
        textView.editTextView.findViewById(R.id.cd).performClick();
        idle();

        assertEquals("Hi", drawer.getText());
        assertSame(Typeface.MONOSPACE, drawer.getTypeface());
        assertEquals(ColorPalette.getColor(0), drawer.getTextColor());
        assertEquals(View.INVISIBLE, textView.editTextView.getVisibility());
        assertEquals(1, canvas.getStickersCount());
        StickerHelper sticker = canvas.getStickers().get(0).getSticker();
        assertTrue(countPixels(sticker.getBitmap(), ColorPalette.getColor(0)) > 20);
    }

    @Test
    public void editEndsWithoutStickerWhenNothingTypedAndBackEndsAnEdit() {
        openEditorOnNewText();
        // Finishing with nothing typed must add no sticker.
        textView.editTextView.findViewById(R.id.cd).performClick();
        idle();
        assertEquals(0, canvas.getStickersCount());

        PCP_TextFixedView field = openEditorOnNewText();
        field.onCreateInputConnection(new EditorInfo()).commitText("Back", 1);
        // handleBack returns true while an edit is open and ends it, keeping the typed text as a
        // sticker; with nothing open it returns false.
        assertTrue(textView.handleBack());
        idle();
        assertEquals(1, canvas.getStickersCount());
        assertFalse(textView.handleBack());
    }

    @Test
    public void secondTouchOnATextReopensItAndItsStickerIsDrawnAgain() {
        PCP_TextFixedView field = openEditorOnNewText();
        field.onCreateInputConnection(new EditorInfo()).commitText("A", 1);
        textView.editTextView.findViewById(R.id.cd).performClick();
        idle();
        StickerHelper sticker = canvas.getStickers().get(0).getSticker();
        int narrow = sticker.getWidth();

        // The first selection of the sticker leaves the editor closed, and only the second one
        // reopens it with the earlier text.
        textView.getShowTextView().onStickerSelected(sticker);
        assertEquals(View.INVISIBLE, textView.editTextView.getVisibility());
        textView.getShowTextView().onStickerSelected(sticker);
        idle();
        assertEquals(View.VISIBLE, textView.editTextView.getVisibility());
        assertEquals("A", field.getText().toString());
        // Adding BCD after A makes a longer text; the count stays 1 and the same sticker object
        // gets wider, so the edit changes the existing sticker rather than adding one.
        field.onCreateInputConnection(new EditorInfo()).commitText("BCD", 1);
        textView.editTextView.findViewById(R.id.cd).performClick();
        idle();

        assertEquals(1, canvas.getStickersCount());
        assertTrue(sticker.getWidth() > narrow);
    }

    @Test
    public void readyLabelPickedFromTheListBecomesASticker() {
        textView.addText();
        idle();
        // The label list is a ViewPager; clicking the first child of its first page hides the list
        // and opens the label editor.
        ViewPager pager = find(textView.listLabelView, ViewPager.class, null);
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(View.INVISIBLE, textView.listLabelView.getVisibility());
        find(textView.editLabelView, EditText.class, null).setText("ON MY WAY!");
        // The OK button is found by its text through find.
        find(textView.editLabelView, Button.class, "OK").performClick();
        idle();

        assertEquals(1, canvas.getStickersCount());
        Bitmap bitmap = canvas.getStickers().get(0).getSticker().getBitmap();
        assertTrue(countPixels(bitmap, Color.rgb(248, 182, 77)) > 20);
    }

    /**
     * Depth-first search that returns the first view of the given type, checking a node before its
     * children. When text is given, the view is cast to TextView, so the type must then be a
     * TextView kind. Returns null if nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
