/*
 * Builds the fixed list of gradient background presets: a selector item backed by an asset image,
 * followed by thirty two-colour gradients whose colours come from the app's colour resources.
 * createGradient resolves the colours and converts each GradientManager orientation into the
 * integer index that GradientBackground.createDrawable switches on, so the two mappings must stay
 * in step. Each item goes through BackgroundManager.assignId before it is added. A new list with
 * new objects is built on every call.
 */
package prinetro.photogrid.photocollage.background;

import android.content.res.Resources;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;
import prinetro.photogrid.photocollage.libsquare.manager.GradientManager;
import prinetro.photogrid.photocollage.markers.BackgroundMarker;

import java.util.ArrayList;
import java.util.List;

public class GradientBackgroundFactory implements BackgroundMarker {
    // Maps an orientation type to the index understood by GradientBackground.setOrientation
    private static int orientationIndex(GradientManager.OrientationType orientationType) {
        // The indices follow the same order as the switch in GradientBackground.createDrawable.
        // For example, TL_BR gives 2, which createDrawable turns back into Orientation.TL_BR.
        if (orientationType == GradientManager.OrientationType.TR_BL) {
            return 0;
        }
        if (orientationType == GradientManager.OrientationType.TOP_BOTTOM) {
            return 1;
        }
        if (orientationType == GradientManager.OrientationType.TL_BR) {
            return 2;
        }
        if (orientationType == GradientManager.OrientationType.LEFT_RIGHT) {
            return 3;
        }
        if (orientationType == GradientManager.OrientationType.BL_TR) {
            return 4;
        }
        if (orientationType == GradientManager.OrientationType.BOTTOM_TOP) {
            return 5;
        }
        if (orientationType == GradientManager.OrientationType.BR_TL) {
            return 6;
        }
        // Any type not matched above, including null, falls back to 0, which GradientBackground
        // also draws as TR_BL.
        return orientationType == GradientManager.OrientationType.RIGHT_LEFT ? 7 : 0;
    }

    /**
     * Colors are resolved to ARGB ints here, once, from the application's Resources. This needs
     * PhotoCollageProApplication.getAppContext() to be set before the call. The start color is drawn
     * at the start of the orientation and the end color at its end. gradientType is passed
     * straight to GradientDrawable.setGradientType, where 0 is linear and 1 is radial.
     */
    protected static GradientBackground createGradient(String name, int startColorRes, int endColorRes, GradientManager.OrientationType orientationType, int gradientType) {
        Resources resources = PhotoCollageProApplication.getAppContext().getResources();
        // Each colour id is looked up once, when the preset is built; the stored ints are not
        // refreshed if the resources change later.
        int[] colors = new int[]{resources.getColor(startColorRes), resources.getColor(endColorRes)};
        // The new item has no URLs set, so both load methods draw the gradient instead of loading
        // an image.
        GradientBackground gradientBackground = new GradientBackground();
        gradientBackground.setColors(colors);
        gradientBackground.setOrientation(orientationIndex(orientationType));
        gradientBackground.setCornerRadius(orientationIndex(orientationType));
        gradientBackground.setGradientType(gradientType);
        return gradientBackground;
    }

    public static List<GradientBackground> getGradientItems() {
        // A fresh list of fresh items on each call, so changes to items from an earlier list do
        // not carry over.
        List<GradientBackground> arrayList = new ArrayList<>();
        GradientBackground gradientBackground;
        GradientBackground gradientBackground2;
        GradientBackground gradientBackground3;
        GradientBackground gradientBackground4;
        GradientBackground gradientBackground5;
        GradientBackground gradientBackground6;
        GradientBackground gradientBackground7;
        GradientBackground gradientBackground8;
        GradientBackground gradientBackground9;
        GradientBackground gradientBackground10;
        GradientBackground gradientBackground11;
        GradientBackground gradientBackground12;
        GradientBackground gradientBackground13;
        GradientBackground gradientBackground14;
        GradientBackground gradientBackground15;
        GradientBackground gradientBackground16;
        GradientBackground gradientBackground17;
        GradientBackground gradientBackground18;
        GradientBackground gradientBackground19;
        GradientBackground gradientBackground20;
        GradientBackground gradientBackground21;
        GradientBackground gradientBackground22;
        GradientBackground gradientBackground23;
        GradientBackground gradientBackground24;
        GradientBackground gradientBackground25;
        GradientBackground gradientBackground26;
        GradientBackground gradientBackground27;
        GradientBackground gradientBackground28;
        GradientBackground gradientBackground29;
        GradientBackground gradientBackground30;
        GradientBackground gradientBackground31;
        // These two values are the gradientType passed to createGradient below. Only preset 15
        // uses i (1); every other preset uses i2 (0).
        int i = 1;
        int i2 = 0;

        //select
        gradientBackground = new GradientBackground();
        // Items are passed to assignId in the same order they are added, so assignment order
        // matches list position.
        BackgroundManager.assignId(gradientBackground);
        // Only this first item is marked selected; the presets built by createGradient are not.
        gradientBackground.setSelected(true);
        // Both URLs name the same asset, so an ImageView shows the same picture for the thumbnail
        // and the full image. No colours are set on this item by this code.
        gradientBackground.setUrls("file:///android_asset/common_bg/headerGroupicon/bg_select_gradient.png",
                "file:///android_asset/common_bg/headerGroupicon/bg_select_gradient.png");
        arrayList.add(gradientBackground);

        //1
        gradientBackground2 = createGradient("gradient1", R.color.eo, R.color.ep, GradientManager.OrientationType.LEFT_RIGHT, i2);
        BackgroundManager.assignId(gradientBackground2);
        arrayList.add(gradientBackground2);
        //2
        gradientBackground3 = createGradient("gradient2", R.color.f_, R.color.fa, GradientManager.OrientationType.LEFT_RIGHT, i2);
        BackgroundManager.assignId(gradientBackground3);
        arrayList.add(gradientBackground3);
        //3
        gradientBackground4 = createGradient("gradient3", R.color.fe, R.color.fd, GradientManager.OrientationType.TR_BL, i2);
        BackgroundManager.assignId(gradientBackground4);
        arrayList.add(gradientBackground4);
        //4
        gradientBackground5 = createGradient("gradient4", R.color.ff, R.color.fg, GradientManager.OrientationType.TOP_BOTTOM, i2);
        BackgroundManager.assignId(gradientBackground5);
        arrayList.add(gradientBackground5);
        //5
        gradientBackground6 = createGradient("gradient5", R.color.fi, R.color.fh, GradientManager.OrientationType.TL_BR, i2);
        BackgroundManager.assignId(gradientBackground6);
        arrayList.add(gradientBackground6);
        //6
        gradientBackground7 = createGradient("gradient6", R.color.fj, R.color.fk, GradientManager.OrientationType.TOP_BOTTOM, i2);
        BackgroundManager.assignId(gradientBackground7);
        arrayList.add(gradientBackground7);
        //7
        gradientBackground8 = createGradient("gradient7", R.color.fl, R.color.fm, GradientManager.OrientationType.TL_BR, i2);
        BackgroundManager.assignId(gradientBackground8);
        arrayList.add(gradientBackground8);
        //8
        gradientBackground9 = createGradient("gradient8", R.color.fo, R.color.fn, GradientManager.OrientationType.TOP_BOTTOM, i2);
        BackgroundManager.assignId(gradientBackground9);
        arrayList.add(gradientBackground9);
        //9
        gradientBackground10 = createGradient("gradient9", R.color.fp, R.color.fq, GradientManager.OrientationType.LEFT_RIGHT, i2);
        BackgroundManager.assignId(gradientBackground10);
        arrayList.add(gradientBackground10);
        //10
        gradientBackground11 = createGradient("gradient10", R.color.e6, R.color.e5, GradientManager.OrientationType.TL_BR, i2);
        BackgroundManager.assignId(gradientBackground11);
        arrayList.add(gradientBackground11);
        //11
        gradientBackground12 = createGradient("gradient11", R.color.e7, R.color.e8, GradientManager.OrientationType.TOP_BOTTOM, i2);
        BackgroundManager.assignId(gradientBackground12);
        arrayList.add(gradientBackground12);
        //12
        gradientBackground13 = createGradient("gradient12", R.color.e9, R.color.e_, GradientManager.OrientationType.TL_BR, i2);
        BackgroundManager.assignId(gradientBackground13);
        arrayList.add(gradientBackground13);
        //13
        gradientBackground14 = createGradient("gradient13", R.color.eb, R.color.ea, GradientManager.OrientationType.LEFT_RIGHT, i2);
        BackgroundManager.assignId(gradientBackground14);
        arrayList.add(gradientBackground14);
        //14
        gradientBackground15 = createGradient("gradient14", R.color.ec, R.color.ed, GradientManager.OrientationType.TL_BR, i2);
        BackgroundManager.assignId(gradientBackground15);
        arrayList.add(gradientBackground15);
        //15
        gradientBackground16 = createGradient("gradient15", R.color.ef, R.color.ee, GradientManager.OrientationType.TR_BL, i);
        BackgroundManager.assignId(gradientBackground16);
        arrayList.add(gradientBackground16);
        //16
        gradientBackground17 = createGradient("gradient16", R.color.eg, R.color.eh, GradientManager.OrientationType.TOP_BOTTOM, i2);
        BackgroundManager.assignId(gradientBackground17);
        arrayList.add(gradientBackground17);
        //17
        gradientBackground18 = createGradient("gradient17", R.color.ei, R.color.ej, GradientManager.OrientationType.LEFT_RIGHT, i2);
        BackgroundManager.assignId(gradientBackground18);
        arrayList.add(gradientBackground18);
        //18
        gradientBackground19 = createGradient("gradient18", R.color.ek, R.color.el, GradientManager.OrientationType.LEFT_RIGHT, i2);
        BackgroundManager.assignId(gradientBackground19);
        arrayList.add(gradientBackground19);
        //19
        gradientBackground20 = createGradient("gradient19", R.color.em, R.color.en, GradientManager.OrientationType.TOP_BOTTOM, i2);
        BackgroundManager.assignId(gradientBackground20);
        arrayList.add(gradientBackground20);
        //20
        gradientBackground21 = createGradient("gradient20", R.color.eq, R.color.er, GradientManager.OrientationType.TR_BL, i2);
        BackgroundManager.assignId(gradientBackground21);
        arrayList.add(gradientBackground21);
        //21
        gradientBackground22 = createGradient("gradient21", R.color.es, R.color.et, GradientManager.OrientationType.TL_BR, i2);
        BackgroundManager.assignId(gradientBackground22);
        arrayList.add(gradientBackground22);
        //22
        gradientBackground23 = createGradient("gradient22", R.color.eu, R.color.ev, GradientManager.OrientationType.TL_BR, i2);
        BackgroundManager.assignId(gradientBackground23);
        arrayList.add(gradientBackground23);
        //23
        gradientBackground24 = createGradient("gradient23", R.color.ew, R.color.ex, GradientManager.OrientationType.TR_BL, i2);
        BackgroundManager.assignId(gradientBackground24);
        arrayList.add(gradientBackground24);
        //24
        gradientBackground25 = createGradient("gradient24", R.color.ey, R.color.ez, GradientManager.OrientationType.LEFT_RIGHT, i2);
        BackgroundManager.assignId(gradientBackground25);
        arrayList.add(gradientBackground25);
        //25
        gradientBackground26 = createGradient("gradient25", R.color.f0, R.color.f1, GradientManager.OrientationType.TR_BL, i2);
        BackgroundManager.assignId(gradientBackground26);
        arrayList.add(gradientBackground26);
        //26
        gradientBackground27 = createGradient("gradient26", R.color.f2, R.color.f3, GradientManager.OrientationType.TR_BL, i2);
        BackgroundManager.assignId(gradientBackground27);
        arrayList.add(gradientBackground27);
        //27
        gradientBackground28 = createGradient("gradient27", R.color.f4, R.color.f5, GradientManager.OrientationType.TOP_BOTTOM, i2);
        BackgroundManager.assignId(gradientBackground28);
        arrayList.add(gradientBackground28);
        //28
        gradientBackground29 = createGradient("gradient28", R.color.f6, R.color.f7, GradientManager.OrientationType.TL_BR, i2);
        BackgroundManager.assignId(gradientBackground29);
        arrayList.add(gradientBackground29);
        //29
        gradientBackground30 = createGradient("gradient29", R.color.f8, R.color.f9, GradientManager.OrientationType.LEFT_RIGHT, i2);
        BackgroundManager.assignId(gradientBackground30);
        arrayList.add(gradientBackground30);
        //30
        gradientBackground31 = createGradient("gradient30", R.color.fb, R.color.fc, GradientManager.OrientationType.TOP_BOTTOM, i2);
        BackgroundManager.assignId(gradientBackground31);
        arrayList.add(gradientBackground31);

        // The list holds 31 items: the selector at index 0, then presets 1 to 30.
        return arrayList;
    }
}
