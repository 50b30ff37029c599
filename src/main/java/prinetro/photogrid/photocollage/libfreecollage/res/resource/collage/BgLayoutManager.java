/*
 * Rebuilds its list on each init call and serves it through the provider's count and index lookup;
 * the list is empty until init has run. Each LayoutRes keeps an arrangement index, a photo count
 * and a canvas aspect. It paints its icon on demand by asking FreeView.arrange where each photo
 * goes, so the icon follows the same placement FreeView.applyCompose uses.
 */
package prinetro.photogrid.photocollage.libfreecollage.res.resource.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.libfreecollage.view.FreeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The arrangements of the free collage for a number of photos, in FreeView's compose order. Each
 * icon draws its arrangement on a canvas of the current aspect.
 */
public class BgLayoutManager implements BMWBResProvider {
    private static final int ICON_SIZE = 70;
    private final Context context;
    private final List<BMWBRes> resources = new ArrayList<>();

    public BgLayoutManager(Context context) {
        this.context = context;
    }

    /** Lists the arrangements for photoCount photos: three for one photo, all of them for more. */
    public void init(int photoCount, FreeView.BgScaleType scaleType) {
        resources.clear();
        int count = photoCount > 1 ? FreeView.COMPOSE_COUNT : 3;
        // BG_54 gives a height-to-width ratio of 1.25, the value FreeView.canvasAspect returns for
        // a canvas 4 wide by 5 high; every other type draws square icons.
        float aspect = scaleType == FreeView.BgScaleType.BG_54 ? 1.25f : 1f;
        for (int i = 0; i < count; i++) {
            // A photo count of zero or less still draws one rectangle per icon.
            LayoutRes res = new LayoutRes(i, Math.max(1, photoCount), aspect);
            res.setContext(context);
            res.setName("layout" + i);
            resources.add(res);
        }
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    @Override
    public BMWBRes getRes(int index) {
        return resources.get(index);
    }

    /** One arrangement; its icon is drawn, grey, or blue when picked. */
    static class LayoutRes extends BMWBImageRes {
        private final int index;
        private final int photoCount;
        private final float aspect;

        LayoutRes(int index, int photoCount, float aspect) {
            this.index = index;
            this.photoCount = photoCount;
            this.aspect = aspect;
        }

        /**
         * Each call draws a new bitmap; nothing is cached between calls.
         */
        @Override
        public Bitmap getIconBitmap() {
            return drawIcon(Color.rgb(0x75, 0x75, 0x75));
        }

        @Override
        public Bitmap getSelectedBitmap() {
            return drawIcon(Color.rgb(0x1E, 0x88, 0xE5));
        }

        private Bitmap drawIcon(int color) {
            int h = ICON_SIZE;
            // The height stays at 70 and the width shrinks with the aspect, so 1.25 gives an icon
            // 56 wide by 70 high.
            int w = Math.round(ICON_SIZE / aspect);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setColor(color);
            Paint edge = new Paint(Paint.ANTI_ALIAS_FLAG);
            edge.setStyle(Paint.Style.STROKE);
            edge.setColor(Color.WHITE);
            // Sizes from arrange are measured in shorter sides, so they are scaled by min(w, h),
            // just as FreeView.drawCollage scales them.
            float shorter = Math.min(w, h);
            for (int i = 0; i < photoCount; i++) {
                float[] place = FreeView.arrange(index, i, photoCount, aspect);
                // photos drawn 4:3, the longer side across
                float half = place[2] * shorter / 2;
                canvas.save();
                // Centre fractions scale by the full width and height, and the rotation then turns
                // the rectangle about that centre.
                canvas.translate(place[0] * w, place[1] * h);
                canvas.rotate(place[3]);
                // For example, size 0.9 on a 56 by 70 icon gives half = 25.2, which draws a 50.4
                // by 37.8 rectangle.
                canvas.drawRect(-half, -half * 0.75f, half, half * 0.75f, fill);
                // The white outline keeps overlapping rectangles visually apart.
                canvas.drawRect(-half, -half * 0.75f, half, half * 0.75f, edge);
                canvas.restore();
            }
            return bitmap;
        }
    }
}
