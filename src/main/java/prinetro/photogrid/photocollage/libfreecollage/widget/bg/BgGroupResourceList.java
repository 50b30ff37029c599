/*
 * Builds the list of entries shown in the background group strip. Three built-in entries come from
 * bundled image paths, followed by one icon entry for each downloaded material whose content
 * exists. Alongside it, a static list of integers is rebuilt with one value per group, and
 * getColumnCount reads it by group index. Because that list is static, each new instance clears
 * and refills it, so the values always come from the instance constructed last.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.bg;

import android.content.Context;

import prinetro.photogrid.photocollage.background.image.BgImageRes;
import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;
import prinetro.photogrid.photocollage.common.callback.BackgroundCallback;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BgGroupResourceList
  implements BMWBResProvider, BackgroundCallback
{
  private Context context;
  
  private List<BMWBRes> resources = new ArrayList();
  private int type;
  /**
   * Shared by all instances. The first three values are fixed, and one more is appended for each
   * material whose folder listing succeeds.
   */
  private static List<Integer> sizes = new ArrayList();
  
  public BgGroupResourceList(Context paramContext, int paramInt, List<MaterialInfo> paramList)
  {
    this.context = paramContext;
    this.resources.clear();
    sizes.clear();
    sizes.add(Integer.valueOf(2));
    sizes.add(Integer.valueOf(3));
    sizes.add(Integer.valueOf(2));
    // type is still at its default of 0 here, so this branch runs for every instance and the three
    // built-in entries always come first.
    if (this.type == 0)
    {
      this.resources.add(createBgItem(this.context, "gradient", "bg/total/gradient.png", "bg/total/grid.png"));
      this.resources.add(createBgItem(this.context, "color", "bg/total/color.png", "bg/total/color.png"));
      this.resources.add(createBgItem(this.context, "dot", "bg/total/basic.png", "bg/total/basic.png"));
    }
    if (paramList != null)
    {
      Iterator localIterator = paramList.iterator();
      while (localIterator.hasNext())
      {
        MaterialInfo localMaterialInfo = (MaterialInfo)localIterator.next();
        addGroupResources(localMaterialInfo);
        // File.list() returns null when the path is not a directory or cannot be read; no value is
        // appended then.
        String[] arrayOfString = new File(localMaterialInfo.getContentFilePath()).list();
        if (arrayOfString != null)
        {
          int j = arrayOfString.length;
          int k = 0;
          for (int m = 0; m < j; m++) {
            if (isNumeric(arrayOfString[m])) {
              k++;
            }
          }
          // ten items per page, rounded up
          float f = k / 10.0F + 0.0F;
          // The value is truncated, then bumped up if there was a remainder. 23 numeric entries
          // give 2.3, truncated to 2 and bumped to 3. Exactly 20 give 2.0 and stay 2, and none
          // give 0.
          int i = (int)f;
          if (f > i) {
            i++;
          }
          sizes.add(Integer.valueOf(i));
        }
      }
    }
  }
  
  private void addGroupResources(MaterialInfo paramMaterialInfo)
  {
    if (paramMaterialInfo.isContentExist())
    {
      // Icon and image both point at group_icon.pdata in the content folder. createBgItem marks
      // both as ASSERT, so the location types are switched to CACHE after creation.
      BgImageRes localBgImageRes = createBgItem(this.context, paramMaterialInfo.getUniqueName() + "_group_icon", paramMaterialInfo.getContentFilePath() + "/group_icon.pdata", paramMaterialInfo.getContentFilePath() + "/group_icon.pdata");
      localBgImageRes.setImageType(BMWBRes.LocationType.CACHE);
      localBgImageRes.setIconType(BMWBRes.LocationType.CACHE);
      this.resources.add(localBgImageRes);
    }
  }
  
  private boolean isNumeric(String paramString)
  {
    // Returns true only if every character passes Character.isDigit. An empty string also returns
    // true, because the loop never runs.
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
    return (BMWBRes)this.resources.get(paramInt);
  }
  
  /**
   * Returns the stored value for a group index, or 2 when the index is past the end of the static
   * list.
   */
  public static int getColumnCount(int paramInt)
  {
    if (sizes.size() > paramInt) {
      return ((Integer)sizes.get(paramInt)).intValue();
    }
    return 2;
  }
  
  @Override
  public int getCount()
  {
    return this.resources.size();
  }
  
  protected BgImageRes createBgItem(Context paramContext, String paramString1, String paramString2, String paramString3)
  {
    BgImageRes localBgImageRes = new BgImageRes();
    localBgImageRes.setContext(this.context);
    localBgImageRes.setName(paramString1);
    localBgImageRes.setIconFileName(paramString2);
    localBgImageRes.setIconType(BMWBRes.LocationType.ASSERT);
    localBgImageRes.setImageFileName(paramString3);
    localBgImageRes.setImageType(BMWBRes.LocationType.ASSERT);
    return localBgImageRes;
  }
}
