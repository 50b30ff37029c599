/*
 * Builds a fixed, ordered catalogue of two-color gradient backgrounds and serves it by position.
 * The constructor fills the list once through createGradient, which resolves both color resources
 * to color ints and stores them with a name, an orientation and a gradient type on a new
 * GradientBackgroundRes. getItems returns the list object itself, so a GradientAdapter built on it
 * shares it, and that adapter's recycleAll clearing the list also empties this source.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.gradient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.GradientBackgroundRes;

import java.util.ArrayList;
import java.util.List;

public class GradientDataSource implements BMWBResProvider {

    /**
     * Holds 32 entries after construction: white, black, then gradient1 to gradient30 in that
     * order, which is the order the strip shows, as the adapter indexes this list by position.
     */
    private List<BMWBRes> items = new ArrayList<BMWBRes>();
    private Context context;

    public GradientDataSource(Context context) {
        this.context = context;
        items.clear();

        // The first two entries pass the same color resource as start and end, so their gradient
        // has one flat color.
        items.add(createGradient("white", R.color.o5, R.color.o5, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        items.add(createGradient("black", R.color.ct, R.color.ct, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        items.add(createGradient("gradient1", R.color.eo, R.color.ep, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        items.add(createGradient("gradient2", R.color.f_, R.color.fa, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        items.add(createGradient("gradient3", R.color.fe, R.color.fd, GradientDrawable.Orientation.TR_BL, 0));
        items.add(createGradient("gradient4", R.color.ff, R.color.fg, GradientDrawable.Orientation.TOP_BOTTOM, 0));
        items.add(createGradient("gradient5", R.color.fi, R.color.fh, GradientDrawable.Orientation.TL_BR, 0));
        items.add(createGradient("gradient6", R.color.fj, R.color.fk, GradientDrawable.Orientation.TOP_BOTTOM, 0));
        items.add(createGradient("gradient7", R.color.fl, R.color.fm, GradientDrawable.Orientation.TL_BR, 0));
        items.add(createGradient("gradient8", R.color.fo, R.color.fn, GradientDrawable.Orientation.TOP_BOTTOM, 0));
        items.add(createGradient("gradient9", R.color.fp, R.color.fq, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        items.add(createGradient("gradient10", R.color.e6, R.color.e5, GradientDrawable.Orientation.TL_BR, 0));
        items.add(createGradient("gradient11", R.color.e7, R.color.e8, GradientDrawable.Orientation.TOP_BOTTOM, 0));
        items.add(createGradient("gradient12", R.color.e9, R.color.e_, GradientDrawable.Orientation.TL_BR, 0));
        items.add(createGradient("gradient13", R.color.eb, R.color.ea, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        items.add(createGradient("gradient14", R.color.ec, R.color.ed, GradientDrawable.Orientation.TL_BR, 0));
        // gradientType is passed through unchanged; gradient15 is the only entry given 1, and
        // every other entry gets 0.
        items.add(createGradient("gradient15", R.color.ef, R.color.ee, GradientDrawable.Orientation.TR_BL, 1));
        items.add(createGradient("gradient16", R.color.eg, R.color.eh, GradientDrawable.Orientation.TOP_BOTTOM, 0));
        items.add(createGradient("gradient17", R.color.ei, R.color.ej, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        items.add(createGradient("gradient18", R.color.ek, R.color.el, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        items.add(createGradient("gradient19", R.color.em, R.color.en, GradientDrawable.Orientation.TOP_BOTTOM, 0));
        items.add(createGradient("gradient20", R.color.eq, R.color.er, GradientDrawable.Orientation.TR_BL, 0));
        items.add(createGradient("gradient21", R.color.es, R.color.et, GradientDrawable.Orientation.TL_BR, 0));
        items.add(createGradient("gradient22", R.color.eu, R.color.ev, GradientDrawable.Orientation.TL_BR, 0));
        items.add(createGradient("gradient23", R.color.ew, R.color.ex, GradientDrawable.Orientation.TR_BL, 0));
        items.add(createGradient("gradient24", R.color.ey, R.color.ez, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        items.add(createGradient("gradient25", R.color.f0, R.color.f1, GradientDrawable.Orientation.TR_BL, 0));
        items.add(createGradient("gradient26", R.color.f2, R.color.f3, GradientDrawable.Orientation.TR_BL, 0));
        items.add(createGradient("gradient27", R.color.f4, R.color.f5, GradientDrawable.Orientation.TOP_BOTTOM, 0));
        items.add(createGradient("gradient28", R.color.f6, R.color.f7, GradientDrawable.Orientation.TL_BR, 0));
        items.add(createGradient("gradient29", R.color.f8, R.color.f9, GradientDrawable.Orientation.LEFT_RIGHT, 0));
        items.add(createGradient("gradient30", R.color.fb, R.color.fc, GradientDrawable.Orientation.TOP_BOTTOM, 0));
    }


    /**
     * The id string becomes the resource's name. Orientation is stored twice, as current and
     * default, so GradientBarView can restore the default on a tap after the current one has been
     * changed. Resources.getColor throws Resources.NotFoundException for an id that does not
     * exist.
     */
    protected GradientBackgroundRes createGradient(String id, int startColor, int endColor, GradientDrawable.Orientation type, int gradientType) {
        int[] colors;

        colors = new int[]{context.getResources().getColor(startColor), context.getResources().getColor(endColor)};
        GradientBackgroundRes gradient = new GradientBackgroundRes();
        gradient.setContext(context);
        gradient.setName(id);
        gradient.setColors(colors);
        gradient.setOrientation(type);
        gradient.setDefaultOrientation(type);
        gradient.setGradientType(gradientType);
        return gradient;
    }

    @Override
    public BMWBRes getRes(int position) {
        if (items == null) {
            return null;
        } else {
            // An out-of-range position throws from List.get rather than returning null.
            return items.get(position);
        }
    }

    public List<BMWBRes> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // Reports 0 once the shared list has been cleared through the adapter's recycleAll.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }
}
