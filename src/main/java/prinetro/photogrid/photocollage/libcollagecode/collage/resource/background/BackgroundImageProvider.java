/*
 * Builds the list of background resources for one group, chosen by mode. Mode 0 gives gradients
 * built from pairs of color resources, mode 1 gives solid colors, mode 2 gives bundled tiled
 * images from assets, and mode 3 and above maps to the downloaded material at index mode - 3,
 * whose numbered subfolders become disk-based image resources. The list is filled once in the
 * constructor, and getCount and getRes then serve it by position as a BMWBResProvider. Every
 * resource is bound to the context given at construction.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.resource.background;

import android.content.Context;
import android.graphics.drawable.GradientDrawable.Orientation;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBColorRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes.FitType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class provides the background resources of one group.
 * 
 */
public class BackgroundImageProvider implements BMWBResProvider{

	/**
	 * Passed to every resource built here, and used by createGradientResource to resolve color
	 * ids.
	 */
	private Context context;
	/**
	 * Order of insertion is the position later passed to getRes.
	 */
	private List<BMWBRes> resources = new ArrayList<BMWBRes>();
	/**
	 * Group selector read only by the constructor.
	 */
	private int mode;
	
	/*
	 * This call will create an BackgroundImageProvider object and based on the mode and  downloadInfo provided as input 
	 * this object will load the assets location for the requested group of backgrounds
	 */
	public BackgroundImageProvider(Context context, int mode ,List<MaterialInfo> downloadInfo) {
		this.context = context;
		this.resources.clear();
		this.mode = mode;
		// Each gradient uses its asset path only as the icon. The painted gradient comes from the
		// two color ids and the orientation, and the last argument is handed to setGradientMode as
		// is (1 for entries 5, 10 and 15, otherwise 0).
		if (this.mode == 0) {
			resources.add(createGradientResource("gradient1", "gradient/1.png", R.color.eo, R.color.ep, Orientation.TOP_BOTTOM, 0));
			resources.add(createGradientResource("gradient2", "gradient/2.png", R.color.f_, R.color.fa, Orientation.LEFT_RIGHT, 0));
			this.resources.add(createGradientResource("gradient3", "gradient/3.png", R.color.fe, R.color.fd, Orientation.TR_BL, 0));
			this.resources.add(createGradientResource("gradient4", "gradient/4.png", R.color.ff, R.color.fg, Orientation.TL_BR, 0));
			this.resources.add(createGradientResource("gradient5", "gradient/5.png", R.color.fi, R.color.fh, Orientation.TOP_BOTTOM, 1));
			this.resources.add(createGradientResource("gradient6", "gradient/6.png", R.color.fj, R.color.fk, Orientation.TOP_BOTTOM, 0));
			this.resources.add(createGradientResource("gradient7", "gradient/7.png", R.color.fl, R.color.fm, Orientation.LEFT_RIGHT, 0));
			this.resources.add(createGradientResource("gradient8", "gradient/8.png", R.color.fo, R.color.fn, Orientation.TR_BL, 0));
			this.resources.add(createGradientResource("gradient9", "gradient/9.png", R.color.fp, R.color.fq, Orientation.TL_BR, 0));
			this.resources.add(createGradientResource("gradient10", "gradient/10.png", R.color.e6, R.color.e5, Orientation.TOP_BOTTOM, 1));
			this.resources.add(createGradientResource("gradient11", "gradient/11.png", R.color.e7, R.color.e8, Orientation.TOP_BOTTOM, 0));
			this.resources.add(createGradientResource("gradient12", "gradient/12.png", R.color.e9, R.color.e_, Orientation.LEFT_RIGHT, 0));
			this.resources.add(createGradientResource("gradient13", "gradient/13.png", R.color.eb, R.color.ea, Orientation.TR_BL, 0));
			this.resources.add(createGradientResource("gradient14", "gradient/14.png", R.color.ec, R.color.ed, Orientation.TL_BR, 0));
			this.resources.add(createGradientResource("gradient15", "gradient/15.png", R.color.ef, R.color.ee, Orientation.TOP_BOTTOM, 1));
			this.resources.add(createGradientResource("gradient16", "gradient/16.png", R.color.eg, R.color.eh, Orientation.LEFT_RIGHT, 0));
			this.resources.add(createGradientResource("gradient17", "gradient/17.png", R.color.ei, R.color.ej, Orientation.TOP_BOTTOM, 0));
			this.resources.add(createGradientResource("gradient18", "gradient/18.png", R.color.ek, R.color.el, Orientation.BL_TR, 0));
			this.resources.add(createGradientResource("gradient19", "gradient/19.png", R.color.em, R.color.en, Orientation.TL_BR, 0));
			this.resources.add(createGradientResource("gradient20", "gradient/20.png", R.color.eq, R.color.er, Orientation.LEFT_RIGHT, 0));
			this.resources.add(createGradientResource("gradient21", "gradient/21.png", R.color.es, R.color.et, Orientation.TOP_BOTTOM, 0));
			this.resources.add(createGradientResource("gradient22", "gradient/22.png", R.color.eu, R.color.ev, Orientation.BL_TR, 0));
		} else if (this.mode == 1) {
			// Solid colors carry only a name and a color resource id; no icon or image path is
			// set.
			this.resources.add(createAssetResource("bg_fresh0", R.color.o5));
			this.resources.add(createAssetResource("bg_fresh30", R.color.ct));
			this.resources.add(createAssetResource("bg_fresh1", R.color.dd));
			this.resources.add(createAssetResource("bg_fresh2", 2131034275));
			this.resources.add(createAssetResource("bg_fresh3", R.color.dy));
			this.resources.add(createAssetResource("bg_fresh4", R.color.dz));
			this.resources.add(createAssetResource("bg_fresh5", R.color.e0));
			this.resources.add(createAssetResource("bg_fresh6", R.color.e1));
			this.resources.add(createAssetResource("bg_fresh7", R.color.e2));
			this.resources.add(createAssetResource("bg_fresh8", R.color.e3));
			this.resources.add(createAssetResource("bg_fresh9", R.color.e4));
			this.resources.add(createAssetResource("bg_fresh10", R.color.de));
			this.resources.add(createAssetResource("bg_fresh11", R.color.df));
			this.resources.add(createAssetResource("bg_fresh12", R.color.dg));
			this.resources.add(createAssetResource("bg_fresh13", R.color.dh));
			this.resources.add(createAssetResource("bg_fresh14", R.color.di));
			this.resources.add(createAssetResource("bg_fresh15", R.color.dj));
			this.resources.add(createAssetResource("bg_fresh16", R.color.dk));
			this.resources.add(createAssetResource("bg_fresh17", R.color.dl));
			this.resources.add(createAssetResource("bg_fresh18", R.color.dm));
			this.resources.add(createAssetResource("bg_fresh19", R.color.dn));
			this.resources.add(createAssetResource("bg_fresh20", R.color.dp));
			this.resources.add(createAssetResource("bg_fresh21", R.color.dq));
			this.resources.add(createAssetResource("bg_fresh22", R.color.dr));
			this.resources.add(createAssetResource("bg_fresh23", R.color.ds));
			this.resources.add(createAssetResource("bg_fresh24", R.color.dt));
			this.resources.add(createAssetResource("bg_fresh25", R.color.du));
			this.resources.add(createAssetResource("bg_fresh27", R.color.dv));
			this.resources.add(createAssetResource("bg_fresh28", R.color.dw));
			this.resources.add(createAssetResource("bg_fresh29", R.color.dx));
		} else if (this.mode == 2) {
			// Built-in images all use FitType.TITLE, with a small "_i" icon file and a full-size
			// .jpg, both read from assets.
			this.resources.add(createImageResource("basic_01", FitType.TITLE, "bg/basic/basic_1_i.png", "bg/basic/basic_1.jpg"));
			this.resources.add(createImageResource("basic_02", FitType.TITLE, "bg/basic/basic_2_i.jpg", "bg/basic/basic_2.jpg"));
			this.resources.add(createImageResource("basic_03", FitType.TITLE, "bg/basic/basic_3_i.jpg", "bg/basic/basic_3.jpg"));
			this.resources.add(createImageResource("basic_04", FitType.TITLE, "bg/basic/basic_4_i.jpg", "bg/basic/basic_4.jpg"));
			this.resources.add(createImageResource("basic_05", FitType.TITLE, "bg/basic/basic_5_i.jpg", "bg/basic/basic_5.jpg"));
			this.resources.add(createImageResource("basic_06", FitType.TITLE, "bg/basic/basic_6_i.png", "bg/basic/basic_6.jpg"));
			this.resources.add(createImageResource("basic_07", FitType.TITLE, "bg/basic/basic_7_i.jpg", "bg/basic/basic_7.jpg"));
			this.resources.add(createImageResource("basic_08", FitType.TITLE, "bg/basic/basic_8_i.jpg", "bg/basic/basic_8.jpg"));
			this.resources.add(createImageResource("basic_09", FitType.TITLE, "bg/basic/basic_9_i.jpg", "bg/basic/basic_9.jpg"));
			this.resources.add(createImageResource("basic_010", FitType.TITLE, "bg/basic/basic_10_i.jpg", "bg/basic/basic_10.jpg"));
			this.resources.add(createImageResource("basic_011", FitType.TITLE, "bg/basic/basic_11_i.jpg", "bg/basic/basic_11.jpg"));
			this.resources.add(createImageResource("basic_012", FitType.TITLE, "bg/basic/basic_12_i.jpg", "bg/basic/basic_12.jpg"));
			this.resources.add(createImageResource("basic_013", FitType.TITLE, "bg/basic/basic_13_i.png", "bg/basic/basic_13.jpg"));
			this.resources.add(createImageResource("basic_014", FitType.TITLE, "bg/basic/basic_14_i.jpg", "bg/basic/basic_14.jpg"));
			this.resources.add(createImageResource("basic_015", FitType.TITLE, "bg/basic/basic_15_i.jpg", "bg/basic/basic_15.jpg"));
			this.resources.add(createImageResource("basic_016", FitType.TITLE, "bg/basic/basic_16_i.jpg", "bg/basic/basic_16.jpg"));
			this.resources.add(createImageResource("basic_017", FitType.TITLE, "bg/basic/basic_17_i.png", "bg/basic/basic_17.jpg"));
			this.resources.add(createImageResource("basic_018", FitType.TITLE, "bg/basic/basic_18_i.png", "bg/basic/basic_18.jpg"));
		} else if (downloadInfo != null && this.mode < downloadInfo.size() + 3) {
			addFolderGroup(downloadInfo.get(this.mode - 3));
		}
	}
		
	/**
	 * Turns one downloaded material into resources, one per numbered subfolder of its content
	 * path; material not marked as downloaded adds nothing.
	 */
	private void addFolderGroup(MaterialInfo sticker) {
		if (sticker.isDownloaded()) {
				File fileFolder = new File(sticker.getContentPath());
				// File.list returns null when the path is not a readable directory, which is why
				// the null check below skips the whole group.
				String[] fileNames = fileFolder.list();
				// Holds the folder numbers as Integers so they can be sorted numerically.
				List names = new ArrayList();
				if (fileNames != null) {
					for (int i = 0; i < fileNames.length; i++) {
						if(isNumeric(fileNames[i])){
							// A digit-only name too large for an int would make Integer.valueOf
							// throw here.
							names.add(Integer.valueOf(fileNames[i]));
						}
					}
					// Numeric sorting puts folder "2" before "10", where string order would not.
					Collections.sort(names);
					for (int i = 0; i < names.size(); i++) {
						int groupId = (Integer) names.get(i);
						// SCALE is the default. If params[0] is the string "1", the type becomes
						// TITLE, while "0", "2", an empty string or a non-string all keep SCALE.
						// The check does not depend on the folder, so every resource of the group
						// gets the same type.
						FitType type = FitType.SCALE;
						Object[] params = sticker.getParams();
						if (params != null && params.length > 0 && params[0] != null &&
								params[0] instanceof String && !((String) params[0]).isEmpty()) {
							if (isNumeric( (String) params[0]) && Integer.valueOf( (String) params[0]) == 0) {
								type = FitType.SCALE;
							} else if (isNumeric( (String) params[0]) && Integer.valueOf( (String) params[0]) == 1) {
								type = FitType.TITLE;
							}
						}
						// The name is the material's unique name plus "_name_" plus the folder
						// number, and the icon and image live at <content>/<n>/icon.pdata and
						// <content>/<n>/main.jdata.
						BitmapBackgroundRes res = createImageResource(sticker.getUniqueName() + "_name_" + groupId, type, sticker.getContentPath() + "/" + groupId + "/" + "icon.pdata", sticker.getContentPath() + "/" + groupId + "/"
								+ "main.jdata");
						// These must come after createImageResource, which sets both location
						// types to ASSERT; without them the on-disk paths would be looked up as
						// assets.
						res.setImageType(BMWBRes.LocationType.CACHE);
						res.setIconType(BMWBRes.LocationType.CACHE);
						resources.add(res);
					}
				}
		}
	}
	/**
	 * Scans from the last character to the first and returns false at the first non-digit. An
	 * empty string therefore returns true, and Character.isDigit also accepts non-ASCII digits.
	 */
	private boolean isNumeric(String str) {
			int sz = str.length();
			for (int i = sz; --i >= 0;) {
				if (!Character.isDigit(str.charAt(i))) {
					return false;
				}
			}
			return true;
	}
	@Override
	public BMWBRes getRes(int pos) {
		// No bounds check; a position outside 0 to getCount() - 1 makes ArrayList throw
		// IndexOutOfBoundsException.
		return this.resources.get(pos);
	}
	 /**
	  * This creates a color resource
	  * @param resname The name/id for the new resource
		 * @param rawId The color resource id
		 * @return A color resource definition
		 */
		protected BMWBColorRes createAssetResource(String resname, int rawId) {
			// Despite the method name, this builds a color resource with no asset path, and the
			// color id is stored unresolved, unlike the gradient colors, which are resolved at
			// creation.
			BMWBColorRes res = new BMWBColorRes();
			res.setContext(this.context);
			res.setName(resname);
			res.setColorId(rawId);
			return res;
		}
		/**
		 * This method returns an BitmapBackgroundRes object based on the provided parameters
		 * @param resname The name/id for the new resource
		 * @param icon  The asset path of the icon that will be used to show the resource in all product categories
		 * @param drawable The asset path of the image for the background
		 * @return A fully configured BitmapBackgroundRes object
		 * @see FitType
		 */
		protected BitmapBackgroundRes createImageResource(String resname, FitType type, String icon,
				String drawable) {
			// Both paths default to asset locations; addFolderGroup switches them to CACHE
			// afterwards.
			BitmapBackgroundRes res = new BitmapBackgroundRes();
			res.setContext(this.context);
			res.setName(resname);
			res.setIconFileName(icon);
			res.setIconType(BMWBRes.LocationType.ASSERT);
			res.setImageFileName(drawable);
			res.setImageType(BMWBRes.LocationType.ASSERT);
			// The fit type is passed through unchanged.
			res.setFitType(type);
			return res;
		}
	 /**
		 * This method returns an GradientBackgroundRes object based on the provided parameters
		 * @param resname The name/id for the new resource
		 * @param icon  The asset path of the icon that will be used to show the resource in all product categories
		 * @param startColorId The resource id for the color where the gradient begins
		 * @param endColorId The resource id for the color where the gradient ends
		 * @param angle The orientation of the gradient
		 * @return A fully configured GradientBackgroundRes object
		 * @see Orientation
		 */
		protected GradientBackgroundRes createGradientResource(String resname, String icon, int startColorId, int endColorId,
				Orientation angle, int mode) {
			// The colors are resolved to ARGB values now, through the context's resources, and
			// Resources.getColor throws if an id is unknown. The start color goes first in the
			// array, so it is the color at the beginning of the chosen orientation.
			int c1 = this.context.getResources().getColor(startColorId);
			int c2 = this.context.getResources().getColor(endColorId);
			int[] colors = new int[]{c1, c2};
			GradientBackgroundRes res = new GradientBackgroundRes();
			res.setContext(this.context);
			res.setName(resname);
			res.setIconFileName(icon);
			res.setIconType(BMWBRes.LocationType.ASSERT);
			res.setColors(colors);
			res.setOrientation(angle);
			// The int is forwarded unchanged to the resource.
			res.setGradientMode(mode);
			return res;
		}
		@Override
		public int getCount() {
			// Fixed after construction, and 0 for a download mode with no matching material, for
			// material not downloaded, or for a folder that cannot be listed.
			return this.resources.size();
		}

		
	   
}
