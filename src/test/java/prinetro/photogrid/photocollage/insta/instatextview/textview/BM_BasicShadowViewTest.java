package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.app.Activity;
import android.graphics.Paint;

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
public class BM_BasicShadowViewTest {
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
    public void shadowAndAlignmentButtonsKeepOneChoiceEach() {
        BM_BasicShadowView panel = new BM_BasicShadowView(activity);
        panel.setTextFixedView(field);
        panel.setFixedView(field);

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
        other.updateSelections();
        assertTrue(other.bottomBtn.isSelected());
        assertTrue(other.alignRightBtn.isSelected());
        assertFalse(other.alignLeftBtn.isSelected());
    }
}
