package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.color.ColorPalette;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextColorListenerTest {
    private Activity activity;
    private PCP_TextFixedView field;
    private BMTextDrawer drawer;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new PCP_TextFixedView(activity);
        drawer = new BMTextDrawer(activity, "Hi");
        field.setTextDrawer(drawer);
    }

    @Test
    public void stripColourCountsOnlyWhenArmedAndInThePalette() {
        BM_BasicColorView colours = new BM_BasicColorView(activity);
        colours.setColorListener(field);
        TextColorListener listener = new TextColorListener(colours, field);
        int red = ColorPalette.getColor(0);

        // The first report only arms the listener.
        listener.onIndexSelected(red);
        assertEquals(-1, drawer.getColorIndex());

        listener.onIndexSelected(0xFF123456);
        assertEquals(-1, drawer.getColorIndex());

        listener.onIndexSelected(ColorPalette.getColor(5));
        assertEquals(5, drawer.getColorIndex());
        assertEquals(ColorPalette.getColor(5), drawer.getTextColor());
    }
}
