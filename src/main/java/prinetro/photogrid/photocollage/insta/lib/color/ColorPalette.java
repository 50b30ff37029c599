package prinetro.photogrid.photocollage.insta.lib.color;

import android.graphics.Color;

/**
 * The colours offered by the colour strips: 14 vivid hues, their 14 pale tints, brown, a grey
 * ramp from black (29) to white (33) and a few dark tones.
 */
public class ColorPalette {
    private static final int[] COLORS = new int[40];
    public static final int colorCount = COLORS.length;

    static {
        for (int i = 0; i < 14; i++) {
            COLORS[i] = Color.HSVToColor(new float[]{i * 360f / 14, 1f, 1f});
            COLORS[14 + i] = Color.HSVToColor(new float[]{i * 360f / 14, 0.35f, 1f});
        }
        int[] rest = {0xFF795548, 0xFF000000, 0xFF444444, 0xFF888888, 0xFFCCCCCC, 0xFFFFFFFF,
                0xFF1A237E, 0xFF33691E, 0xFF004D40, 0xFF880E4F, 0xFFF5DEB3, 0xFFFFD700};
        System.arraycopy(rest, 0, COLORS, 28, rest.length);
    }

    public static int getColor(int index) {
        return COLORS[index];
    }
}
