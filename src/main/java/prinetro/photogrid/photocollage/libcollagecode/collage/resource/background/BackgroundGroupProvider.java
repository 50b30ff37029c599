package prinetro.photogrid.photocollage.libcollagecode.collage.resource.background;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides the group resources for the background tabs list.
 * 
 */
public class BackgroundGroupProvider implements BMWBResProvider {
	   private Context context;
	    private List<BMWBRes> resources = new ArrayList<BMWBRes>();
	    private int mode;
	    // number of pages per group
	    private static List<Integer> groupCounts = new ArrayList<Integer>();


	    /**
	     * Builds the group row, three built-in groups then one per downloaded material, and
	     * records each group's page count in the shared static list.
	     */
	    public BackgroundGroupProvider(Context context, int mode, List<MaterialInfo> downloadInfo) {
	        this.context = context;
	        resources.clear();
	        // groupCounts is static, so each new provider replaces the counts for every reader of
	        // getGroupSize.
	        groupCounts.clear();
	        // Page counts of the three built-in groups, in the same order as the resources added
	        // below.
	        groupCounts.add(3);
	        groupCounts.add(2);
	        groupCounts.add(2);
	        if (this.mode == 0) {
	            resources.add(createResource(context, "gradient", "bg/total/gradient.png", "bg/total/grid.png"));
	            resources.add(createResource(context, "color", "bg/total/color.png", "bg/total/color.png"));
	            resources.add(createResource(context, "dot", "bg/total/basic.png", "bg/total/basic.png"));
	        }
	        if (downloadInfo != null) {
	            for (MaterialInfo itemInfo: downloadInfo) {
	                addGroupIcon(itemInfo);
	                // list() returns null for a missing folder or a non-directory; then no page
	                // count is recorded for this material.
	                File fileFolder = new File(itemInfo.getContentPath());
	                String[] fileNames = fileFolder.list();
	                int size = 0;
	                if (fileNames != null) {
	                    for (int i = 0; i < fileNames.length; i++) {
	                        // Only entries with all-digit names count as items. Other files in the
	                        // folder are ignored.
	                        if (isNumeric(fileNames[i])) {
	                            size++;
	                        }
	                    }
	                    // ten items per page, rounded up
	                    float sizeFloat = size / 10.0F;
	                    // For example, 23 items give 2.3, truncated to 2 and bumped to 3 pages.
	                    // Exactly 20 gives 2.0, which stays 2.
	                    int sizeReal = (int) sizeFloat;
	                    if (sizeFloat > sizeReal) {
	                        sizeReal++;
	                    }
	                    groupCounts.add(sizeReal);
	                }

	            }
	        }

	    }

	    private void addGroupIcon(MaterialInfo sticker) {
	        // Materials not yet downloaded get no group entry.
	        if (sticker.isDownloaded()) {
	        	// The same cached file serves as both the icon and the image.
	        	BitmapBackgroundRes res = createResource(context, sticker.getUniqueName() + "_group_icon", sticker.getContentPath() + "/group_icon.pdata",
	                    sticker.getContentPath() + "/group_icon.pdata");
	            res.setImageType(BMWBRes.LocationType.CACHE);
	            res.setIconType(BMWBRes.LocationType.CACHE);
	            resources.add(res);
	        }
	    }

	    /**
	     * Scans from the last character backwards. An empty string passes as numeric.
	     */
	    private boolean isNumeric(String str) {
	        int sz = str.length();
	        for (int i = sz; --i >= 0; ) {
	            if (!Character.isDigit(str.charAt(i))) {
	                return false;
	            }
	        }
	        return true;
	    }

	    public static int getGroupSize(int mode) {
	        // Groups with no recorded count fall back to 2 pages.
	        return groupCounts.size() > mode ? groupCounts.get(mode) : 2;
	    }

	    @Override
	    public BMWBRes getRes(int pos) {
	        return resources.get(pos);
	    }

	    /**
		 * This method returns an BitmapBackgroundRes object based on the provided parameters
		 * @param context The context of the parent view
		 * @param resname The name/id for the new resource
		 * @param icon  The asset path of the icon that will be used to show the resource in all product categories
		 * @param drawable The asset path of the image for the background
		 * @return A fully configured BitmapBackgroundRes object
		 */
		protected BitmapBackgroundRes createResource(Context context, String resname, String icon,
				String drawable) {
			BitmapBackgroundRes res = new BitmapBackgroundRes();
			// Uses the context stored in the field, not the parameter.
			res.setContext(this.context);
			res.setName(resname);
			res.setIconFileName(icon);
			res.setIconType(BMWBRes.LocationType.ASSERT);
			res.setImageFileName(drawable);
			res.setImageType(BMWBRes.LocationType.ASSERT);
			return res;
		}

	    
	    @Override
	    public int getCount() {
	    	return resources.size();
	    }
}
