package prinetro.photogrid.photocollage.square.curve;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The curve presets: the unchanged picture, then the curves of the .acv files in the assets.
 */
public class ResourceSource {
    static final String[] NAMES = {"Romance", "Ice"};
    static final String[] FILES = {"filter/camera_filter/6romance.acv", "filter/camera_filter/15ice.acv"};
    private final List<BMWBRes> resList = new ArrayList<>();

    public ResourceSource(Context context) {
        resList.add(preset(context, "Original", "filter/icon/original.png", straightCurves()));
        for (int i = 0; i < FILES.length; i++) {
            InputStream in = null;
            try {
                in = context.getAssets().open(FILES[i]);
                resList.add(preset(context, NAMES[i], "filter/icon/" + NAMES[i].toLowerCase(Locale.ROOT) + ".png", readCurves(in)));
            } catch (IOException e) {
                Log.w("ResourceSource", "cannot read " + FILES[i], e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    private static CurvePreset preset(Context context, String name, String icon, List<CurveData> curves) {
        CurvePreset preset = new CurvePreset(name, curves);
        preset.setContext(context);
        preset.setIconFileName(icon);
        preset.setIconType(BMWBRes.LocationType.ASSERT);
        return preset;
    }

    public List<BMWBRes> getResList() {
        return resList;
    }

    /** The four curves (RGB, red, green, blue) leaving the picture as it is. */
    static List<CurveData> straightCurves() {
        List<CurveData> curves = new ArrayList<>();
        for (AdjustCurveTouchView.CurveColor color : AdjustCurveTouchView.CurveColor.values()) {
            curves.add(new CurveData(color, new PointF[]{new PointF(0f, 0f), new PointF(1f, 1f)}));
        }
        return curves;
    }

    /**
     * The four curves (RGB, red, green, blue) of an .acv file: a version, a curve count, then per
     * curve a point count and y, x pairs from 0 to 255. Curves the file lacks stay straight.
     */
    static List<CurveData> readCurves(InputStream input) throws IOException {
        List<CurveData> curves = straightCurves();
        DataInputStream in = new DataInputStream(input);
        in.readShort();
        int count = Math.min(in.readShort(), curves.size());
        for (int c = 0; c < count; c++) {
            PointF[] points = new PointF[in.readShort()];
            for (int p = 0; p < points.length; p++) {
                float y = in.readShort() / 255f;
                points[p] = new PointF(in.readShort() / 255f, y);
            }
            curves.set(c, new CurveData(curves.get(c).getCurveColor(), points));
        }
        return curves;
    }
}
