/*
 * Opens the effect preview from the home screen's effect button and checks its picture. The test
 * view's height must follow the aspect ratio of the effect image in assets, the progress bar must
 * start filling, and drawing the view must leave its lower corners white. NATIVE graphics mode
 * makes Robolectric render real pixels, which the corner check reads.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectMaterialDetailActivityTest {

    @Test
    public void previewShowsTheEffectPictureAndFillsItsBar() throws Exception {
        EffectMaterialDetailActivity preview = AppDriver.fromHome(R.id.home_effect, EffectMaterialDetailActivity.class);
        View picture = preview.findViewById(R.id.test);
        Bitmap effect = BitmapLoader3.loadFromAssets(preview.getResources(), "hometop/main_btn_effect_bg.png");
        // Height should equal width times image height divided by image width, within one pixel
        // for integer rounding; for example, a 1080-wide view showing a 720×480 image gives 720.
        assertEquals(picture.getMeasuredWidth() * effect.getHeight() / effect.getWidth(), picture.getMeasuredHeight(), 1);

        final ProgressBar bar = (ProgressBar) preview.findViewById(R.id.s5);
        // The bar fills over time, so the test waits for any progress above zero.
        AppDriver.waitFor(() -> bar.getProgress() > 0);
    }

    @Test
    public void thePictureIsFramedByAnArcThatWhitensItsLowerCorners() throws Exception {
        EffectMaterialDetailActivity preview = AppDriver.fromHome(R.id.home_effect, EffectMaterialDetailActivity.class);
        View picture = preview.findViewById(R.id.test);
        // Draws the view into an ARGB bitmap of its laid-out size so that single pixels can be
        // read.
        Bitmap shown = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(shown));
        // The bottom-left and bottom-right pixels lie outside the arc and must be pure white.
        assertEquals(Color.WHITE, shown.getPixel(0, shown.getHeight() - 1));
        assertEquals(Color.WHITE, shown.getPixel(shown.getWidth() - 1, shown.getHeight() - 1));
    }
}
