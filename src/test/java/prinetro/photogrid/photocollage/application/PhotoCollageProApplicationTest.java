/*
 * Checks, under Robolectric, that the one application object serves as the context for both
 * application classes. It also checks that exactly one of the three memory flags is set after
 * start-up, and that the AutoSave setting reads ON.
 */
package prinetro.photogrid.photocollage.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;
import prinetro.photogrid.photocollage.libfreecollage.Application.PrineTroPhotoArtApplication;

@RunWith(RobolectricTestRunner.class)
public class PhotoCollageProApplicationTest {

    @Test
    public void startingTheAppRunsBothApplicationBodies() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PhotoCollageProApplication);
        assertSame(RuntimeEnvironment.getApplication(), PhotoCollageProApplication.getAppContext());
        assertSame(RuntimeEnvironment.getApplication(), PrineTroPhotoArtApplication.getAppContext());
        // Counting each true flag as 1 lets a single assertion require that the three memory
        // levels are mutually exclusive and that at least one of them is chosen.
        int flags = (PhotoCollageProApplication.lowMemory ? 1 : 0) + (PhotoCollageProApplication.mediumMemory ? 1 : 0)
                + (PhotoCollageProApplication.highMemory ? 1 : 0);
        assertEquals(1, flags);
        assertEquals(PhotoCollageProApplication.lowMemory, PrineTroPhotoArtApplication.isLowMemory());
        assertEquals("ON", PrefsHelper.getValue(RuntimeEnvironment.getApplication(), "Setting", "AutoSave"));
    }
}
