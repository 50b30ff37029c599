/*
 * Builds a fixed catalogue of thirty two-colour gradient backgrounds when constructed, and serves
 * them by index or as a whole list. Each entry comes from createGradient, which resolves two
 * colour resources and stores them with a name, an orientation that is also recorded as the
 * default, and a resize mode. getGradients hands out the provider's own list object. Changes that
 * callers make to an entry, such as a new orientation, are therefore seen by later getRes calls on
 * the same provider.
 */
package prinetro.photogrid.photocollage.libcollage.widget.gradient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.libcollage.resource.background.GradientBackground;

import java.util.ArrayList;
import java.util.List;

public class GradientProvider  implements BMWBResProvider
{
  /**
   * Every element is a GradientBackground, typed as BMWBRes so it can be returned through the
   * provider interface.
   */
  private List<BMWBRes> gradients = new ArrayList<>(); // gradient data source
  private Context context;

  public GradientProvider(Context context){
    this.context = context;
    gradients.clear();
    // Insertion order fixes each index: gradient1 is index 0 and gradient30 is index 29. The
    // adapter positions and getRes indexes rely on this order.
    gradients.add(createGradient("gradient1", R.color.eo, R.color.ep, GradientDrawable.Orientation.LEFT_RIGHT, 0));
    gradients.add(createGradient("gradient2", R.color.f_, R.color.fa, GradientDrawable.Orientation.LEFT_RIGHT, 0));
    gradients.add(createGradient("gradient3", R.color.fe, R.color.fd, GradientDrawable.Orientation.TR_BL, 0));
    gradients.add(createGradient("gradient4", R.color.ff, R.color.fg, GradientDrawable.Orientation.TOP_BOTTOM, 0));
    gradients.add(createGradient("gradient5", R.color.fi, R.color.fh, GradientDrawable.Orientation.TL_BR, 0));
    gradients.add(createGradient("gradient6", R.color.fj, R.color.fk, GradientDrawable.Orientation.TOP_BOTTOM, 0));
    gradients.add(createGradient("gradient7", R.color.fl, R.color.fm, GradientDrawable.Orientation.TL_BR, 0));
    gradients.add(createGradient("gradient8", R.color.fo, R.color.fn, GradientDrawable.Orientation.TOP_BOTTOM, 0));
    gradients.add(createGradient("gradient9", R.color.fp, R.color.fq, GradientDrawable.Orientation.LEFT_RIGHT, 0));
    gradients.add(createGradient("gradient10", R.color.e6, R.color.e5, GradientDrawable.Orientation.TL_BR, 0));
    gradients.add(createGradient("gradient11", R.color.e7, R.color.e8, GradientDrawable.Orientation.TOP_BOTTOM, 0));
    gradients.add(createGradient("gradient12", R.color.e9, R.color.e_, GradientDrawable.Orientation.TL_BR, 0));
    gradients.add(createGradient("gradient13", R.color.eb, R.color.ea, GradientDrawable.Orientation.LEFT_RIGHT, 0));
    gradients.add(createGradient("gradient14", R.color.ec, R.color.ed, GradientDrawable.Orientation.TL_BR, 0));
    // This is the only entry created with resize mode 1; all the others pass 0.
    gradients.add(createGradient("gradient15", R.color.ef, R.color.ee, GradientDrawable.Orientation.TR_BL, 1));
    gradients.add(createGradient("gradient16", R.color.eg, R.color.eh, GradientDrawable.Orientation.TOP_BOTTOM, 0));
    gradients.add(createGradient("gradient17", R.color.ei, R.color.ej, GradientDrawable.Orientation.LEFT_RIGHT, 0));
    gradients.add(createGradient("gradient18", R.color.ek, R.color.el, GradientDrawable.Orientation.LEFT_RIGHT, 0));
    gradients.add(createGradient("gradient19", R.color.em, R.color.en, GradientDrawable.Orientation.TOP_BOTTOM, 0));
    gradients.add(createGradient("gradient20", R.color.eq, R.color.er, GradientDrawable.Orientation.TR_BL, 0));
    gradients.add(createGradient("gradient21", R.color.es, R.color.et, GradientDrawable.Orientation.TL_BR, 0));
    gradients.add(createGradient("gradient22", R.color.eu, R.color.ev, GradientDrawable.Orientation.TL_BR, 0));
    gradients.add(createGradient("gradient23", R.color.ew, R.color.ex, GradientDrawable.Orientation.TR_BL, 0));
    gradients.add(createGradient("gradient24", R.color.ey, R.color.ez, GradientDrawable.Orientation.LEFT_RIGHT, 0));
    gradients.add(createGradient("gradient25", R.color.f0, R.color.f1, GradientDrawable.Orientation.TR_BL, 0));
    gradients.add(createGradient("gradient26", R.color.f2, R.color.f3, GradientDrawable.Orientation.TR_BL, 0));
    gradients.add(createGradient("gradient27", R.color.f4, R.color.f5, GradientDrawable.Orientation.TOP_BOTTOM, 0));
    gradients.add(createGradient("gradient28", R.color.f6, R.color.f7, GradientDrawable.Orientation.TL_BR, 0));
    gradients.add(createGradient("gradient29", R.color.f8, R.color.f9, GradientDrawable.Orientation.LEFT_RIGHT, 0));
    gradients.add(createGradient("gradient30", R.color.fb, R.color.fc, GradientDrawable.Orientation.TOP_BOTTOM, 0));
  }

  @Override
  public BMWBRes getRes(int index)
  {
    // The list is assigned at field initialisation, so this branch is not taken here. An index
    // outside 0..29 makes get throw IndexOutOfBoundsException.
    if (null == gradients)
    {
      return null;
    }
    return gradients.get(index);
  }

  /**
   * Creates one gradient background from a name, two colour resource ids, an orientation and a
   * resize mode. The resource ids must exist, or the colour lookup throws.
   */
  protected GradientBackground createGradient(String displayName,
                                            int startColorResource,
                                            int endColorResource,
                                              GradientDrawable.Orientation orientation,
                                            int resizeMode)
  {
    // Start colour comes first and end colour second, so the gradient runs from the first resource
    // to the second along the orientation.
    int[] colors = new int[]{context.getResources().getColor(startColorResource), context.getResources().getColor(endColorResource)};
    GradientBackground gBg = new GradientBackground();
    gBg.setContext(context);
    gBg.setName(displayName);
    gBg.setColors(colors);
    // The same orientation is stored as current and as default. GradientBarView restores the
    // default whenever an item is selected, undoing any earlier rotation.
    gBg.setOrientation(orientation);
    gBg.setDefaultOrientation(orientation);
    gBg.setResizeMode(resizeMode);

    return gBg;
  }

  /**
   * GradientBarView passes this list straight to GradientAdapter, so the adapter and getRes read
   * the same GradientBackground objects.
   */
  public List<BMWBRes> getGradients()
  {
    return gradients;
  }

  @Override
  public int getCount()
  {
    // With the constructor's entries this is 30.
    if (null == gradients)
    {
      return 0;
    }
    return gradients.size();
  }

}
