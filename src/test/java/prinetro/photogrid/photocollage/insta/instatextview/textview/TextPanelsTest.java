/*
 * Robolectric tests that drive the text editor's panels against a real PCP_TextFixedView whose
 * BMTextDrawer holds "Hi", then read back both the drawer and the buttons' selected state. Each
 * test builds its panel, wires it to the shared field, clicks buttons, and checks two things: that
 * the drawer changed, and that only one button in each group stays selected.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.app.Activity;
import android.graphics.Paint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.color.ColorPalette;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The text editor's panels (shadow and alignment, underline, colour strip) as they set the edited text.
 */
@RunWith(RobolectricTestRunner.class)
public class TextPanelsTest {
    private Activity activity;
    private PCP_TextFixedView field;
    private BMTextDrawer drawer;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new PCP_TextFixedView(activity);
        drawer = new BMTextDrawer(activity, "Hi");
        // The drawer is kept in a field so the tests can read back what the panels wrote through
        // the view.
        field.setTextDrawer(drawer);
    }

    @Test
    public void shadowAndAlignmentButtonsKeepOneChoiceEach() {
        BM_BasicShadowView panel = new BM_BasicShadowView(activity);
        panel.setTextFixedView(field);
        // Both setters get the same view, and both are called before any click.
        panel.setFixedView(field);

        // Top-left then bottom leaves bottom as the only shadow choice, so the last click wins.
        // The right-align click belongs to a separate group and must not clear the shadow.
        panel.leftTopBtn.performClick();
        panel.bottomBtn.performClick();
        panel.alignRightBtn.performClick();

        assertEquals(BMTextDrawer.SHADOWALIGN.BOTTOM, drawer.getShadowAlign());
        assertTrue(drawer.isShadowOn());
        assertTrue(panel.bottomBtn.isSelected());
        assertFalse(panel.leftTopBtn.isSelected());
        assertEquals(Paint.Align.RIGHT, drawer.getTextAlign());
        assertFalse(panel.alignLeftBtn.isSelected());

        // A fresh panel shows the drawer's state.
        BM_BasicShadowView other = new BM_BasicShadowView(activity);
        other.setTextFixedView(field);
        other.setFixedView(field);
        // updateSelections reads the drawer, so a new panel marks bottom and right without any
        // click of its own.
        other.updateSelections();
        assertTrue(other.bottomBtn.isSelected());
        assertTrue(other.alignRightBtn.isSelected());
        assertFalse(other.alignLeftBtn.isSelected());
    }

    @Test
    public void underlineButtonsToggleOneStyle() {
        BM_BasicStokeView panel = new BM_BasicStokeView(activity);
        panel.setFixedView(field);

        // Single then dashed makes dashed replace single. A second click on the selected dashed
        // style turns underlining off to NONE rather than keeping it.
        panel.singleUnderlineLayout.performClick();
        panel.dashedUnderlineLayout.performClick();
        assertEquals(BMTextDrawer.UNDERLINES_STYLE.DASHED, drawer.getTextUnderlinesStyle());
        assertTrue(panel.dashedUnderlineLayout.isSelected());
        assertFalse(panel.singleUnderlineLayout.isSelected());

        panel.dashedUnderlineLayout.performClick();
        assertEquals(BMTextDrawer.UNDERLINES_STYLE.NONE, drawer.getTextUnderlinesStyle());
        assertFalse(panel.dashedUnderlineLayout.isSelected());
    }

    @Test
    public void stripColourCountsOnlyWhenArmedAndInThePalette() {
        BM_BasicColorView colours = new BM_BasicColorView(activity);
        colours.setColorListener(field);
        // The listener gets both the colour strip and the field. The drawer's colour index starts
        // at -1 and stays there until a report counts.
        TextColorListener listener = new TextColorListener(colours, field);
        int red = ColorPalette.getColor(0);

        // The first report only arms the listener.
        listener.onIndexSelected(red);
        // Even a palette colour, entry 0, is ignored on this first report, so the index is still
        // -1.
        assertEquals(-1, drawer.getColorIndex());

        // Once armed, a colour that is not in the palette still leaves the index at -1.
        listener.onIndexSelected(0xFF123456);
        assertEquals(-1, drawer.getColorIndex());

        // A palette colour after arming is stored both as index 5 and as the text colour.
        listener.onIndexSelected(ColorPalette.getColor(5));
        assertEquals(5, drawer.getColorIndex());
        assertEquals(ColorPalette.getColor(5), drawer.getTextColor());
    }
}
