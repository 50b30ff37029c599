/*
 * Builds, once per instance, an in-memory list of nine TBorderRes entries whose icon, edge and
 * corner paths all point into the asset folder, and serves them through the provider's getCount
 * and getRes. Entries are appended in a fixed order: b00, b01, b02, b09, b05, version23border1,
 * version2314, version2319, b06. A border's index therefore depends on the order of the add calls,
 * not on its number. Numbered borders take their four widths from BORDER_WIDTHS. The version23
 * border named by a string gets 50 on each side, and the two numeric version23 borders reuse
 * border 9's widths minus 5.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.content.Context;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.square.border.EResType;
import prinetro.photogrid.photocollage.square.border.TBorderRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed list of frame borders built in the constructor. The list index is the position seen by
 * getRes and the frame bar.
 */
public class BorderResManager implements BMWBResProvider {

    // left, top, right, bottom widths per numbered border (index = number - 1)
    public static final int[][] BORDER_WIDTHS = {new int[]{20, 30, 20, 30}, new int[]{14, 14, 14, 14}, new int[]{8, 8, 8, 8},
            new int[]{10, 4, 10, 4}, new int[]{4, 4, 4, 4}, new int[]{15, 15, 15, 15}, new int[]{40, 40, 40, 40},
            new int[]{80, 70, 80, 70}, new int[]{28, 28, 28, 28}, new int[]{30, 30, 30, 30}};

    /**
     * Backing list in insertion order, read directly by getCount and getRes; it is package-visible
     * and mutable, so anything that adds to or removes from it shifts every later index.
     */
    List<TBorderRes> listss=new ArrayList<>();

    public BorderResManager(Context context) {
        // The first entry uses the fixed id b00 rather than the numbered scheme below, sets all
        // eight edge and corner paths to border00/b.png, and sets all four widths to 0.
        TBorderRes mBorderResNormal = new TBorderRes(context);
        mBorderResNormal.setType(EResType.ASSET);
        mBorderResNormal.setId("b00");
        mBorderResNormal.setIconPath("border/border00/icon.png");
        mBorderResNormal.setIconType(BMWBRes.LocationType.ASSERT);
        mBorderResNormal.setImageType(BMWBRes.LocationType.ASSERT);
        String assetDir = "border/border00/b.png";
        mBorderResNormal.setLeftEdge(assetDir);
        mBorderResNormal.setRightEdge(assetDir);
        mBorderResNormal.setTopEdge(assetDir);
        mBorderResNormal.setBottomEdge(assetDir);
        mBorderResNormal.setTopLeftCorner(assetDir);
        mBorderResNormal.setBottomLeftCorner(assetDir);
        mBorderResNormal.setTopRightCorner(assetDir);
        mBorderResNormal.setBottomRightCorner(assetDir);
        mBorderResNormal.setLeftWidth(0);
        mBorderResNormal.setTopWidth(0);
        mBorderResNormal.setRightWidth(0);
        mBorderResNormal.setBottomWidth(0);
        listss.add(mBorderResNormal);

        // The next three blocks repeat the steps of addNumberedBorder inline for numbers 1, 2 and
        // 9. For 1, "0" + i gives "01", so the id is b01, the folder is border/border01/, and the
        // widths are BORDER_WIDTHS[0] = 20, 30, 20, 30 for left, top, right, bottom.
        int i = 1;
        String assetIndexStr = "0" + String.valueOf(i);
        mBorderResNormal = new TBorderRes(context);
        mBorderResNormal.setType(EResType.ASSET);
        mBorderResNormal.setId("b" + assetIndexStr);
        assetDir = "border/border" + assetIndexStr + "/";
        mBorderResNormal.setIconPath(assetDir + "icon.png");
        mBorderResNormal.setIconType(BMWBRes.LocationType.ASSERT);
        mBorderResNormal.setImageType(BMWBRes.LocationType.ASSERT);
        mBorderResNormal.setLeftEdge(assetDir + "l.png");
        mBorderResNormal.setRightEdge(assetDir + "r.png");
        mBorderResNormal.setTopEdge(assetDir + "t.png");
        mBorderResNormal.setBottomEdge(assetDir + "b.png");
        mBorderResNormal.setTopLeftCorner(assetDir + "l-t.png");
        mBorderResNormal.setTopRightCorner(assetDir + "r-t.png");
        mBorderResNormal.setBottomLeftCorner(assetDir + "l-b.png");
        mBorderResNormal.setBottomRightCorner(assetDir + "r-b.png");
        mBorderResNormal.setLeftWidth(BORDER_WIDTHS[i - 1][0]);
        mBorderResNormal.setTopWidth(BORDER_WIDTHS[i - 1][1]);
        mBorderResNormal.setRightWidth(BORDER_WIDTHS[i - 1][2]);
        mBorderResNormal.setBottomWidth(BORDER_WIDTHS[i - 1][3]);
        listss.add(mBorderResNormal);

        i = 2;
        assetIndexStr = "0" + String.valueOf(i);
        mBorderResNormal = new TBorderRes(context);
        mBorderResNormal.setType(EResType.ASSET);
        mBorderResNormal.setId("b" + assetIndexStr);
        assetDir = "border/border" + assetIndexStr + "/";
        mBorderResNormal.setIconPath(assetDir + "icon.png");
        mBorderResNormal.setIconType(BMWBRes.LocationType.ASSERT);
        mBorderResNormal.setImageType(BMWBRes.LocationType.ASSERT);
        mBorderResNormal.setLeftEdge(assetDir + "l.png");
        mBorderResNormal.setRightEdge(assetDir + "r.png");
        mBorderResNormal.setTopEdge(assetDir + "t.png");
        mBorderResNormal.setBottomEdge(assetDir + "b.png");
        mBorderResNormal.setTopLeftCorner(assetDir + "l-t.png");
        mBorderResNormal.setTopRightCorner(assetDir + "r-t.png");
        mBorderResNormal.setBottomLeftCorner(assetDir + "l-b.png");
        mBorderResNormal.setBottomRightCorner(assetDir + "r-b.png");
        mBorderResNormal.setLeftWidth(BORDER_WIDTHS[i - 1][0]);
        mBorderResNormal.setTopWidth(BORDER_WIDTHS[i - 1][1]);
        mBorderResNormal.setRightWidth(BORDER_WIDTHS[i - 1][2]);
        mBorderResNormal.setBottomWidth(BORDER_WIDTHS[i - 1][3]);
        listss.add(mBorderResNormal);

        // Border 9 lands at index 3, ahead of border 5, with width 28 on every side from
        // BORDER_WIDTHS[8].
        i = 9;
        assetIndexStr = "0" + String.valueOf(i);
        mBorderResNormal = new TBorderRes(context);
        mBorderResNormal.setType(EResType.ASSET);
        mBorderResNormal.setId("b" + assetIndexStr);
        assetDir = "border/border" + assetIndexStr + "/";
        mBorderResNormal.setIconPath(assetDir + "icon.png");
        mBorderResNormal.setIconType(BMWBRes.LocationType.ASSERT);
        mBorderResNormal.setImageType(BMWBRes.LocationType.ASSERT);
        mBorderResNormal.setLeftEdge(assetDir + "l.png");
        mBorderResNormal.setRightEdge(assetDir + "r.png");
        mBorderResNormal.setTopEdge(assetDir + "t.png");
        mBorderResNormal.setBottomEdge(assetDir + "b.png");
        mBorderResNormal.setTopLeftCorner(assetDir + "l-t.png");
        mBorderResNormal.setTopRightCorner(assetDir + "r-t.png");
        mBorderResNormal.setBottomLeftCorner(assetDir + "l-b.png");
        mBorderResNormal.setBottomRightCorner(assetDir + "r-b.png");
        mBorderResNormal.setLeftWidth(BORDER_WIDTHS[i - 1][0]);
        mBorderResNormal.setTopWidth(BORDER_WIDTHS[i - 1][1]);
        mBorderResNormal.setRightWidth(BORDER_WIDTHS[i - 1][2]);
        mBorderResNormal.setBottomWidth(BORDER_WIDTHS[i - 1][3]);
        listss.add(mBorderResNormal);

        // These five calls fill indices 4 to 8 in this order; reordering them changes which border
        // each frame-bar position selects.
        addNumberedBorder(context, 5);
        addVersion23Border(context, "border1");
        addScaledVersion23Border(context, 14);
        addScaledVersion23Border(context, 19);
        addNumberedBorder(context, 6);
    }

    /**
     * Zero-pads numbers below 10, so 5 gives id b05 and folder border/border05/, while 10 gives
     * b10. i must lie between 1 and 10, because BORDER_WIDTHS[i - 1] throws
     * ArrayIndexOutOfBoundsException for 0 or for 11 and above. The icon and eight piece paths all
     * come from that one folder, with fixed file names.
     */
    private void addNumberedBorder(Context context, int i) {
        String assetIndexStr;
        assetIndexStr = i < 10 ? "0" + String.valueOf(i) : String.valueOf(i);
        TBorderRes mBorderResNormal = new TBorderRes(context);
        mBorderResNormal.setType(EResType.ASSET);
        mBorderResNormal.setId("b" + assetIndexStr);
        String assetDir = "border/border" + assetIndexStr + "/";
        mBorderResNormal.setIconPath(assetDir + "icon.png");
        mBorderResNormal.setIconType(BMWBRes.LocationType.ASSERT);
        mBorderResNormal.setImageType(BMWBRes.LocationType.ASSERT);
        mBorderResNormal.setLeftEdge(assetDir + "l.png");
        mBorderResNormal.setRightEdge(assetDir + "r.png");
        mBorderResNormal.setTopEdge(assetDir + "t.png");
        mBorderResNormal.setBottomEdge(assetDir + "b.png");
        mBorderResNormal.setTopLeftCorner(assetDir + "l-t.png");
        mBorderResNormal.setTopRightCorner(assetDir + "r-t.png");
        mBorderResNormal.setBottomLeftCorner(assetDir + "l-b.png");
        mBorderResNormal.setBottomRightCorner(assetDir + "r-b.png");
        mBorderResNormal.setLeftWidth(BORDER_WIDTHS[i - 1][0]);
        mBorderResNormal.setTopWidth(BORDER_WIDTHS[i - 1][1]);
        mBorderResNormal.setRightWidth(BORDER_WIDTHS[i - 1][2]);
        mBorderResNormal.setBottomWidth(BORDER_WIDTHS[i - 1][3]);
        listss.add(mBorderResNormal);
    }

    /**
     * Uses the name for both the folder and the icon file. For example, border1 gives id
     * version23border1, folder border/version23/border1/ and icon
     * border/version23/border1/border1.png. The widths are 50 on all sides whatever the name.
     */
    private void addVersion23Border(Context context, String borderName) {
        TBorderRes mBorderResNormal = new TBorderRes(context);
        mBorderResNormal.setType(EResType.ASSET);
        mBorderResNormal.setId("version23" + borderName);
        String assetDir = "border/version23/" + borderName + "/";
        mBorderResNormal.setIconPath(assetDir + borderName + ".png");
        mBorderResNormal.setIconType(BMWBRes.LocationType.ASSERT);
        mBorderResNormal.setImageType(BMWBRes.LocationType.ASSERT);
        mBorderResNormal.setLeftEdge(assetDir + "l.png");
        mBorderResNormal.setRightEdge(assetDir + "r.png");
        mBorderResNormal.setTopEdge(assetDir + "t.png");
        mBorderResNormal.setBottomEdge(assetDir + "b.png");
        mBorderResNormal.setTopLeftCorner(assetDir + "l-t.png");
        mBorderResNormal.setTopRightCorner(assetDir + "r-t.png");
        mBorderResNormal.setBottomLeftCorner(assetDir + "l-b.png");
        mBorderResNormal.setBottomRightCorner(assetDir + "r-b.png");
        mBorderResNormal.setLeftWidth(50);
        mBorderResNormal.setTopWidth(50);
        mBorderResNormal.setRightWidth(50);
        mBorderResNormal.setBottomWidth(50);
        listss.add(mBorderResNormal);
    }

    /**
     * For 14 this gives id version2314, folder border/version23/14/ and icon
     * border/version23/14/14.png, with every width 28 - 5 = 23; the argument picks only the paths,
     * never the widths.
     */
    private void addScaledVersion23Border(Context context, int i) {
        // widths of border 9, each reduced by 5
        int w = BORDER_WIDTHS[9 - 1][0] - 5;
        int h = BORDER_WIDTHS[9 - 1][1] - 5;
        int intervalW = BORDER_WIDTHS[9 - 1][2] - 5;
        int intervalH = BORDER_WIDTHS[9 - 1][3] - 5;
        TBorderRes mBorderResNormal = new TBorderRes(context);
        mBorderResNormal.setType(EResType.ASSET);
        mBorderResNormal.setId("version23" + i);
        String assetDir = "border/version23/" + i + "/";
        mBorderResNormal.setIconPath(assetDir + i + ".png");
        mBorderResNormal.setIconType(BMWBRes.LocationType.ASSERT);
        mBorderResNormal.setImageType(BMWBRes.LocationType.ASSERT);
        mBorderResNormal.setLeftEdge(assetDir + "l.png");
        mBorderResNormal.setRightEdge(assetDir + "r.png");
        mBorderResNormal.setTopEdge(assetDir + "t.png");
        mBorderResNormal.setBottomEdge(assetDir + "b.png");
        mBorderResNormal.setTopLeftCorner(assetDir + "l-t.png");
        mBorderResNormal.setTopRightCorner(assetDir + "r-t.png");
        mBorderResNormal.setBottomLeftCorner(assetDir + "l-b.png");
        mBorderResNormal.setBottomRightCorner(assetDir + "r-b.png");
        mBorderResNormal.setLeftWidth(w);
        mBorderResNormal.setTopWidth(h);
        mBorderResNormal.setRightWidth(intervalW);
        mBorderResNormal.setBottomWidth(intervalH);
        listss.add(mBorderResNormal);
    }

    /**
     * Nine after construction; the count changes only if listss is modified.
     */
    @Override
    public int getCount() {
        return listss.size();
    }

    /**
     * Positions are the insertion indices above. An i outside 0 to getCount() - 1 makes List.get
     * throw IndexOutOfBoundsException. The returned entry is the stored object itself, so changes
     * to it persist in this manager.
     */
    @Override
    public BMWBRes getRes(int i) {
        return listss.get(i);
    }

}
