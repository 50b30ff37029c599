package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BM_BasicStokeViewTest {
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
    public void underlineButtonsToggleOneStyle() {
        BM_BasicStokeView panel = new BM_BasicStokeView(activity);
        panel.setFixedView(field);

        panel.singleUnderlineLayout.performClick();
        panel.dashedUnderlineLayout.performClick();
        assertEquals(BMTextDrawer.UNDERLINES_STYLE.DASHED, drawer.getTextUnderlinesStyle());
        assertTrue(panel.dashedUnderlineLayout.isSelected());
        assertFalse(panel.singleUnderlineLayout.isSelected());

        panel.dashedUnderlineLayout.performClick();
        assertEquals(BMTextDrawer.UNDERLINES_STYLE.NONE, drawer.getTextUnderlinesStyle());
        assertFalse(panel.dashedUnderlineLayout.isSelected());
    }
}
