/*
 * Builds per-channel lookup tables from tone-curve control points and runs pixels through them.
 * Each setter, and the .acv reader, replaces a curve and drops the cached tables. The next apply
 * rebuilds them: it samples each curve as a natural cubic spline, chains each channel's table into
 * the composite table, and hands the three tables to applyTables.
 */
package prinetro.photogrid.photocollage.insta.lib.filter.gpu.filters;

import android.graphics.PointF;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Tone curves through control points (x = input, y = output, both 0 to 1): each channel goes
 * through its own curve, then through the RGB composite curve. Curves can be read from a
 * Photoshop .acv file.
 */
public class ToneCurveFilter extends GPUImageFilter {
    /**
     * Two points from (0,0) to (1,1) make a straight line, so a curve left at this default maps
     * each level to itself. Every curve field of every instance starts out sharing this one array.
     */
    private static final PointF[] IDENTITY = {new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};

    private PointF[] rgbComposite = IDENTITY;
    private PointF[] red = IDENTITY;
    private PointF[] green = IDENTITY;
    private PointF[] blue = IDENTITY;
    /**
     * The red, green and blue tables with the composite already folded in. Null means stale, and
     * apply rebuilds them.
     */
    private int[][] tables;

    public void setRgbCompositeControlPoints(PointF[] points) {
        rgbComposite = points;
        // Dropping the cache makes the next apply rebuild all three tables from the current
        // points.
        tables = null;
    }

    public void setRedControlPoints(PointF[] points) {
        red = points;
        tables = null;
    }

    public void setGreenControlPoints(PointF[] points) {
        green = points;
        tables = null;
    }

    public void setBlueControlPoints(PointF[] points) {
        blue = points;
        tables = null;
    }

    /**
     * Reads an .acv file: version, curve count, then per curve its point count and (output, input)
     * pairs from 0 to 255, as big-endian shorts. The curves are the composite, red, green, blue.
     */
    public void setFromCurveFileInputStream(InputStream input) throws IOException {
        DataInputStream in = new DataInputStream(input);
        // The version number is read and discarded.
        in.readShort();
        int count = in.readShort();
        PointF[][] curves = new PointF[count][];
        for (int c = 0; c < count; c++) {
            curves[c] = new PointF[in.readShort()];
            for (int p = 0; p < curves[c].length; p++) {
                // Each point is stored output first, then input, so y is read before x.
                float y = in.readShort() / 255.0f;
                curves[c][p] = new PointF(in.readShort() / 255.0f, y);
            }
        }
        // One to three curves set only the composite curve; the channel curves change only when at
        // least four are present.
        if (count > 0) {
            setRgbCompositeControlPoints(curves[0]);
        }
        if (count > 3) {
            setRedControlPoints(curves[1]);
            setGreenControlPoints(curves[2]);
            setBlueControlPoints(curves[3]);
        }
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        // Built lazily, so repeated frames with unchanged curves reuse the same tables.
        if (tables == null) {
            int[] composite = curveTable(rgbComposite);
            tables = new int[][]{
                    compose(curveTable(red), composite),
                    compose(curveTable(green), composite),
                    compose(curveTable(blue), composite)};
        }
        applyTables(pixels, tables[0], tables[1], tables[2]);
    }

    @Override
    public void destroy() {
        // Tables freed here are rebuilt on the next apply.
        tables = null;
    }

    private static int[] compose(int[] first, int[] then) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // The channel's own curve runs first, and its output indexes the composite. Example:
            // if red maps 100 to 120 and the composite maps 120 to 130, red 100 ends at 130.
            table[i] = then[first[i]];
        }
        return table;
    }

    /**
     * Samples the natural cubic spline through the points at 256 inputs; inputs outside the points
     * take the nearest end point's output.
     */
    private static int[] curveTable(PointF[] controlPoints) {
        // Sorting a copy leaves the caller's array order untouched; the spline needs points in
        // increasing x.
        PointF[] points = controlPoints.clone();
        Arrays.sort(points, new Comparator<PointF>() {
            @Override
            public int compare(PointF a, PointF b) {
                return Float.compare(a.x, b.x);
            }
        });
        int n = points.length;
        double[] second = new double[n];
        double[] u = new double[n];
        // Forward sweep of the tridiagonal system for the second derivatives. second[i] holds the
        // elimination factor and u[i] the reduced right-hand side. The end values stay 0, which
        // makes the spline natural.
        for (int i = 1; i < n - 1; i++) {
            double sig = (points[i].x - points[i - 1].x) / (points[i + 1].x - points[i - 1].x);
            double p = sig * second[i - 1] + 2.0;
            second[i] = (sig - 1.0) / p;
            double slope = (points[i + 1].y - points[i].y) / (points[i + 1].x - points[i].x)
                    - (points[i].y - points[i - 1].y) / (points[i].x - points[i - 1].x);
            u[i] = (6.0 * slope / (points[i + 1].x - points[i - 1].x) - sig * u[i - 1]) / p;
        }
        // Back substitution turns the factors into the second derivative at each point.
        for (int i = n - 2; i >= 0; i--) {
            second[i] = second[i] * second[i + 1] + u[i];
        }
        int[] table = new int[256];
        // k, the left point of the current span, only moves forward because x grows with i, so one
        // pass over the points serves the whole table.
        int k = 0;
        for (int i = 0; i < 256; i++) {
            float x = i / 255.0f;
            double y;
            // Outside the point range the curve is flat. A single point gives a constant table,
            // and at least one point is needed.
            if (x <= points[0].x) {
                y = points[0].y;
            } else if (x >= points[n - 1].x) {
                y = points[n - 1].y;
            } else {
                while (x > points[k + 1].x) {
                    k++;
                }
                double h = points[k + 1].x - points[k].x;
                double a = (points[k + 1].x - x) / h;
                double b = (x - points[k].x) / h;
                // Cubic spline formula on the span. Example with IDENTITY: all second derivatives
                // are 0, h is 1, a = 1 - x and b = x, so y = x and entry 128 comes out near 128.
                y = a * points[k].y + b * points[k + 1].y
                        + ((a * a * a - a) * second[k] + (b * b * b - b) * second[k + 1]) * h * h / 6.0;
            }
            table[i] = clamp((float) y * 255.0f);
        }
        return table;
    }
}
