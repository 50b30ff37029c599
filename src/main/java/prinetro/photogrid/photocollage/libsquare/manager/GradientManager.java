package prinetro.photogrid.photocollage.libsquare.manager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.GradientBackgroundRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.gradient.GradientDataSource;
import prinetro.photogrid.photocollage.libsquare.manager.gradient.GradientRes;

import java.util.List;

/**
 * The gradients of the gradient bar, those of the collage's gradient list, each one a GradientRes
 * so its direction can be turned.
 */
public class GradientManager extends GradientDataSource {

    /** The eight directions of a gradient, from where it starts to where it ends. */
    public enum OrientationType {
        TR_BL, TOP_BOTTOM, TL_BR, LEFT_RIGHT, BL_TR, BOTTOM_TOP, BR_TL, RIGHT_LEFT
    }

    public GradientManager(Context context) {
        super(context);
    }

    public List<BMWBRes> getResList() {
        return getItems();
    }

    @Override
    protected GradientBackgroundRes createGradient(String id, int startColor, int endColor,
                                                   GradientDrawable.Orientation type, int gradientType) {
        GradientBackgroundRes base = super.createGradient(id, startColor, endColor, type, gradientType);
        GradientRes gradient = new GradientRes();
        gradient.setContext(base.context);
        gradient.setName(id);
        gradient.setColors(base.getGradientDrawable().getColors());
        gradient.setOrientation(type);
        gradient.setDefaultOrientation(type);
        gradient.setGradientType(gradientType);
        return gradient;
    }
}
