/*
 * Builds the ordered list of background resources for one kind and serves it by index. The
 * constructor fills the list once. Kind 2 gives asset image backgrounds, kind 0 gives two-color
 * gradients, kind 1 gives solid colors, and other kinds draw on one downloaded material stored in
 * numbered folders. Three factory methods set each resource's context, name and sources. Callers
 * read the results through getCount and getRes, which index straight into the list.
 */
package prinetro.photogrid.photocollage.libcollage.resource.background;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBColorRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BackgroundResourceList implements BMWBResProvider {

    /**
     * Given to every resource the factory methods make; createGradientResource also resolves
     * colors through it.
     */
    private Context context;
    /**
     * The order here is display order, and the grid pages through it twelve items at a time.
     */
    private List<BMWBRes> resources = new ArrayList<BMWBRes>();
    /**
     * Set once in the constructor; the list is not changed after construction.
     */
    private int kind;

    public BackgroundResourceList(Context context, int kind, List<MaterialInfo> downMI) {
        this.context = context;
        resources.clear();

        this.kind = kind;
        // Kinds 0-2 are built-in backgrounds; higher kinds map to downloaded materials.
        if (this.kind == 2) {
            // Eighteen image backgrounds, each with an icon path and a full-image path, all using
            // FitType.TITLE. In twelve-item pages, page 0 gets twelve of these and page 1 gets
            // six.
            resources.add(createImageResource("basic_01", BMWBImageRes.FitType.TITLE, "bg/basic/basic_1_i.png", "bg/basic/basic_1.jpg"));
            resources.add(createImageResource("basic_02", BMWBImageRes.FitType.TITLE, "bg/basic/basic_2_i.jpg", "bg/basic/basic_2.jpg"));
            resources.add(createImageResource("basic_03", BMWBImageRes.FitType.TITLE, "bg/basic/basic_3_i.jpg", "bg/basic/basic_3.jpg"));
            resources.add(createImageResource("basic_04", BMWBImageRes.FitType.TITLE, "bg/basic/basic_4_i.jpg", "bg/basic/basic_4.jpg"));
            resources.add(createImageResource("basic_05", BMWBImageRes.FitType.TITLE, "bg/basic/basic_5_i.jpg", "bg/basic/basic_5.jpg"));
            resources.add(createImageResource("basic_06", BMWBImageRes.FitType.TITLE, "bg/basic/basic_6_i.png", "bg/basic/basic_6.jpg"));
            resources.add(createImageResource("basic_07", BMWBImageRes.FitType.TITLE, "bg/basic/basic_7_i.jpg", "bg/basic/basic_7.jpg"));
            resources.add(createImageResource("basic_08", BMWBImageRes.FitType.TITLE, "bg/basic/basic_8_i.jpg", "bg/basic/basic_8.jpg"));
            resources.add(createImageResource("basic_09", BMWBImageRes.FitType.TITLE, "bg/basic/basic_9_i.jpg", "bg/basic/basic_9.jpg"));
            resources.add(createImageResource("basic_010", BMWBImageRes.FitType.TITLE, "bg/basic/basic_10_i.jpg", "bg/basic/basic_10.jpg"));
            resources.add(createImageResource("basic_011", BMWBImageRes.FitType.TITLE, "bg/basic/basic_11_i.jpg", "bg/basic/basic_11.jpg"));
            resources.add(createImageResource("basic_012", BMWBImageRes.FitType.TITLE, "bg/basic/basic_12_i.jpg", "bg/basic/basic_12.jpg"));
            resources.add(createImageResource("basic_013", BMWBImageRes.FitType.TITLE, "bg/basic/basic_13_i.png", "bg/basic/basic_13.jpg"));
            resources.add(createImageResource("basic_014", BMWBImageRes.FitType.TITLE, "bg/basic/basic_14_i.jpg", "bg/basic/basic_14.jpg"));
            resources.add(createImageResource("basic_015", BMWBImageRes.FitType.TITLE, "bg/basic/basic_15_i.jpg", "bg/basic/basic_15.jpg"));
            resources.add(createImageResource("basic_016", BMWBImageRes.FitType.TITLE, "bg/basic/basic_16_i.jpg", "bg/basic/basic_16.jpg"));
            resources.add(createImageResource("basic_017", BMWBImageRes.FitType.TITLE, "bg/basic/basic_17_i.png", "bg/basic/basic_17.jpg"));
            resources.add(createImageResource("basic_018", BMWBImageRes.FitType.TITLE, "bg/basic/basic_18_i.png", "bg/basic/basic_18.jpg"));
        } else if (this.kind == 0) {
            // Twenty-two gradients, each with an icon asset, two color resources, a direction and
            // a texture id. The texture id is 1 for entries 5, 10 and 15 and 0 for the rest.
            // Colors are resolved right away, so a bad resource id throws while the list is being
            // built.
            resources.add(createGradientResource("gradient1", "gradient/1.png", R.color.eo, R.color.ep, GradientDrawable.Orientation.TOP_BOTTOM, 0));
            resources.add(createGradientResource("gradient2", "gradient/2.png", R.color.f_, R.color.fa, GradientDrawable.Orientation.LEFT_RIGHT, 0));
            resources.add(createGradientResource("gradient3", "gradient/3.png", R.color.fe, R.color.fd, GradientDrawable.Orientation.TR_BL, 0));
            resources.add(createGradientResource("gradient4", "gradient/4.png", R.color.ff, R.color.fg, GradientDrawable.Orientation.TL_BR, 0));
            resources.add(createGradientResource("gradient5", "gradient/5.png", R.color.fi, R.color.fh, GradientDrawable.Orientation.TOP_BOTTOM, 1));
            resources.add(createGradientResource("gradient6", "gradient/icon.png", R.color.fj, R.color.fk, GradientDrawable.Orientation.TOP_BOTTOM, 0));
            resources.add(createGradientResource("gradient7", "gradient/7.png", R.color.fl, R.color.fm, GradientDrawable.Orientation.LEFT_RIGHT, 0));
            resources.add(createGradientResource("gradient8", "gradient/8.png", R.color.fo, R.color.fn, GradientDrawable.Orientation.TR_BL, 0));
            resources.add(createGradientResource("gradient9", "gradient/9.png", R.color.fp, R.color.fq, GradientDrawable.Orientation.TL_BR, 0));
            resources.add(createGradientResource("gradient10", "gradient/10.png", R.color.e6, R.color.e5, GradientDrawable.Orientation.TOP_BOTTOM, 1));
            resources.add(createGradientResource("gradient11", "gradient/11.png", R.color.e7, R.color.e8, GradientDrawable.Orientation.TOP_BOTTOM, 0));
            resources.add(createGradientResource("gradient12", "gradient/12.png", R.color.e9, R.color.e_, GradientDrawable.Orientation.LEFT_RIGHT, 0));
            resources.add(createGradientResource("gradient13", "gradient/13.png", R.color.eb, R.color.ea, GradientDrawable.Orientation.TR_BL, 0));
            resources.add(createGradientResource("gradient14", "gradient/14.png", R.color.ec, R.color.ed, GradientDrawable.Orientation.TL_BR, 0));
            resources.add(createGradientResource("gradient15", "gradient/15.png", R.color.ef, R.color.ee, GradientDrawable.Orientation.TOP_BOTTOM, 1));
            resources.add(createGradientResource("gradient16", "gradient/16.png", R.color.eg, R.color.eh, GradientDrawable.Orientation.LEFT_RIGHT, 0));
            resources.add(createGradientResource("gradient17", "gradient/17.png", R.color.ei, R.color.ej, GradientDrawable.Orientation.TOP_BOTTOM, 0));
            resources.add(createGradientResource("gradient18", "gradient/18.png", R.color.ek, R.color.el, GradientDrawable.Orientation.BL_TR, 0));
            resources.add(createGradientResource("gradient19", "gradient/19.png", R.color.em, R.color.en, GradientDrawable.Orientation.TL_BR, 0));
            resources.add(createGradientResource("gradient20", "gradient/20.png", R.color.eq, R.color.er, GradientDrawable.Orientation.LEFT_RIGHT, 0));
            resources.add(createGradientResource("gradient21", "gradient/21.png", R.color.es, R.color.et, GradientDrawable.Orientation.TOP_BOTTOM, 0));
            resources.add(createGradientResource("gradient22", "gradient/22.png", R.color.eu, R.color.ev, GradientDrawable.Orientation.BL_TR, 0));
        } else if (this.kind == 1) {
            // Thirty solid colors, passed on as resource ids through setColorId rather than
            // resolved here. The names skip 26, and bg_fresh30 comes second, so name numbers do
            // not follow display order.
            resources.add(createColorResource("bg_fresh0", R.color.o5));
            resources.add(createColorResource("bg_fresh30", R.color.ct));
            resources.add(createColorResource("bg_fresh1", R.color.dd));
            resources.add(createColorResource("bg_fresh2", 2131034275));
            resources.add(createColorResource("bg_fresh3", R.color.dy));
            resources.add(createColorResource("bg_fresh4", R.color.dz));
            resources.add(createColorResource("bg_fresh5", R.color.e0));
            resources.add(createColorResource("bg_fresh6", R.color.e1));
            resources.add(createColorResource("bg_fresh7", R.color.e2));
            resources.add(createColorResource("bg_fresh8", R.color.e3));
            resources.add(createColorResource("bg_fresh9", R.color.e4));
            resources.add(createColorResource("bg_fresh10", R.color.de));
            resources.add(createColorResource("bg_fresh11", R.color.df));
            resources.add(createColorResource("bg_fresh12", R.color.dg));
            resources.add(createColorResource("bg_fresh13", R.color.dh));
            resources.add(createColorResource("bg_fresh14", R.color.di));
            resources.add(createColorResource("bg_fresh15", R.color.dj));
            resources.add(createColorResource("bg_fresh16", R.color.dk));
            resources.add(createColorResource("bg_fresh17", R.color.dl));
            resources.add(createColorResource("bg_fresh18", R.color.dm));
            resources.add(createColorResource("bg_fresh19", R.color.dn));
            resources.add(createColorResource("bg_fresh20", R.color.dp));
            resources.add(createColorResource("bg_fresh21", R.color.dq));
            resources.add(createColorResource("bg_fresh22", R.color.dr));
            resources.add(createColorResource("bg_fresh23", R.color.ds));
            resources.add(createColorResource("bg_fresh24", R.color.dt));
            resources.add(createColorResource("bg_fresh25", R.color.du));
            resources.add(createColorResource("bg_fresh27", R.color.dv));
            resources.add(createColorResource("bg_fresh28", R.color.dw));
            resources.add(createColorResource("bg_fresh29", R.color.dx));
        } else {
            // A kind of 3 takes downMI entry 0, a kind of 4 takes entry 1, and so on. If downMI is
            // null or kind is at or past downMI.size() + 3, the list stays empty.
            if (downMI != null) {
                if (this.kind < downMI.size() + 3) {
                    addDownloadedResources(downMI.get(this.kind - 3));
                }
            }
        }
    }

    /**
     * Adds one image resource per numbered subfolder of the material's content folder, in numeric
     * order. Nothing is added when the content is absent or the folder cannot be listed, since
     * File.list then returns null. Entries whose names are not all digits are skipped.
     */
    private void addDownloadedResources(MaterialInfo mi) {
        if (mi.isContentExist()) {
            String materialFolder = mi.getContentFilePath();
            File file = new File(materialFolder);
            String[] items = file.list();
            List<Integer> folders = new ArrayList<Integer>();
            if (items != null) {
                for (String item : items) {
                    if (isNumericName(item)) {
                        folders.add(Integer.valueOf(item));
                    }
                }
                // Sorting as Integers puts folders 1, 2, 10 in that order, where string order
                // would give 1, 10, 2.
                Collections.sort(folders);

                for (int folder : folders) {
                    // Default fit type for online collage resource
                    BMWBImageRes.FitType fitType = BMWBImageRes.FitType.SCALE;
                    // The first extra text picks the fit: "1" gives TITLE. "0", any other number,
                    // non-digit or empty text, or no extra texts at all leave SCALE. The text is
                    // read again for every folder, so all images of one material share one fit.
                    Object[] txts = mi.getExtraTexts();
                    // The instanceof test guards the casts below. The length test keeps an empty
                    // string away from Integer.valueOf, which isNumericName alone would let
                    // through.
                    if (txts != null && txts.length > 0 && txts[0] != null && txts[0] instanceof String && ((String) txts[0]).length() > 0) {
                        if (isNumericName((String) txts[0]) && Integer.valueOf((String) txts[0]) == 0) {
                            fitType = BMWBImageRes.FitType.SCALE;
                        } else if (isNumericName((String) txts[0]) && Integer.valueOf((String) txts[0]) == 1) {
                            fitType = BMWBImageRes.FitType.TITLE;
                        }
                    }
                    // For a material whose unique name is m and folder 4, this makes the name
                    // m_name_4, the icon path 4/icon.pdata and the image path 4/main.jdata under
                    // the content folder. The CACHE types set next replace the ASSERT types that
                    // createImageResource sets.
                    CacheBitmapRes res = createImageResource(mi.getUniqueName() + "_name_" + folder, fitType, materialFolder + "/" + folder + "/icon.pdata", materialFolder + "/" + folder + "/main.jdata");
                    res.setImageType(BMWBRes.LocationType.CACHE);
                    res.setIconType(BMWBRes.LocationType.CACHE);
                    resources.add(res);
                }
            }
        }

    }

    /**
     * Returns true when every character is a digit, checking from the last character back. An
     * empty name also returns true, because the loop never runs. Character.isDigit accepts any
     * Unicode digit, not only ASCII 0 to 9.
     */
    private boolean isNumericName(String name) {
        int i = name.length();
        while (--i >= 0) {
            if (!Character.isDigit(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getCount() - 1;
     * BackgroundGridAdapter checks getCount before reading.
     */
    @Override
    public BMWBRes getRes(int index) {
        return resources.get(index);
    }

    /**
     * Wraps the color resource id passed as textId under the given name, without resolving the id
     * to a color.
     */
    protected BMWBColorRes createColorResource(String name, int textId) {
        BMWBColorRes res = new BMWBColorRes();
        res.setContext(context);
        res.setName(name);
        res.setColorId(textId);
        return res;
    }

    /**
     * Makes an image resource whose icon and full image both start as asset locations. For
     * downloaded materials, both location types are changed after this returns.
     */
    protected CacheBitmapRes createImageResource(String name, BMWBImageRes.FitType fitType, String iconFileName, String fileName) {
        CacheBitmapRes res = new CacheBitmapRes();
        res.setContext(context);
        res.setName(name);
        res.setIconFileName(iconFileName);
        res.setIconType(BMWBRes.LocationType.ASSERT);
        res.setImageFileName(fileName);
        res.setImageType(BMWBRes.LocationType.ASSERT);
        res.setFitType(fitType);
        return res;
    }

    /**
     * Resolves both color ids to color values before building, so the resource holds real colors
     * in first-then-second order. The texture id is stored as given.
     */
    protected GradientBackground createGradientResource(String name, String iconFileName, int colorBg1, int colorBg2, GradientDrawable.Orientation orientation, int textureId) {
        int[] colorBgs = new int[]{
                context.getResources().getColor(colorBg1),
                context.getResources().getColor(colorBg2)};

        GradientBackground res = new GradientBackground();
        res.setContext(context);
        res.setName(name);
        res.setIconFileName(iconFileName);
        res.setIconType(BMWBRes.LocationType.ASSERT);
        res.setColors(colorBgs);
        res.setOrientation(orientation);
        res.setTextureId(textureId);
        return res;
    }
}
