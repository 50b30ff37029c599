package prinetro.photogrid.photocollage.base.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrefsHelperTest {

    @Test
    public void storedValueIsReadBackFromItsFileOnly() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(PrefsHelper.getString(context, "FilterLike", "IsFilterLike"));
        PrefsHelper.putString(context, "FilterLike", "IsFilterLike", "3,1,2");
        assertEquals("3,1,2", PrefsHelper.getString(context, "FilterLike", "IsFilterLike"));
        assertEquals("3,1,2", context.getSharedPreferences("FilterLike", Context.MODE_PRIVATE).getString("IsFilterLike", null));
        assertNull(PrefsHelper.getValue(context, "config", "IsFilterLike"));
    }
}
