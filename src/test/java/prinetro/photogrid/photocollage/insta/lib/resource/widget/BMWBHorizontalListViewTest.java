/*
 * Robolectric tests, with native graphics, of BMWBHorizontalListView fed by a ResourceAdapter of
 * image resources. The helpers build named items, lay the list out at 60 px high and a given
 * width, and tap by dispatching a down and an up at one x. The tests check each cell's icon and
 * label, item clicks, that only cells in view become children, and that scrolling stops at the end
 * of the content.
 */
package prinetro.photogrid.photocollage.insta.lib.resource.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import prinetro.photogrid.photocollage.AppDriver;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BMWBHorizontalListViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private BMWBRes[] resources(int count) {
        // Every item uses the same asset icon ori.png with its label shown, so cells differ only
        // by name, item0 up to item(count-1).
        BMWBRes[] res = new BMWBRes[count];
        for (int i = 0; i < count; i++) {
            BMWBImageRes item = new BMWBImageRes();
            item.setName("item" + i);
            item.setIconFileName("ori.png");
            item.setIconType(BMWBRes.LocationType.ASSERT);
            item.setShowText(true);
            res[i] = item;
        }
        return res;
    }

    private BMWBHorizontalListView list(BMWBRes[] res, int width) {
        BMWBHorizontalListView list = new BMWBHorizontalListView(context, null);
        list.setAdapter(new ResourceAdapter(context, res));
        // Laid out once so the adapter's cells exist as children before the test reads them.
        AppDriver.layOut(list, width, 60);
        return list;
    }

    private static void tap(View view, float x) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 30, 0);
        // The up comes 50 ms after the down at the same point, so the list sees a short tap with
        // no movement.
        MotionEvent up = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 30, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    @Test
    public void showsTheResourcesAndHandsTheTappedOneToTheListener() {
        BMWBRes[] res = resources(3);
        BMWBHorizontalListView list = list(res, 400);
        final List<Object> picked = new ArrayList<Object>();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                picked.add(parent.getAdapter().getItem(position));
            }
        });

        assertEquals(3, list.getChildCount());
        // Each cell is a group with the icon at child 0 and the label at child 1.
        ViewGroup cell = (ViewGroup) list.getChildAt(1);
        assertNotNull(((ImageView) cell.getChildAt(0)).getDrawable());
        assertEquals("item1", ((TextView) cell.getChildAt(1)).getText().toString());

        // Tapping 10 px into the second cell picks position 1, and the listener receives the
        // adapter's own object for it.
        tap(list, list.getChildAt(1).getLeft() + 10);
        assertEquals(1, picked.size());
        assertSame(res[1], picked.get(0));
    }

    @Test
    public void laysOutOnlyVisibleCellsAndScrollsWithinTheContent() {
        BMWBHorizontalListView list = list(resources(10), 150);
        // cells are 60 px wide: 3 of them cover 150 px
        assertEquals(3, list.getChildCount());

        // A layout pass follows each scroll before the children are read.
        list.scrollToOffset(130);
        AppDriver.layOut(list, 150, 60);
        // 130 px in, the third cell starts 10 px left of the view
        assertEquals(-10, list.getChildAt(0).getLeft());
        assertEquals("item2", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getText().toString());

        // beyond the end the list stops with the last cell at its right edge
        list.scrollToOffset(10000);
        AppDriver.layOut(list, 150, 60);
        // Two layout passes follow the out-of-range scroll before the last child is checked.
        AppDriver.layOut(list, 150, 60);
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals(150, last.getRight());
    }
}
