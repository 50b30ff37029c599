/*
 * Builds the list of background entries for one category chosen by the type argument. Type 0 gives
 * 22 gradients, 1 gives 30 solid colors, 2 gives 20 bundled images, 3 gives an empty list, and
 * higher values load image entries from one downloaded material group. Three factory methods
 * create the entries by setting context, name and source, and getRes and getCount then read the
 * list by position. Downloaded entries are found by listing numbered subfolders of the material's
 * content folder during construction, so later changes on disk are not seen by an existing
 * instance.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.bg;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.background.image.BgImageRes;
import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBColorRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes.FitType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BgResourceList
  implements BMWBResProvider
{
  private Context context;
  
  /**
   * Filled only in the constructor and never changed afterwards; getRes and getCount read it by
   * position.
   */
  private List<BMWBRes> resources = new ArrayList();
  private int type;
  
  public BgResourceList(Context paramContext, int paramInt, List<MaterialInfo> paramList)
  {
    this.context = paramContext;
    this.resources.clear();
    this.type = paramInt;
    if (this.type == 0)
    {
      // Each gradient resolves its two color resources to ARGB ints right away. The last argument
      // is passed unchanged to setGradientType, and only entries 5, 10 and 15 use 1 instead of 0.
      this.resources.add(createGradientRes("gradient1", "gradient/1.png", R.color.c0, R.color.c1, GradientDrawable.Orientation.TOP_BOTTOM, 0));
      this.resources.add(createGradientRes("gradient2", "gradient/2.png", R.color.c8, R.color.c9, GradientDrawable.Orientation.LEFT_RIGHT, 0));
      this.resources.add(createGradientRes("gradient3", "gradient/3.png", R.color.ca, R.color.c_, GradientDrawable.Orientation.TR_BL, 0));
      this.resources.add(createGradientRes("gradient4", "gradient/4.png", R.color.cb, R.color.cc, GradientDrawable.Orientation.TL_BR, 0));
      this.resources.add(createGradientRes("gradient5", "gradient/5.png", R.color.ce, R.color.cd, GradientDrawable.Orientation.TOP_BOTTOM, 1));
      this.resources.add(createGradientRes("gradient6", "gradient/6.png", R.color.cf, R.color.cg, GradientDrawable.Orientation.TOP_BOTTOM, 0));
      this.resources.add(createGradientRes("gradient7", "gradient/7.png", R.color.ch, R.color.ci, GradientDrawable.Orientation.LEFT_RIGHT, 0));
      this.resources.add(createGradientRes("gradient8", "gradient/8.png", R.color.ck, R.color.cj, GradientDrawable.Orientation.TR_BL, 0));
      this.resources.add(createGradientRes("gradient9", "gradient/9.png", R.color.cl, R.color.cm, GradientDrawable.Orientation.TL_BR, 0));
      this.resources.add(createGradientRes("gradient10", "gradient/10.png", R.color.bh, R.color.bg, GradientDrawable.Orientation.TOP_BOTTOM, 1));
      this.resources.add(createGradientRes("gradient11", "gradient/11.png", R.color.bi, R.color.bj, GradientDrawable.Orientation.TOP_BOTTOM, 0));
      this.resources.add(createGradientRes("gradient12", "gradient/12.png", R.color.bk, R.color.bl, GradientDrawable.Orientation.LEFT_RIGHT, 0));
      this.resources.add(createGradientRes("gradient13", "gradient/13.png", R.color.bn, R.color.bm, GradientDrawable.Orientation.TR_BL, 0));
      this.resources.add(createGradientRes("gradient14", "gradient/14.png", R.color.bo, R.color.bp, GradientDrawable.Orientation.TL_BR, 0));
      this.resources.add(createGradientRes("gradient15", "gradient/15.png", R.color.br, R.color.bq, GradientDrawable.Orientation.TOP_BOTTOM, 1));
      this.resources.add(createGradientRes("gradient16", "gradient/16.png", R.color.bs, R.color.bt, GradientDrawable.Orientation.LEFT_RIGHT, 0));
      this.resources.add(createGradientRes("gradient17", "gradient/17.png", R.color.bu, R.color.bv, GradientDrawable.Orientation.TOP_BOTTOM, 0));
      this.resources.add(createGradientRes("gradient18", "gradient/18.png", R.color.bw, R.color.bx, GradientDrawable.Orientation.BL_TR, 0));
      this.resources.add(createGradientRes("gradient19", "gradient/19.png", R.color.by, R.color.bz, GradientDrawable.Orientation.TL_BR, 0));
      this.resources.add(createGradientRes("gradient20", "gradient/20.png", R.color.c2, R.color.c3, GradientDrawable.Orientation.LEFT_RIGHT, 0));
      this.resources.add(createGradientRes("gradient21", "gradient/21.png", R.color.c4, R.color.c5, GradientDrawable.Orientation.TOP_BOTTOM, 0));
      this.resources.add(createGradientRes("gradient22", "gradient/22.png", R.color.c6, R.color.c7, GradientDrawable.Orientation.BL_TR, 0));
    }
    else if (this.type == 1)
    {
      // Solid colors keep only the color resource id and resolve nothing here. The names skip
      // bg_fresh26 and bg_fresh30 sits second, so a name's number does not match its list
      // position.
      this.resources.add(createColorRes("bg_fresh0", R.color.o5));
      this.resources.add(createColorRes("bg_fresh30", R.color.ct));
      this.resources.add(createColorRes("bg_fresh1", R.color.ap));
      this.resources.add(createColorRes("bg_fresh2", R.color.b0));
      this.resources.add(createColorRes("bg_fresh3", R.color.b_));
      this.resources.add(createColorRes("bg_fresh4", R.color.ba));
      this.resources.add(createColorRes("bg_fresh5", R.color.bb));
      this.resources.add(createColorRes("bg_fresh6", R.color.bc));
      this.resources.add(createColorRes("bg_fresh7", R.color.bd));
      this.resources.add(createColorRes("bg_fresh8", R.color.be));
      this.resources.add(createColorRes("bg_fresh9", R.color.bf));
      this.resources.add(createColorRes("bg_fresh10", R.color.aq));
      this.resources.add(createColorRes("bg_fresh11", R.color.ar));
      this.resources.add(createColorRes("bg_fresh12", R.color.as));
      this.resources.add(createColorRes("bg_fresh13", R.color.at));
      this.resources.add(createColorRes("bg_fresh14", R.color.au));
      this.resources.add(createColorRes("bg_fresh15", R.color.av));
      this.resources.add(createColorRes("bg_fresh16", R.color.aw));
      this.resources.add(createColorRes("bg_fresh17", R.color.ax));
      this.resources.add(createColorRes("bg_fresh18", R.color.ay));
      this.resources.add(createColorRes("bg_fresh19", R.color.az));
      this.resources.add(createColorRes("bg_fresh20", R.color.b1));
      this.resources.add(createColorRes("bg_fresh21", R.color.b2));
      this.resources.add(createColorRes("bg_fresh22", R.color.b3));
      this.resources.add(createColorRes("bg_fresh23", R.color.b4));
      this.resources.add(createColorRes("bg_fresh24", R.color.b5));
      this.resources.add(createColorRes("bg_fresh25", R.color.b6));
      this.resources.add(createColorRes("bg_fresh27", R.color.b7));
      this.resources.add(createColorRes("bg_fresh28", R.color.b8));
      this.resources.add(createColorRes("bg_fresh29", R.color.b9));
    }
    else if (this.type == 2)
    {
      // All twenty bundled images use FitType.TITLE. The last two reuse one file as both icon and
      // full image, while the others have separate icon and main files.
      this.resources.add(createImageRes("basic_main_1", FitType.TITLE, "bg/basic/basic_icon_1.png", "bg/basic/basic_main_1.png"));
      this.resources.add(createImageRes("basic_main_2", FitType.TITLE, "bg/basic/basic_icon_2.png", "bg/basic/basic_main_2.png"));
      this.resources.add(createImageRes("basic_main_3", FitType.TITLE, "bg/basic/basic_icon_3.png", "bg/basic/basic_main_3.png"));
      this.resources.add(createImageRes("basic_main_4", FitType.TITLE, "bg/basic/basic_icon_4.png", "bg/basic/basic_main_4.png"));
      this.resources.add(createImageRes("basic_main_5", FitType.TITLE, "bg/basic/basic_icon_5.png", "bg/basic/basic_main_5.png"));
      this.resources.add(createImageRes("basic_main_6", FitType.TITLE, "bg/basic/basic_icon_6.png", "bg/basic/basic_main_6.png"));
      this.resources.add(createImageRes("basic_main_7", FitType.TITLE, "bg/basic/basic_icon_7.png", "bg/basic/basic_main_7.png"));
      this.resources.add(createImageRes("basic_main_8", FitType.TITLE, "bg/basic/basic_icon_8.png", "bg/basic/basic_main_8.png"));
      this.resources.add(createImageRes("basic_main_9", FitType.TITLE, "bg/basic/basic_icon_9.png", "bg/basic/basic_main_9.png"));
      this.resources.add(createImageRes("basic_main_10", FitType.TITLE, "bg/basic/basic_icon_10.png", "bg/basic/basic_main_10.png"));
      this.resources.add(createImageRes("basic_main_11", FitType.TITLE, "bg/basic/basic_icon_11.png", "bg/basic/basic_main_11.png"));
      this.resources.add(createImageRes("basic_main_12", FitType.TITLE, "bg/basic/basic_icon_12.png", "bg/basic/basic_main_12.png"));
      this.resources.add(createImageRes("basic_main_13", FitType.TITLE, "bg/basic/basic_icon_13.png", "bg/basic/basic_main_13.png"));
      this.resources.add(createImageRes("basic_main_14", FitType.TITLE, "bg/basic/basic_icon_14.png", "bg/basic/basic_main_14.png"));
      this.resources.add(createImageRes("basic_main_15", FitType.TITLE, "bg/basic/basic_icon_15.png", "bg/basic/basic_main_15.png"));
      this.resources.add(createImageRes("basic_main_16", FitType.TITLE, "bg/basic/basic_icon_16.png", "bg/basic/basic_main_16.png"));
      this.resources.add(createImageRes("basic_main_17", FitType.TITLE, "bg/basic/basic_icon_17.png", "bg/basic/basic_main_17.png"));
      this.resources.add(createImageRes("basic_main_18", FitType.TITLE, "bg/basic/basic_icon_18.png", "bg/basic/basic_main_18.png"));
      this.resources.add(createImageRes("basic_main_19", FitType.TITLE, "bg/test/fb11.png", "bg/test/fb11.png"));
      this.resources.add(createImageRes("basic_main_20", FitType.TITLE, "bg/test/fb45.png", "bg/test/fb45.png"));
    }
    else if (this.type != 3)
    {
      // types above 3 map to the downloaded material groups
      if ((paramList != null) && (this.type < 3 + paramList.size())) {
        // For example, type 4 with two materials passes the bound (4 < 5) and loads
        // paramList.get(1). Type 3 never reaches this point, and a type past the bound or a null
        // list adds nothing. The list argument is ignored for types 0 to 2.
        addGroupResources((MaterialInfo)paramList.get(this.type - 3));
      }
    }
  }
  
  /**
   * Adds nothing when the material reports no content or its folder cannot be listed. Otherwise
   * each purely numeric child name becomes one entry, in ascending numeric order.
   */
  private void addGroupResources(MaterialInfo paramMaterialInfo)
  {
    if (paramMaterialInfo.isContentExist())
    {
      String[] arrayOfString = new File(paramMaterialInfo.getContentFilePath()).list();
      ArrayList localArrayList = new ArrayList();
      if (arrayOfString != null)
      {
        int i = arrayOfString.length;
        for (int j = 0; j < i; j++) {
          if (isNumeric(arrayOfString[j])) {
            // Names are parsed to Integer before sorting so the order is numeric. Folders 2, 10
            // and 9 come out as 2, 9, 10, whereas a string sort would give 10, 2, 9.
            localArrayList.add(Integer.valueOf(arrayOfString[j]));
          }
        }
        Collections.sort(localArrayList);
        Iterator localIterator1 = localArrayList.iterator();
        while (localIterator1.hasNext())
        {
          Integer localInteger = (Integer)localIterator1.next();
          int k = localInteger.intValue();
          // The fit comes from the material's first extra: the string "1" selects TITLE, while
          // "0", any other value or no extras leaves SCALE. It is recomputed for each folder but
          // comes out the same for all of them.
          FitType localFitType = FitType.SCALE;
          Object[] arrayOfObject = paramMaterialInfo.getExtras();
          if ((arrayOfObject != null) && (arrayOfObject.length > 0) && (arrayOfObject[0] != null) && ((arrayOfObject[0] instanceof String)) && (((String)arrayOfObject[0]).length() > 0))
          {
            if ((isNumeric((String)arrayOfObject[0])) && (Integer.valueOf((String)arrayOfObject[0]).intValue() == 0)) {
              localFitType = FitType.SCALE;
            } else if ((isNumeric((String)arrayOfObject[0])) && (Integer.valueOf((String)arrayOfObject[0]).intValue() == 1)) {
              localFitType = FitType.TITLE;
            }
          }
          // For content folder P, unique name U and folder 7, this yields name U_name_7, icon
          // P/7/icon.pdata and image P/7/main.jdata.
          BgImageRes localBgImageRes = createImageRes(paramMaterialInfo.getUniqueName() + "_name_" + k, localFitType, paramMaterialInfo.getContentFilePath() + "/" + k + "/" + "icon.pdata", paramMaterialInfo.getContentFilePath() + "/" + k + "/" + "main.jdata");
          // createImageRes marks both locations as ASSERT, so they must be overridden to CACHE
          // after creation, not before.
          localBgImageRes.setImageType(BMWBRes.LocationType.CACHE);
          localBgImageRes.setIconType(BMWBRes.LocationType.CACHE);
          this.resources.add(localBgImageRes);
        }
      }
    }
  }
  
  /**
   * Returns true when every character is a digit. An empty string also returns true, since the
   * loop then never runs.
   */
  private boolean isNumeric(String paramString)
  {
    for (int i = -1 + paramString.length(); i >= 0; i--) {
      if (!Character.isDigit(paramString.charAt(i))) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public BMWBRes getRes(int paramInt)
  {
    // Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1, as
    // ArrayList.get does.
    return (BMWBRes)this.resources.get(paramInt);
  }
  
  protected BMWBColorRes createColorRes(String paramString, int paramInt)
  {
    // Only name and color id are set; color entries get no location type or fit.
    BMWBColorRes localBMWBColorRes = new BMWBColorRes();
    localBMWBColorRes.setContext(this.context);
    localBMWBColorRes.setName(paramString);
    localBMWBColorRes.setColorId(paramInt);
    return localBMWBColorRes;
  }
  
  /**
   * Both locations default to ASSERT; addGroupResources overrides them for downloaded content.
   */
  protected BgImageRes createImageRes(String paramString1, FitType paramFitType, String paramString2, String paramString3)
  {
    BgImageRes localBgImageRes = new BgImageRes();
    localBgImageRes.setContext(this.context);
    localBgImageRes.setName(paramString1);
    localBgImageRes.setIconFileName(paramString2);
    localBgImageRes.setIconType(BMWBRes.LocationType.ASSERT);
    localBgImageRes.setImageFileName(paramString3);
    localBgImageRes.setImageType(BMWBRes.LocationType.ASSERT);
    localBgImageRes.setFitType(paramFitType);
    return localBgImageRes;
  }
  
  protected BgGradientRes createGradientRes(String paramString1, String paramString2, int paramInt1, int paramInt2, GradientDrawable.Orientation paramGradientOrientation, int paramInt3)
  {
    // Colors are resolved through the context's resources when the entry is built, so the context
    // must be non-null, and getColor throws Resources.NotFoundException for an unknown id. Index 0
    // holds the first color argument.
    int[] arrayOfInt = new int[2];
    arrayOfInt[0] = this.context.getResources().getColor(paramInt1);
    arrayOfInt[1] = this.context.getResources().getColor(paramInt2);
    BgGradientRes localBgGradientRes = new BgGradientRes();
    localBgGradientRes.setContext(this.context);
    localBgGradientRes.setName(paramString1);
    localBgGradientRes.setIconFileName(paramString2);
    localBgGradientRes.setIconType(BMWBRes.LocationType.ASSERT);
    localBgGradientRes.setColors(arrayOfInt);
    localBgGradientRes.setOrientation(paramGradientOrientation);
    localBgGradientRes.setGradientType(paramInt3);
    return localBgGradientRes;
  }
  
  @Override
  public int getCount()
  {
    return this.resources.size();
  }
}
