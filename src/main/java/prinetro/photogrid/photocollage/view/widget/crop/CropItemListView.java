/*
 * Fills an option list with crop choices, one map per item. Each map carries the normal icon
 * bitmap, a label, a numeric id and the asset path of the selected icon. AssetHelper is
 * initialised with the context before any icon is read. The list shows original, free and golden
 * labels from string resources, then the ratios 1:1, 4:3, 3:4, 16:9 and 9:16.
 */
package prinetro.photogrid.photocollage.view.widget.crop;

import android.content.Context;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.list.OptionItemList;
import prinetro.photogrid.photocollage.util.AssetHelper;

import java.util.HashMap;
import java.util.Map;

public class CropItemListView extends OptionItemList {
	public CropItemListView(Context context) {
		super(context);
		AssetHelper.init(context);
		Map<String, Object> s1map = new HashMap<String, Object>();
		String originalText = context.getResources().getString(
				R.string.c9);
		s1map.put("image", AssetHelper.getImageFromAsset("crop/pcp_crop_ori_1.png"));
		s1map.put("text", originalText);
		s1map.put("id", 1);
		// Only the selected icon's path is stored, while the normal icon is decoded right away.
		s1map.put("imageSelAssetFile", "crop/pcp_crop_ori_2.png");
		addItem(s1map);

		String freeText = context.getResources().getString(R.string.c7);
		s1map = new HashMap<String, Object>();
		s1map.put("image", AssetHelper.getImageFromAsset("crop/pcp_crop_free_1.png"));
		s1map.put("text", freeText);
		s1map.put("id", 2);
		s1map.put("imageSelAssetFile", "crop/pcp_crop_free_2.png");
		addItem(s1map);
		
		String goldText = context.getResources().getString(R.string.c8);
		s1map = new HashMap<String, Object>();
		s1map.put("image", AssetHelper.getImageFromAsset("crop/pcp_crop_gold_1.png"));
		s1map.put("text", goldText);
		// Ids do not follow list position. This third item carries 8, and the ratio items after it
		// take 3 through 7.
		s1map.put("id", 8);
		s1map.put("imageSelAssetFile", "crop/pcp_crop_gold_2.png");
		addItem(s1map);
		

		// Ratio items use literal text instead of string resources, so these labels read the same
		// in every locale.
		s1map = new HashMap<String, Object>();
		s1map.put("image", AssetHelper.getImageFromAsset("crop/pcp_crop_11_1.png"));
		s1map.put("text", "1:1");
		s1map.put("id", 3);
		s1map.put("imageSelAssetFile", "crop/pcp_crop_11_2.png");
		addItem(s1map);

		s1map = new HashMap<String, Object>();
		s1map.put("image", AssetHelper.getImageFromAsset("crop/pcp_crop_43_1.png"));
		s1map.put("text", "4:3");
		s1map.put("id", 4);
		s1map.put("imageSelAssetFile", "crop/pcp_crop_43_2.png");
		addItem(s1map);

		s1map = new HashMap<String, Object>();
		s1map.put("image", AssetHelper.getImageFromAsset("crop/pcp_crop_34_1.png"));
		s1map.put("text", "3:4");
		s1map.put("id", 5);
		s1map.put("imageSelAssetFile", "crop/pcp_crop_34_2.png");
		addItem(s1map);

		s1map = new HashMap<String, Object>();
		s1map.put("image", AssetHelper.getImageFromAsset("crop/pcp_crop_169_1.png"));
		s1map.put("text", "16:9");
		s1map.put("id", 6);
		s1map.put("imageSelAssetFile", "crop/pcp_crop_169_2.png");
		addItem(s1map);

		s1map = new HashMap<String, Object>();
		s1map.put("image", AssetHelper.getImageFromAsset("crop/pcp_crop_916_1.png"));
		s1map.put("text", "9:16");
		s1map.put("id", 7);
		s1map.put("imageSelAssetFile", "crop/pcp_crop_916_2.png");
		addItem(s1map);
	}
}
