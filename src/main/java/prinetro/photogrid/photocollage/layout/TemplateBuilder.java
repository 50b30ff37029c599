/*
 * Builds the collage layouts for five to nine photos and appends them, in a fixed order, to a list
 * of CollageTemplate objects supplied by the caller. The five-photo layouts and two six-photo
 * layouts are spelled out in code: each slot is a polygon of LibBMCollagePoint corners on a
 * 3060-by-3060 grid, some slots with a mask image, and createTemplate wraps the slot list into a
 * template. Every other layout is a folder template made by createFolderTemplate, whose geometry
 * comes from the TemplateInfo.xml in its asset folder and which receives the Context given to the
 * constructor. Each add method takes a start index and returns it advanced by the number of
 * templates it appended, so the result can serve as the start index of the next add call.
 */
package prinetro.photogrid.photocollage.layout;

import android.content.Context;
import android.graphics.Point;

import prinetro.photogrid.photocollage.action.ActionCallback;
import prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage.CollageSlot;
import prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage.LibBMCollagePoint;
import prinetro.photogrid.photocollage.insta.lib.collagelib.template.CollageTemplate;
import prinetro.photogrid.photocollage.insta.lib.io.BMFileLocation;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.layout.border.BorderToggleable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the Context given at construction; every other input arrives as method arguments, and
 * every add method writes solely into the list it is handed. Nothing is cleared or checked for
 * duplicates, so calling an add method twice on one list appends the same template names twice.
 * Corners shared by neighbouring slots are created anew for each slot that uses them, so moving a
 * shared corner means editing every copy with the same coordinates.
 */
public class TemplateBuilder implements BorderToggleable, ActionCallback {
   /**
    * Read only by createFolderTemplate, which attaches it to every folder template; the masked
    * five-photo slots use the context argument of addFivePhotoTemplates instead.
    */
   private Context context;

   /**
    * Stores the Context as given and does no other work; every folder template built later
    * receives this same reference.
    */
   public TemplateBuilder(Context context) {
      this.context = context;
   }

   /**
    * Appends 24 templates of five slots each and returns startIndex + 24. The index counters form
    * a chain: g5_14 takes startIndex itself and each later layout takes one more than the one
    * before, so for startIndex 10 g5_1 gets 11, g5_24 gets 33 and the method returns 34. spacing
    * reaches every slot except those of g5_n_3, frameWidth reaches every slot and every template
    * except the template of g5_n_0, and cornerRadius reaches every template. The context argument
    * is used only by the masked slots.
    */
   public int addFivePhotoTemplates(List<CollageTemplate> templates, Context context, int spacing, int frameWidth,
         int cornerRadius, int startIndex) {
      // g5_14: three equal rows of 1020 (3060 / 3); the top and bottom rows are split at x 1530
      // and the middle row is a single full-width slot. The row boundaries at y 1020 and 2040
      // carry y indices 1 and 2, and a coordinate on the outer border (0 or 3060) takes index 0
      // for that axis, as in (3060,1020) tagged 0 and 1.
      List<CollageSlot> g5_14Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_14Points1 = new ArrayList<>();
      // Pure outer corners such as (0,0) come from createPoint and get no line indices; only
      // corners that touch a divider are built with createIndexedPoint.
      g5_14Points1.add(this.createPoint(0, 0));
      g5_14Points1.add(this.createIndexedPoint(1530, 0, 1, 0));
      g5_14Points1.add(this.createIndexedPoint(1530, 1020, 1, 1));
      g5_14Points1.add(this.createIndexedPoint(0, 1020, 0, 1));
      // Every slot of the unmasked layouts is built with the same four-argument CollageSlot form:
      // the point list, 10, frameWidth and spacing.
      g5_14Slots.add(new CollageSlot(g5_14Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_14Points2 = new ArrayList<>();
      // Slot 2 begins with a fresh copy of slot 1's corner (1530,0), with the same indices 1 and
      // 0; each shared corner is repeated like this, with matching coordinates and indices, in
      // every slot that touches it.
      g5_14Points2.add(this.createIndexedPoint(1530, 0, 1, 0));
      g5_14Points2.add(this.createPoint(3060, 0));
      g5_14Points2.add(this.createIndexedPoint(3060, 1020, 0, 1));
      g5_14Points2.add(this.createIndexedPoint(1530, 1020, 1, 1));
      g5_14Slots.add(new CollageSlot(g5_14Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_14Points3 = new ArrayList<>();
      // The middle band has no divider of its own: its corners are the ends of the two row
      // boundaries, tagged y index 1 along the top and 2 along the bottom.
      g5_14Points3.add(this.createIndexedPoint(0, 1020, 0, 1));
      g5_14Points3.add(this.createIndexedPoint(3060, 1020, 0, 1));
      g5_14Points3.add(this.createIndexedPoint(3060, 2040, 0, 2));
      g5_14Points3.add(this.createIndexedPoint(0, 2040, 0, 2));
      g5_14Slots.add(new CollageSlot(g5_14Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_14Points4 = new ArrayList<>();
      g5_14Points4.add(this.createIndexedPoint(0, 2040, 0, 2));
      // The lower divider sits at the same x 1530 as the upper one but is tagged x index 2, so the
      // two row splits are kept as separate lines.
      g5_14Points4.add(this.createIndexedPoint(1530, 2040, 2, 2));
      g5_14Points4.add(this.createIndexedPoint(1530, 3060, 2, 0));
      g5_14Points4.add(this.createPoint(0, 3060));
      g5_14Slots.add(new CollageSlot(g5_14Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_14Points5 = new ArrayList<>();
      g5_14Points5.add(this.createIndexedPoint(1530, 2040, 2, 2));
      g5_14Points5.add(this.createIndexedPoint(3060, 2040, 0, 2));
      g5_14Points5.add(this.createPoint(3060, 3060));
      g5_14Points5.add(this.createIndexedPoint(1530, 3060, 2, 0));
      g5_14Slots.add(new CollageSlot(g5_14Points5, 10, frameWidth, spacing));
      // Registered as g5_14 with template/g5_14.png as both icon and image, and with startIndex
      // itself as its index.
      templates.add(this.createTemplate("g5_14", BMWBImageRes.FitType.TITLE, "template/g5_14.png", g5_14Slots,
            cornerRadius, startIndex, frameWidth));
      // g5_1: a full-width top band from 0 to 1020, then a middle row and a bottom row, each split
      // at x 1530. As in g5_14 the two x 1530 dividers are separate segments and get x indices 1
      // and 2, one per row.
      int g5_1Index = startIndex + 1;
      List<CollageSlot> g5_1Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_1Points1 = new ArrayList<>();
      // The top band's two upper corners are plain createPoint corners and its lower corners are
      // indexed, since only its lower edge lies on a divider.
      g5_1Points1.add(this.createPoint(0, 0));
      g5_1Points1.add(this.createPoint(3060, 0));
      g5_1Points1.add(this.createIndexedPoint(3060, 1020, 0, 1));
      g5_1Points1.add(this.createIndexedPoint(0, 1020, 0, 1));
      g5_1Slots.add(new CollageSlot(g5_1Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_1Points2 = new ArrayList<>();
      g5_1Points2.add(this.createIndexedPoint(0, 1020, 0, 1));
      g5_1Points2.add(this.createIndexedPoint(1530, 1020, 1, 1));
      g5_1Points2.add(this.createIndexedPoint(1530, 2040, 1, 2));
      g5_1Points2.add(this.createIndexedPoint(0, 2040, 0, 2));
      g5_1Slots.add(new CollageSlot(g5_1Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_1Points3 = new ArrayList<>();
      g5_1Points3.add(this.createIndexedPoint(1530, 1020, 1, 1));
      g5_1Points3.add(this.createIndexedPoint(3060, 1020, 0, 1));
      g5_1Points3.add(this.createIndexedPoint(3060, 2040, 0, 2));
      g5_1Points3.add(this.createIndexedPoint(1530, 2040, 1, 2));
      g5_1Slots.add(new CollageSlot(g5_1Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_1Points4 = new ArrayList<>();
      g5_1Points4.add(this.createIndexedPoint(0, 2040, 0, 2));
      g5_1Points4.add(this.createIndexedPoint(1530, 2040, 2, 2));
      g5_1Points4.add(this.createIndexedPoint(1530, 3060, 2, 0));
      g5_1Points4.add(this.createPoint(0, 3060));
      g5_1Slots.add(new CollageSlot(g5_1Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_1Points5 = new ArrayList<>();
      g5_1Points5.add(this.createIndexedPoint(1530, 2040, 2, 2));
      g5_1Points5.add(this.createIndexedPoint(3060, 2040, 0, 2));
      g5_1Points5.add(this.createPoint(3060, 3060));
      g5_1Points5.add(this.createIndexedPoint(1530, 3060, 2, 0));
      g5_1Slots.add(new CollageSlot(g5_1Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_1", BMWBImageRes.FitType.TITLE, "template/g5_1.png", g5_1Slots,
            cornerRadius, g5_1Index, frameWidth));
      // g5_2: two columns divided at x 1224 (0.4 of 3060), tagged x index 1 along the whole
      // height. The left column is halved at y 1530 (y index 1) and the right column is cut into
      // thirds at y 1020 and 2040 (y indices 2 and 3), so a horizontal cut that lives in one
      // column only gets its own index.
      int g5_2Index = g5_1Index + 1;
      List<CollageSlot> g5_2Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_2Points1 = new ArrayList<>();
      g5_2Points1.add(this.createPoint(0, 0));
      g5_2Points1.add(this.createIndexedPoint(1224, 0, 1, 0));
      g5_2Points1.add(this.createIndexedPoint(1224, 1530, 1, 1));
      g5_2Points1.add(this.createIndexedPoint(0, 1530, 0, 1));
      g5_2Slots.add(new CollageSlot(g5_2Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_2Points2 = new ArrayList<>();
      g5_2Points2.add(this.createIndexedPoint(0, 1530, 0, 1));
      g5_2Points2.add(this.createIndexedPoint(1224, 1530, 1, 1));
      // The lower end of the x 1224 divider lies on the bottom border, so it keeps x index 1 but
      // takes y index 0.
      g5_2Points2.add(this.createIndexedPoint(1224, 3060, 1, 0));
      g5_2Points2.add(this.createPoint(0, 3060));
      g5_2Slots.add(new CollageSlot(g5_2Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_2Points3 = new ArrayList<>();
      g5_2Points3.add(this.createIndexedPoint(1224, 0, 1, 0));
      g5_2Points3.add(this.createPoint(3060, 0));
      // The right column's first cut at y 1020 numbers its y index 2, after the left column's 1 at
      // y 1530, so no two horizontal cuts share an index.
      g5_2Points3.add(this.createIndexedPoint(3060, 1020, 0, 2));
      g5_2Points3.add(this.createIndexedPoint(1224, 1020, 1, 2));
      g5_2Slots.add(new CollageSlot(g5_2Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_2Points4 = new ArrayList<>();
      g5_2Points4.add(this.createIndexedPoint(1224, 1020, 1, 2));
      g5_2Points4.add(this.createIndexedPoint(3060, 1020, 0, 2));
      g5_2Points4.add(this.createIndexedPoint(3060, 2040, 0, 3));
      g5_2Points4.add(this.createIndexedPoint(1224, 2040, 1, 3));
      g5_2Slots.add(new CollageSlot(g5_2Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_2Points5 = new ArrayList<>();
      g5_2Points5.add(this.createIndexedPoint(1224, 2040, 1, 3));
      g5_2Points5.add(this.createIndexedPoint(3060, 2040, 0, 3));
      g5_2Points5.add(this.createPoint(3060, 3060));
      g5_2Points5.add(this.createIndexedPoint(1224, 3060, 1, 0));
      g5_2Slots.add(new CollageSlot(g5_2Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_2", BMWBImageRes.FitType.TITLE, "template/g5_2.png", g5_2Slots,
            cornerRadius, g5_2Index, frameWidth));
      // g5_n_0: four quadrants meeting at (1530,1530) plus a centred rectangle laid over all of
      // them. None of these points gets line indices. Every slot carries its own mask from
      // template/mask/5/g_5_h/ and receives the context argument, and the quadrants are added in
      // column order (top-left, bottom-left, top-right, bottom-right), so the slot positions do
      // not follow the img file numbers.
      int g5_n_0Index = g5_2Index + 1;
      List<CollageSlot> g5_n_0Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_n_0Points1 = new ArrayList<>();
      g5_n_0Points1.add(this.createPoint(0, 0));
      g5_n_0Points1.add(this.createPoint(1530, 0));
      g5_n_0Points1.add(this.createPoint(1530, 1530));
      g5_n_0Points1.add(this.createPoint(0, 1530));
      // Masked slots use the longer CollageSlot form that also takes an asset path and the context
      // argument.
      g5_n_0Slots.add(new CollageSlot(g5_n_0Points1, 10, frameWidth, spacing, "template/mask/5/g_5_h/img1.png",
            context));
      List<LibBMCollagePoint> g5_n_0Points2 = new ArrayList<>();
      g5_n_0Points2.add(this.createPoint(0, 1530));
      g5_n_0Points2.add(this.createPoint(1530, 1530));
      g5_n_0Points2.add(this.createPoint(1530, 3060));
      g5_n_0Points2.add(this.createPoint(0, 3060));
      g5_n_0Slots.add(new CollageSlot(g5_n_0Points2, 10, frameWidth, spacing, "template/mask/5/g_5_h/img4.png",
            context));
      List<LibBMCollagePoint> g5_n_0Points3 = new ArrayList<>();
      g5_n_0Points3.add(this.createPoint(1530, 0));
      g5_n_0Points3.add(this.createPoint(3060, 0));
      g5_n_0Points3.add(this.createPoint(3060, 1530));
      g5_n_0Points3.add(this.createPoint(1530, 1530));
      g5_n_0Slots.add(new CollageSlot(g5_n_0Points3, 10, frameWidth, spacing, "template/mask/5/g_5_h/img2.png",
            context));
      List<LibBMCollagePoint> g5_n_0Points4 = new ArrayList<>();
      g5_n_0Points4.add(this.createPoint(1530, 1530));
      g5_n_0Points4.add(this.createPoint(3060, 1530));
      g5_n_0Points4.add(this.createPoint(3060, 3060));
      g5_n_0Points4.add(this.createPoint(1530, 3060));
      g5_n_0Slots.add(new CollageSlot(g5_n_0Points4, 10, frameWidth, spacing, "template/mask/5/g_5_h/img3.png",
            context));
      // The centre rectangle spans x 622 to 2437 and y 764 to 2295, 1815 by 1531 and centred on
      // 1529.5 both ways, so it covers the inner corner of every quadrant.
      List<LibBMCollagePoint> g5_n_0Points5 = new ArrayList<>();
      g5_n_0Points5.add(this.createPoint(622, 764));
      g5_n_0Points5.add(this.createPoint(2437, 764));
      g5_n_0Points5.add(this.createPoint(2437, 2295));
      g5_n_0Points5.add(this.createPoint(622, 2295));
      CollageSlot g5_n_0OverlaySlot = new CollageSlot(g5_n_0Points5, 10, frameWidth, spacing,
            "template/mask/5/g_5_h/img5.png", context);
      // Only the centre slot is marked not adjustable, and it is appended last, after the four
      // quadrants it overlaps; the quadrants keep the adjustable setting CollageSlot starts with.
      g5_n_0OverlaySlot.setAdjustable(false);
      g5_n_0Slots.add(g5_n_0OverlaySlot);
      // This template is created with frame width 0 rather than frameWidth, so its outer, inner
      // and default frame widths are 0 even though its slots were built with frameWidth.
      templates.add(this.createTemplate("g5_n_0", BMWBImageRes.FitType.TITLE, "template/g5_n_0.png", g5_n_0Slots,
            cornerRadius, g5_n_0Index, 0));
      // g5_n_3: four trapezoids running from the outer sides in to an inner square whose edges lie
      // near 935 and 2123, plus a centred square slot laid over the middle; masks come from
      // template/mask/5/g5_n_3/. These slots pass 0 as the second CollageSlot argument and
      // frameWidth where other layouts pass spacing, so the spacing argument does not reach this
      // template.
      int g5_n_3Index = g5_n_0Index + 1;
      List<CollageSlot> g5_n_3Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_n_3Points1 = new ArrayList<>();
      // Each trapezoid has two outer corners on the canvas edge and two inner corners, and no
      // indices are set on any of them.
      g5_n_3Points1.add(this.createPoint(0, 0));
      g5_n_3Points1.add(this.createPoint(3060, 0));
      g5_n_3Points1.add(this.createPoint(2123, 935));
      g5_n_3Points1.add(this.createPoint(934, 935));
      g5_n_3Slots.add(new CollageSlot(g5_n_3Points1, 0, frameWidth, frameWidth, "template/mask/5/g5_n_3/1.png",
            context));
      List<LibBMCollagePoint> g5_n_3Points2 = new ArrayList<>();
      g5_n_3Points2.add(this.createPoint(3060, 0));
      g5_n_3Points2.add(this.createPoint(3060, 3060));
      g5_n_3Points2.add(this.createPoint(2123, 2124));
      g5_n_3Points2.add(this.createPoint(2122, 934));
      g5_n_3Slots.add(new CollageSlot(g5_n_3Points2, 0, frameWidth, frameWidth, "template/mask/5/g5_n_3/2.png",
            context));
      List<LibBMCollagePoint> g5_n_3Points3 = new ArrayList<>();
      g5_n_3Points3.add(this.createPoint(934, 2123));
      g5_n_3Points3.add(this.createPoint(2125, 2123));
      g5_n_3Points3.add(this.createPoint(3060, 3060));
      g5_n_3Points3.add(this.createPoint(0, 3060));
      g5_n_3Slots.add(new CollageSlot(g5_n_3Points3, 0, frameWidth, frameWidth, "template/mask/5/g5_n_3/4.png",
            context));
      List<LibBMCollagePoint> g5_n_3Points4 = new ArrayList<>();
      g5_n_3Points4.add(this.createPoint(0, 0));
      g5_n_3Points4.add(this.createPoint(937, 935));
      g5_n_3Points4.add(this.createPoint(937, 2123));
      g5_n_3Points4.add(this.createPoint(0, 3060));
      g5_n_3Slots.add(new CollageSlot(g5_n_3Points4, 0, frameWidth, frameWidth, "template/mask/5/g5_n_3/5.png",
            context));
      List<LibBMCollagePoint> g5_n_3Points5 = new ArrayList<>();
      // The centre square runs from 689 to 2372, 1683 wide, so it reaches beyond the inner
      // trapezoid edges near 935 and 2123 and covers the borders between them.
      g5_n_3Points5.add(this.createPoint(689, 689));
      g5_n_3Points5.add(this.createPoint(2372, 689));
      g5_n_3Points5.add(this.createPoint(2372, 2372));
      g5_n_3Points5.add(this.createPoint(689, 2372));
      CollageSlot g5_n_3OverlaySlot = new CollageSlot(g5_n_3Points5, 0, frameWidth, frameWidth,
            "template/mask/5/g5_n_3/3.png", context);
      // As in g5_n_0, only this overlaid centre slot is set not adjustable and it comes last; its
      // mask is 3.png although it is the fifth slot, since the side masks are 1, 2, 4 and 5 in
      // top, right, bottom, left order.
      g5_n_3OverlaySlot.setAdjustable(false);
      g5_n_3Slots.add(g5_n_3OverlaySlot);
      templates.add(this.createTemplate("g5_n_3", BMWBImageRes.FitType.TITLE, "template/g5_n_3.png", g5_n_3Slots,
            cornerRadius, g5_n_3Index, frameWidth));
      // g5_n_1: the same four quadrants as g5_n_0, with masks img2 to img5 from
      // template/mask/5/g_5x/, and a centred square on top; this template keeps the normal
      // frameWidth.
      int g5_n_1Index = g5_n_3Index + 1;
      List<CollageSlot> g5_n_1Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_n_1Points1 = new ArrayList<>();
      g5_n_1Points1.add(this.createPoint(0, 0));
      g5_n_1Points1.add(this.createPoint(1530, 0));
      g5_n_1Points1.add(this.createPoint(1530, 1530));
      g5_n_1Points1.add(this.createPoint(0, 1530));
      g5_n_1Slots.add(new CollageSlot(g5_n_1Points1, 10, frameWidth, spacing, "template/mask/5/g_5x/img2.png",
            context));
      List<LibBMCollagePoint> g5_n_1Points2 = new ArrayList<>();
      g5_n_1Points2.add(this.createPoint(0, 1530));
      g5_n_1Points2.add(this.createPoint(1530, 1530));
      g5_n_1Points2.add(this.createPoint(1530, 3060));
      g5_n_1Points2.add(this.createPoint(0, 3060));
      g5_n_1Slots.add(new CollageSlot(g5_n_1Points2, 10, frameWidth, spacing, "template/mask/5/g_5x/img3.png",
            context));
      List<LibBMCollagePoint> g5_n_1Points3 = new ArrayList<>();
      g5_n_1Points3.add(this.createPoint(1530, 0));
      g5_n_1Points3.add(this.createPoint(3060, 0));
      g5_n_1Points3.add(this.createPoint(3060, 1530));
      g5_n_1Points3.add(this.createPoint(1530, 1530));
      g5_n_1Slots.add(new CollageSlot(g5_n_1Points3, 10, frameWidth, spacing, "template/mask/5/g_5x/img4.png",
            context));
      List<LibBMCollagePoint> g5_n_1Points4 = new ArrayList<>();
      g5_n_1Points4.add(this.createPoint(1530, 1530));
      g5_n_1Points4.add(this.createPoint(3060, 1530));
      g5_n_1Points4.add(this.createPoint(3060, 3060));
      g5_n_1Points4.add(this.createPoint(1530, 3060));
      g5_n_1Slots.add(new CollageSlot(g5_n_1Points4, 10, frameWidth, spacing, "template/mask/5/g_5x/img5.png",
            context));
      List<LibBMCollagePoint> g5_n_1Points5 = new ArrayList<>();
      // The centre square runs from 838 to 2222 on both axes, 1384 wide and centred exactly on
      // 1530, and uses the shared template/mask/mask_circle.png instead of a file from the
      // layout's own folder.
      g5_n_1Points5.add(this.createPoint(838, 838));
      g5_n_1Points5.add(this.createPoint(2222, 838));
      g5_n_1Points5.add(this.createPoint(2222, 2222));
      g5_n_1Points5.add(this.createPoint(838, 2222));
      CollageSlot g5_n_1OverlaySlot = new CollageSlot(g5_n_1Points5, 10, frameWidth, spacing,
            "template/mask/mask_circle.png", context);
      g5_n_1OverlaySlot.setAdjustable(false);
      g5_n_1Slots.add(g5_n_1OverlaySlot);
      templates.add(this.createTemplate("g5_n_1", BMWBImageRes.FitType.TITLE, "template/g5_n_1.png", g5_n_1Slots,
            cornerRadius, g5_n_1Index, frameWidth));
      // g5_n_2: drawn on a 1024 grid and scaled by createScaledPoint, so 256 becomes 765, 768
      // becomes 2295 and 1024 becomes 3060. An inner square from 765 to 2295 is framed by four
      // trapezoids, each joining one outer side to the matching side of the square, and the square
      // itself is the fifth slot. Scaled points get no line indices and no slot has a mask.
      int g5_n_2Index = g5_n_1Index + 1;
      List<CollageSlot> g5_n_2Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_n_2Points1 = new ArrayList<>();
      // (0,0) stays (0,0), while (768,256) further down becomes (2295,765).
      g5_n_2Points1.add(this.createScaledPoint(0, 0));
      g5_n_2Points1.add(this.createScaledPoint(1024, 0));
      g5_n_2Points1.add(this.createScaledPoint(768, 256));
      g5_n_2Points1.add(this.createScaledPoint(256, 256));
      g5_n_2Slots.add(new CollageSlot(g5_n_2Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_n_2Points2 = new ArrayList<>();
      g5_n_2Points2.add(this.createScaledPoint(0, 0));
      g5_n_2Points2.add(this.createScaledPoint(256, 256));
      g5_n_2Points2.add(this.createScaledPoint(256, 768));
      g5_n_2Points2.add(this.createScaledPoint(0, 1024));
      g5_n_2Slots.add(new CollageSlot(g5_n_2Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_n_2Points3 = new ArrayList<>();
      g5_n_2Points3.add(this.createScaledPoint(1024, 0));
      g5_n_2Points3.add(this.createScaledPoint(1024, 1024));
      g5_n_2Points3.add(this.createScaledPoint(768, 768));
      g5_n_2Points3.add(this.createScaledPoint(768, 256));
      g5_n_2Slots.add(new CollageSlot(g5_n_2Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_n_2Points4 = new ArrayList<>();
      g5_n_2Points4.add(this.createScaledPoint(256, 768));
      g5_n_2Points4.add(this.createScaledPoint(768, 768));
      g5_n_2Points4.add(this.createScaledPoint(1024, 1024));
      g5_n_2Points4.add(this.createScaledPoint(0, 1024));
      g5_n_2Slots.add(new CollageSlot(g5_n_2Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_n_2Points5 = new ArrayList<>();
      g5_n_2Points5.add(this.createScaledPoint(256, 256));
      g5_n_2Points5.add(this.createScaledPoint(768, 256));
      g5_n_2Points5.add(this.createScaledPoint(768, 768));
      g5_n_2Points5.add(this.createScaledPoint(256, 768));
      g5_n_2Slots.add(new CollageSlot(g5_n_2Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_n_2", BMWBImageRes.FitType.TITLE, "template/g5_n_2.png", g5_n_2Slots,
            cornerRadius, g5_n_2Index, frameWidth));
      // g5_10: three columns split at x 1020 and 2040 (x indices 1 and 2). The left column is one
      // tall slot; the middle and right columns are each halved at y 1530, yet the two halvings
      // get different y indices, 1 in the middle column and 2 in the right, since they are
      // separate segments at the same height.
      int g5_10Index = g5_n_2Index + 1;
      List<CollageSlot> g5_10Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_10Points1 = new ArrayList<>();
      g5_10Points1.add(this.createPoint(0, 0));
      g5_10Points1.add(this.createIndexedPoint(1020, 0, 1, 0));
      g5_10Points1.add(this.createIndexedPoint(1020, 3060, 1, 0));
      g5_10Points1.add(this.createPoint(0, 3060));
      g5_10Slots.add(new CollageSlot(g5_10Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_10Points2 = new ArrayList<>();
      g5_10Points2.add(this.createIndexedPoint(1020, 0, 1, 0));
      g5_10Points2.add(this.createIndexedPoint(2040, 0, 2, 0));
      // The middle column's halving corners at y 1530 carry y index 1 and reappear with the same
      // tags in the slot below them.
      g5_10Points2.add(this.createIndexedPoint(2040, 1530, 2, 1));
      g5_10Points2.add(this.createIndexedPoint(1020, 1530, 1, 1));
      g5_10Slots.add(new CollageSlot(g5_10Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_10Points3 = new ArrayList<>();
      g5_10Points3.add(this.createIndexedPoint(1020, 1530, 1, 1));
      g5_10Points3.add(this.createIndexedPoint(2040, 1530, 2, 1));
      g5_10Points3.add(this.createIndexedPoint(2040, 3060, 2, 0));
      g5_10Points3.add(this.createIndexedPoint(1020, 3060, 1, 0));
      g5_10Slots.add(new CollageSlot(g5_10Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_10Points4 = new ArrayList<>();
      g5_10Points4.add(this.createIndexedPoint(2040, 0, 2, 0));
      g5_10Points4.add(this.createPoint(3060, 0));
      g5_10Points4.add(this.createIndexedPoint(3060, 1530, 0, 2));
      g5_10Points4.add(this.createIndexedPoint(2040, 1530, 2, 2));
      g5_10Slots.add(new CollageSlot(g5_10Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_10Points5 = new ArrayList<>();
      g5_10Points5.add(this.createIndexedPoint(2040, 1530, 2, 2));
      g5_10Points5.add(this.createIndexedPoint(3060, 1530, 0, 2));
      g5_10Points5.add(this.createPoint(3060, 3060));
      g5_10Points5.add(this.createIndexedPoint(2040, 3060, 2, 0));
      g5_10Slots.add(new CollageSlot(g5_10Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_10", BMWBImageRes.FitType.TITLE, "template/g5_10.png", g5_10Slots,
            cornerRadius, g5_10Index, frameWidth));
      // g5_16: g5_1 turned upside down, two rows of two cells split at x 1530 above a full-width
      // band from 2040. The top divider has x index 1 and the middle one x index 2, so the point
      // (1530,1020) exists twice with different x indices, once in the slots above it and once in
      // those below.
      int g5_16Index = g5_10Index + 1;
      List<CollageSlot> g5_16Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_16Points1 = new ArrayList<>();
      g5_16Points1.add(this.createPoint(0, 0));
      g5_16Points1.add(this.createIndexedPoint(1530, 0, 1, 0));
      g5_16Points1.add(this.createIndexedPoint(1530, 1020, 1, 1));
      g5_16Points1.add(this.createIndexedPoint(0, 1020, 0, 1));
      g5_16Slots.add(new CollageSlot(g5_16Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_16Points2 = new ArrayList<>();
      g5_16Points2.add(this.createIndexedPoint(1530, 0, 1, 0));
      g5_16Points2.add(this.createPoint(3060, 0));
      g5_16Points2.add(this.createIndexedPoint(3060, 1020, 0, 1));
      g5_16Points2.add(this.createIndexedPoint(1530, 1020, 1, 1));
      g5_16Slots.add(new CollageSlot(g5_16Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_16Points3 = new ArrayList<>();
      g5_16Points3.add(this.createIndexedPoint(0, 1020, 0, 1));
      // From here the second-row slots use x index 2 for x 1530, so their copies of (1530,1020)
      // differ from the first row's copies in x index only.
      g5_16Points3.add(this.createIndexedPoint(1530, 1020, 2, 1));
      g5_16Points3.add(this.createIndexedPoint(1530, 2040, 2, 2));
      g5_16Points3.add(this.createIndexedPoint(0, 2040, 0, 2));
      g5_16Slots.add(new CollageSlot(g5_16Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_16Points4 = new ArrayList<>();
      g5_16Points4.add(this.createIndexedPoint(1530, 1020, 2, 1));
      g5_16Points4.add(this.createIndexedPoint(3060, 1020, 0, 1));
      g5_16Points4.add(this.createIndexedPoint(3060, 2040, 0, 2));
      g5_16Points4.add(this.createIndexedPoint(1530, 2040, 2, 2));
      g5_16Slots.add(new CollageSlot(g5_16Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_16Points5 = new ArrayList<>();
      g5_16Points5.add(this.createIndexedPoint(0, 2040, 0, 2));
      g5_16Points5.add(this.createIndexedPoint(3060, 2040, 0, 2));
      g5_16Points5.add(this.createPoint(3060, 3060));
      g5_16Points5.add(this.createPoint(0, 3060));
      g5_16Slots.add(new CollageSlot(g5_16Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_16", BMWBImageRes.FitType.TITLE, "template/g5_16.png", g5_16Slots,
            cornerRadius, g5_16Index, frameWidth));
      // g5_5: a 2040 square at top left with a 1020-wide slot beside it, over a bottom row of
      // three 1020 cells. The bottom dividers at x 1020 and 2040 take x indices 2 and 3, so the x
      // 2040 line above (index 1) and the one below are separate lines.
      int g5_5Index = g5_16Index + 1;
      List<CollageSlot> g5_5Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_5Points1 = new ArrayList<>();
      g5_5Points1.add(this.createPoint(0, 0));
      g5_5Points1.add(this.createIndexedPoint(2040, 0, 1, 0));
      g5_5Points1.add(this.createIndexedPoint(2040, 2040, 1, 1));
      g5_5Points1.add(this.createIndexedPoint(0, 2040, 0, 1));
      g5_5Slots.add(new CollageSlot(g5_5Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_5Points2 = new ArrayList<>();
      g5_5Points2.add(this.createIndexedPoint(2040, 0, 1, 0));
      g5_5Points2.add(this.createPoint(3060, 0));
      g5_5Points2.add(this.createIndexedPoint(3060, 2040, 0, 1));
      g5_5Points2.add(this.createIndexedPoint(2040, 2040, 1, 1));
      g5_5Slots.add(new CollageSlot(g5_5Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_5Points3 = new ArrayList<>();
      g5_5Points3.add(this.createIndexedPoint(0, 2040, 0, 1));
      g5_5Points3.add(this.createIndexedPoint(1020, 2040, 2, 1));
      g5_5Points3.add(this.createIndexedPoint(1020, 3060, 2, 0));
      g5_5Points3.add(this.createPoint(0, 3060));
      g5_5Slots.add(new CollageSlot(g5_5Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_5Points4 = new ArrayList<>();
      g5_5Points4.add(this.createIndexedPoint(1020, 2040, 2, 1));
      // (2040,2040) appears with x index 1 in the top slots and with x index 3 in the bottom row.
      g5_5Points4.add(this.createIndexedPoint(2040, 2040, 3, 1));
      g5_5Points4.add(this.createIndexedPoint(2040, 3060, 3, 0));
      g5_5Points4.add(this.createIndexedPoint(1020, 3060, 2, 0));
      g5_5Slots.add(new CollageSlot(g5_5Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_5Points5 = new ArrayList<>();
      g5_5Points5.add(this.createIndexedPoint(2040, 2040, 3, 1));
      g5_5Points5.add(this.createIndexedPoint(3060, 2040, 0, 1));
      g5_5Points5.add(this.createPoint(3060, 3060));
      g5_5Points5.add(this.createIndexedPoint(2040, 3060, 3, 0));
      g5_5Slots.add(new CollageSlot(g5_5Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_5", BMWBImageRes.FitType.TITLE, "template/g5_5.png", g5_5Slots,
            cornerRadius, g5_5Index, frameWidth));
      // g5_6: a 2040-wide slot filling the left side from top to bottom, beside a right column cut
      // into four rows of 765 (3060 / 4) at y 765, 1530 and 2295, tagged y indices 1, 2 and 3.
      int g5_6Index = g5_5Index + 1;
      List<CollageSlot> g5_6Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_6Points1 = new ArrayList<>();
      g5_6Points1.add(this.createPoint(0, 0));
      g5_6Points1.add(this.createIndexedPoint(2040, 0, 1, 0));
      g5_6Points1.add(this.createIndexedPoint(2040, 3060, 1, 0));
      g5_6Points1.add(this.createPoint(0, 3060));
      g5_6Slots.add(new CollageSlot(g5_6Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_6Points2 = new ArrayList<>();
      g5_6Points2.add(this.createIndexedPoint(2040, 0, 1, 0));
      g5_6Points2.add(this.createPoint(3060, 0));
      g5_6Points2.add(this.createIndexedPoint(3060, 765, 0, 1));
      g5_6Points2.add(this.createIndexedPoint(2040, 765, 1, 1));
      g5_6Slots.add(new CollageSlot(g5_6Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_6Points3 = new ArrayList<>();
      g5_6Points3.add(this.createIndexedPoint(2040, 765, 1, 1));
      g5_6Points3.add(this.createIndexedPoint(3060, 765, 0, 1));
      g5_6Points3.add(this.createIndexedPoint(3060, 1530, 0, 2));
      g5_6Points3.add(this.createIndexedPoint(2040, 1530, 1, 2));
      g5_6Slots.add(new CollageSlot(g5_6Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_6Points4 = new ArrayList<>();
      g5_6Points4.add(this.createIndexedPoint(2040, 1530, 1, 2));
      g5_6Points4.add(this.createIndexedPoint(3060, 1530, 0, 2));
      g5_6Points4.add(this.createIndexedPoint(3060, 2295, 0, 3));
      g5_6Points4.add(this.createIndexedPoint(2040, 2295, 1, 3));
      g5_6Slots.add(new CollageSlot(g5_6Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_6Points5 = new ArrayList<>();
      g5_6Points5.add(this.createIndexedPoint(2040, 2295, 1, 3));
      g5_6Points5.add(this.createIndexedPoint(3060, 2295, 0, 3));
      g5_6Points5.add(this.createPoint(3060, 3060));
      // The x 2040 divider ends on the bottom border, so this corner keeps x index 1 and takes y
      // index 0.
      g5_6Points5.add(this.createIndexedPoint(2040, 3060, 1, 0));
      g5_6Slots.add(new CollageSlot(g5_6Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_6", BMWBImageRes.FitType.TITLE, "template/g5_6.png", g5_6Slots,
            cornerRadius, g5_6Index, frameWidth));
      // g5_3: three bands of 1020. The top band is split at x 1020 into a narrow cell and a
      // 2040-wide one, the middle band is whole, and the bottom band is split at x 2040, so the
      // narrow cell moves from left to right; the dividers carry x indices 1 and 2.
      int g5_3Index = g5_6Index + 1;
      List<CollageSlot> g5_3Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_3Points1 = new ArrayList<>();
      g5_3Points1.add(this.createPoint(0, 0));
      g5_3Points1.add(this.createIndexedPoint(1020, 0, 1, 0));
      g5_3Points1.add(this.createIndexedPoint(1020, 1020, 1, 1));
      g5_3Points1.add(this.createIndexedPoint(0, 1020, 0, 1));
      g5_3Slots.add(new CollageSlot(g5_3Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_3Points2 = new ArrayList<>();
      g5_3Points2.add(this.createIndexedPoint(1020, 0, 1, 0));
      g5_3Points2.add(this.createPoint(3060, 0));
      g5_3Points2.add(this.createIndexedPoint(3060, 1020, 0, 1));
      g5_3Points2.add(this.createIndexedPoint(1020, 1020, 1, 1));
      g5_3Slots.add(new CollageSlot(g5_3Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_3Points3 = new ArrayList<>();
      g5_3Points3.add(this.createIndexedPoint(0, 1020, 0, 1));
      g5_3Points3.add(this.createIndexedPoint(3060, 1020, 0, 1));
      g5_3Points3.add(this.createIndexedPoint(3060, 2040, 0, 2));
      g5_3Points3.add(this.createIndexedPoint(0, 2040, 0, 2));
      g5_3Slots.add(new CollageSlot(g5_3Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_3Points4 = new ArrayList<>();
      g5_3Points4.add(this.createIndexedPoint(0, 2040, 0, 2));
      g5_3Points4.add(this.createIndexedPoint(2040, 2040, 2, 2));
      g5_3Points4.add(this.createIndexedPoint(2040, 3060, 2, 0));
      g5_3Points4.add(this.createPoint(0, 3060));
      g5_3Slots.add(new CollageSlot(g5_3Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_3Points5 = new ArrayList<>();
      g5_3Points5.add(this.createIndexedPoint(2040, 2040, 2, 2));
      g5_3Points5.add(this.createIndexedPoint(3060, 2040, 0, 2));
      g5_3Points5.add(this.createPoint(3060, 3060));
      g5_3Points5.add(this.createIndexedPoint(2040, 3060, 2, 0));
      g5_3Slots.add(new CollageSlot(g5_3Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_3", BMWBImageRes.FitType.TITLE, "template/g5_3.png", g5_3Slots,
            cornerRadius, g5_3Index, frameWidth));
      // g5_7: a 2040 square at top left; the column beside it is halved at y 1020 (y index 2), and
      // the row below both is split at x 1020 (x index 2) into a 1020 cell and a 2040 cell. The
      // line y 2040 under the square and the column keeps y index 1 across the whole width.
      int g5_7Index = g5_3Index + 1;
      List<CollageSlot> g5_7Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_7Points1 = new ArrayList<>();
      g5_7Points1.add(this.createPoint(0, 0));
      g5_7Points1.add(this.createIndexedPoint(2040, 0, 1, 0));
      g5_7Points1.add(this.createIndexedPoint(2040, 2040, 1, 1));
      g5_7Points1.add(this.createIndexedPoint(0, 2040, 0, 1));
      g5_7Slots.add(new CollageSlot(g5_7Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_7Points2 = new ArrayList<>();
      g5_7Points2.add(this.createIndexedPoint(2040, 0, 1, 0));
      g5_7Points2.add(this.createPoint(3060, 0));
      g5_7Points2.add(this.createIndexedPoint(3060, 1020, 0, 2));
      g5_7Points2.add(this.createIndexedPoint(2040, 1020, 1, 2));
      g5_7Slots.add(new CollageSlot(g5_7Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_7Points3 = new ArrayList<>();
      g5_7Points3.add(this.createIndexedPoint(2040, 1020, 1, 2));
      g5_7Points3.add(this.createIndexedPoint(3060, 1020, 0, 2));
      g5_7Points3.add(this.createIndexedPoint(3060, 2040, 0, 1));
      g5_7Points3.add(this.createIndexedPoint(2040, 2040, 1, 1));
      g5_7Slots.add(new CollageSlot(g5_7Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_7Points4 = new ArrayList<>();
      g5_7Points4.add(this.createIndexedPoint(0, 2040, 0, 1));
      g5_7Points4.add(this.createIndexedPoint(1020, 2040, 2, 1));
      g5_7Points4.add(this.createIndexedPoint(1020, 3060, 2, 0));
      g5_7Points4.add(this.createPoint(0, 3060));
      g5_7Slots.add(new CollageSlot(g5_7Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_7Points5 = new ArrayList<>();
      g5_7Points5.add(this.createIndexedPoint(1020, 2040, 2, 1));
      g5_7Points5.add(this.createIndexedPoint(3060, 2040, 0, 1));
      g5_7Points5.add(this.createPoint(3060, 3060));
      g5_7Points5.add(this.createIndexedPoint(1020, 3060, 2, 0));
      g5_7Slots.add(new CollageSlot(g5_7Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_7", BMWBImageRes.FitType.TITLE, "template/g5_7.png", g5_7Slots,
            cornerRadius, g5_7Index, frameWidth));
      // g5_8: a full-width top band from 0 to 1020 over a middle row split at x 1020 and a bottom
      // row split at x 2040, so the narrow cell sits on the left in the middle row and on the
      // right in the bottom row; the two dividers get x indices 1 and 2.
      int g5_8Index = g5_7Index + 1;
      List<CollageSlot> g5_8Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_8Points1 = new ArrayList<>();
      g5_8Points1.add(this.createPoint(0, 0));
      g5_8Points1.add(this.createPoint(3060, 0));
      g5_8Points1.add(this.createIndexedPoint(3060, 1020, 0, 1));
      g5_8Points1.add(this.createIndexedPoint(0, 1020, 0, 1));
      g5_8Slots.add(new CollageSlot(g5_8Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_8Points2 = new ArrayList<>();
      g5_8Points2.add(this.createIndexedPoint(0, 1020, 0, 1));
      g5_8Points2.add(this.createIndexedPoint(1020, 1020, 1, 1));
      g5_8Points2.add(this.createIndexedPoint(1020, 2040, 1, 2));
      g5_8Points2.add(this.createIndexedPoint(0, 2040, 0, 2));
      g5_8Slots.add(new CollageSlot(g5_8Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_8Points3 = new ArrayList<>();
      g5_8Points3.add(this.createIndexedPoint(1020, 1020, 1, 1));
      g5_8Points3.add(this.createIndexedPoint(3060, 1020, 0, 1));
      g5_8Points3.add(this.createIndexedPoint(3060, 2040, 0, 2));
      g5_8Points3.add(this.createIndexedPoint(1020, 2040, 1, 2));
      g5_8Slots.add(new CollageSlot(g5_8Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_8Points4 = new ArrayList<>();
      g5_8Points4.add(this.createIndexedPoint(0, 2040, 0, 2));
      g5_8Points4.add(this.createIndexedPoint(2040, 2040, 2, 2));
      g5_8Points4.add(this.createIndexedPoint(2040, 3060, 2, 0));
      g5_8Points4.add(this.createPoint(0, 3060));
      g5_8Slots.add(new CollageSlot(g5_8Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_8Points5 = new ArrayList<>();
      g5_8Points5.add(this.createIndexedPoint(2040, 2040, 2, 2));
      g5_8Points5.add(this.createIndexedPoint(3060, 2040, 0, 2));
      g5_8Points5.add(this.createPoint(3060, 3060));
      g5_8Points5.add(this.createIndexedPoint(2040, 3060, 2, 0));
      g5_8Slots.add(new CollageSlot(g5_8Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_8", BMWBImageRes.FitType.TITLE, "template/g5_8.png", g5_8Slots,
            cornerRadius, g5_8Index, frameWidth));
      // g5_15: a 1020-wide left column halved at y 2040 (y index 1), a strip of two 1020 cells
      // across the top right, and a 2040 square filling the lower right, added last. The strip's
      // lower edge at y 1020 is y index 2, and the line x 1020 keeps x index 1 from top to bottom.
      int g5_15Index = g5_8Index + 1;
      List<CollageSlot> g5_15Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_15Points1 = new ArrayList<>();
      g5_15Points1.add(this.createPoint(0, 0));
      g5_15Points1.add(this.createIndexedPoint(1020, 0, 1, 0));
      g5_15Points1.add(this.createIndexedPoint(1020, 2040, 1, 1));
      g5_15Points1.add(this.createIndexedPoint(0, 2040, 0, 1));
      g5_15Slots.add(new CollageSlot(g5_15Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_15Points2 = new ArrayList<>();
      g5_15Points2.add(this.createIndexedPoint(0, 2040, 0, 1));
      g5_15Points2.add(this.createIndexedPoint(1020, 2040, 1, 1));
      g5_15Points2.add(this.createIndexedPoint(1020, 3060, 1, 0));
      g5_15Points2.add(this.createPoint(0, 3060));
      g5_15Slots.add(new CollageSlot(g5_15Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_15Points3 = new ArrayList<>();
      g5_15Points3.add(this.createIndexedPoint(1020, 0, 1, 0));
      g5_15Points3.add(this.createIndexedPoint(2040, 0, 2, 0));
      g5_15Points3.add(this.createIndexedPoint(2040, 1020, 2, 2));
      g5_15Points3.add(this.createIndexedPoint(1020, 1020, 1, 2));
      g5_15Slots.add(new CollageSlot(g5_15Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_15Points4 = new ArrayList<>();
      g5_15Points4.add(this.createIndexedPoint(2040, 0, 2, 0));
      g5_15Points4.add(this.createPoint(3060, 0));
      g5_15Points4.add(this.createIndexedPoint(3060, 1020, 0, 2));
      g5_15Points4.add(this.createIndexedPoint(2040, 1020, 2, 2));
      g5_15Slots.add(new CollageSlot(g5_15Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_15Points5 = new ArrayList<>();
      g5_15Points5.add(this.createIndexedPoint(1020, 1020, 1, 2));
      g5_15Points5.add(this.createIndexedPoint(3060, 1020, 0, 2));
      g5_15Points5.add(this.createPoint(3060, 3060));
      g5_15Points5.add(this.createIndexedPoint(1020, 3060, 1, 0));
      g5_15Slots.add(new CollageSlot(g5_15Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_15", BMWBImageRes.FitType.TITLE, "template/g5_15.png", g5_15Slots,
            cornerRadius, g5_15Index, frameWidth));
      // g5_25: unequal cuts. A top row ending at y 1167 is split at x 1105 (x index 1); below it,
      // a slot 1891 wide fills the left down to the bottom, and the column right of x 1891 (x
      // index 2) is split at y 2113 (y index 2).
      int g5_25Index = g5_15Index + 1;
      List<CollageSlot> g5_25Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_25Points1 = new ArrayList<>();
      g5_25Points1.add(this.createPoint(0, 0));
      g5_25Points1.add(this.createIndexedPoint(1105, 0, 1, 0));
      g5_25Points1.add(this.createIndexedPoint(1105, 1167, 1, 1));
      g5_25Points1.add(this.createIndexedPoint(0, 1167, 0, 1));
      g5_25Slots.add(new CollageSlot(g5_25Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_25Points2 = new ArrayList<>();
      g5_25Points2.add(this.createIndexedPoint(1105, 0, 1, 0));
      // Here some outer corners, such as (3060,0), are made with createIndexedPoint and indices 0
      // and 0 rather than with createPoint.
      g5_25Points2.add(this.createIndexedPoint(3060, 0, 0, 0));
      g5_25Points2.add(this.createIndexedPoint(3060, 1167, 0, 1));
      g5_25Points2.add(this.createIndexedPoint(1105, 1167, 1, 1));
      g5_25Slots.add(new CollageSlot(g5_25Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_25Points3 = new ArrayList<>();
      g5_25Points3.add(this.createIndexedPoint(0, 1167, 0, 1));
      g5_25Points3.add(this.createIndexedPoint(1891, 1167, 2, 1));
      g5_25Points3.add(this.createIndexedPoint(1891, 3060, 2, 0));
      g5_25Points3.add(this.createIndexedPoint(0, 3060, 0, 0));
      g5_25Slots.add(new CollageSlot(g5_25Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_25Points4 = new ArrayList<>();
      g5_25Points4.add(this.createIndexedPoint(1891, 1167, 2, 1));
      g5_25Points4.add(this.createIndexedPoint(3060, 1167, 0, 1));
      g5_25Points4.add(this.createIndexedPoint(3060, 2113, 0, 2));
      g5_25Points4.add(this.createIndexedPoint(1891, 2113, 2, 2));
      g5_25Slots.add(new CollageSlot(g5_25Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_25Points5 = new ArrayList<>();
      g5_25Points5.add(this.createIndexedPoint(1891, 2113, 2, 2));
      g5_25Points5.add(this.createIndexedPoint(3060, 2113, 0, 2));
      g5_25Points5.add(this.createPoint(3060, 3060));
      g5_25Points5.add(this.createIndexedPoint(1891, 3060, 2, 0));
      g5_25Slots.add(new CollageSlot(g5_25Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_25", BMWBImageRes.FitType.TITLE, "template/g5_25.png", g5_25Slots,
            cornerRadius, g5_25Index, frameWidth));
      // g5_17: a top band from 0 to 936, a bottom band from 2081, and between them three cells cut
      // at x 1022 and 2055, giving widths of 1022, 1033 and 1005. y 936 and 2081 are y indices 1
      // and 2; x 1022 and 2055 are x indices 1 and 2.
      int g5_17Index = g5_25Index + 1;
      List<CollageSlot> g5_17Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_17Points1 = new ArrayList<>();
      g5_17Points1.add(this.createPoint(0, 0));
      g5_17Points1.add(this.createIndexedPoint(3060, 0, 0, 0));
      g5_17Points1.add(this.createIndexedPoint(3060, 936, 0, 1));
      g5_17Points1.add(this.createIndexedPoint(0, 936, 0, 1));
      g5_17Slots.add(new CollageSlot(g5_17Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_17Points2 = new ArrayList<>();
      g5_17Points2.add(this.createIndexedPoint(0, 936, 0, 1));
      g5_17Points2.add(this.createIndexedPoint(1022, 936, 1, 1));
      g5_17Points2.add(this.createIndexedPoint(1022, 2081, 1, 2));
      g5_17Points2.add(this.createIndexedPoint(0, 2081, 0, 2));
      g5_17Slots.add(new CollageSlot(g5_17Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_17Points3 = new ArrayList<>();
      g5_17Points3.add(this.createIndexedPoint(1022, 936, 1, 1));
      g5_17Points3.add(this.createIndexedPoint(2055, 936, 2, 1));
      g5_17Points3.add(this.createIndexedPoint(2055, 2081, 2, 2));
      g5_17Points3.add(this.createIndexedPoint(1022, 2081, 1, 2));
      g5_17Slots.add(new CollageSlot(g5_17Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_17Points4 = new ArrayList<>();
      g5_17Points4.add(this.createIndexedPoint(2055, 936, 2, 1));
      g5_17Points4.add(this.createIndexedPoint(3060, 936, 0, 1));
      g5_17Points4.add(this.createIndexedPoint(3060, 2081, 0, 2));
      g5_17Points4.add(this.createIndexedPoint(2055, 2081, 2, 2));
      g5_17Slots.add(new CollageSlot(g5_17Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_17Points5 = new ArrayList<>();
      g5_17Points5.add(this.createIndexedPoint(0, 2081, 0, 2));
      g5_17Points5.add(this.createIndexedPoint(3060, 2081, 0, 2));
      g5_17Points5.add(this.createPoint(3060, 3060));
      g5_17Points5.add(this.createIndexedPoint(0, 3060, 0, 0));
      g5_17Slots.add(new CollageSlot(g5_17Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_17", BMWBImageRes.FitType.TITLE, "template/g5_17.png", g5_17Slots,
            cornerRadius, g5_17Index, frameWidth));
      // g5_18: the g5_14 arrangement with slanted dividers, running from (1970,0) to (1689,1020)
      // on top and from (1346,2040) to (1053,3060) below. Both ends of a slanted divider share one
      // x index, 1 on top and 2 below, although their x values differ, so the index follows the
      // line and not a coordinate.
      int g5_18Index = g5_17Index + 1;
      List<CollageSlot> g5_18Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_18Points1 = new ArrayList<>();
      g5_18Points1.add(this.createPoint(0, 0));
      g5_18Points1.add(this.createIndexedPoint(1970, 0, 1, 0));
      // The upper divider's lower end moves left to x 1689, so the top-left slot narrows from 1970
      // at the top edge to 1689 at y 1020.
      g5_18Points1.add(this.createIndexedPoint(1689, 1020, 1, 1));
      g5_18Points1.add(this.createIndexedPoint(0, 1020, 0, 1));
      g5_18Slots.add(new CollageSlot(g5_18Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_18Points2 = new ArrayList<>();
      g5_18Points2.add(this.createIndexedPoint(1970, 0, 1, 0));
      g5_18Points2.add(this.createPoint(3060, 0));
      g5_18Points2.add(this.createIndexedPoint(3060, 1020, 0, 1));
      g5_18Points2.add(this.createIndexedPoint(1689, 1020, 1, 1));
      g5_18Slots.add(new CollageSlot(g5_18Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_18Points3 = new ArrayList<>();
      g5_18Points3.add(this.createIndexedPoint(0, 1020, 0, 1));
      g5_18Points3.add(this.createIndexedPoint(3060, 1020, 0, 1));
      g5_18Points3.add(this.createIndexedPoint(3060, 2040, 0, 2));
      g5_18Points3.add(this.createIndexedPoint(0, 2040, 0, 2));
      g5_18Slots.add(new CollageSlot(g5_18Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_18Points4 = new ArrayList<>();
      g5_18Points4.add(this.createIndexedPoint(0, 2040, 0, 2));
      g5_18Points4.add(this.createIndexedPoint(1346, 2040, 2, 2));
      // The lower divider slants the same way, from 1346 at y 2040 to 1053 at the bottom border,
      // where it takes y index 0.
      g5_18Points4.add(this.createIndexedPoint(1053, 3060, 2, 0));
      g5_18Points4.add(this.createPoint(0, 3060));
      g5_18Slots.add(new CollageSlot(g5_18Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_18Points5 = new ArrayList<>();
      g5_18Points5.add(this.createIndexedPoint(1346, 2040, 2, 2));
      g5_18Points5.add(this.createIndexedPoint(3060, 2040, 0, 2));
      g5_18Points5.add(this.createPoint(3060, 3060));
      g5_18Points5.add(this.createIndexedPoint(1053, 3060, 2, 0));
      g5_18Slots.add(new CollageSlot(g5_18Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_18", BMWBImageRes.FitType.TITLE, "template/g5_18.png", g5_18Slots,
            cornerRadius, g5_18Index, frameWidth));
      // g5_19: a row of three slots between two slanted lines. The upper line goes from y 1169 at
      // the left border to 870 at the right, about 299 per 3060, and is sampled at (986,1073) and
      // (1998,975); the lower goes from 1932 to 2230 through (986,2028) and (1998,2126). Points on
      // the upper line have y index 1 and on the lower y index 2, while every x index in this
      // layout is 0.
      int g5_19Index = g5_18Index + 1;
      List<CollageSlot> g5_19Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_19Points1 = new ArrayList<>();
      g5_19Points1.add(this.createPoint(0, 0));
      g5_19Points1.add(this.createIndexedPoint(3060, 0, 0, 0));
      g5_19Points1.add(this.createIndexedPoint(3060, 870, 0, 1));
      g5_19Points1.add(this.createIndexedPoint(0, 1169, 0, 1));
      g5_19Slots.add(new CollageSlot(g5_19Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_19Points2 = new ArrayList<>();
      g5_19Points2.add(this.createIndexedPoint(0, 1169, 0, 1));
      g5_19Points2.add(this.createIndexedPoint(986, 1073, 0, 1));
      g5_19Points2.add(this.createIndexedPoint(986, 2028, 0, 2));
      g5_19Points2.add(this.createIndexedPoint(0, 1932, 0, 2));
      g5_19Slots.add(new CollageSlot(g5_19Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_19Points3 = new ArrayList<>();
      g5_19Points3.add(this.createIndexedPoint(986, 1073, 0, 1));
      g5_19Points3.add(this.createIndexedPoint(1998, 975, 0, 1));
      g5_19Points3.add(this.createIndexedPoint(1998, 2126, 0, 2));
      g5_19Points3.add(this.createIndexedPoint(986, 2028, 0, 2));
      g5_19Slots.add(new CollageSlot(g5_19Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_19Points4 = new ArrayList<>();
      g5_19Points4.add(this.createIndexedPoint(1998, 975, 0, 1));
      g5_19Points4.add(this.createIndexedPoint(3060, 870, 0, 1));
      g5_19Points4.add(this.createIndexedPoint(3060, 2230, 0, 2));
      g5_19Points4.add(this.createIndexedPoint(1998, 2126, 0, 2));
      g5_19Slots.add(new CollageSlot(g5_19Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_19Points5 = new ArrayList<>();
      g5_19Points5.add(this.createIndexedPoint(0, 1932, 0, 2));
      g5_19Points5.add(this.createIndexedPoint(3060, 2230, 0, 2));
      g5_19Points5.add(this.createPoint(3060, 3060));
      g5_19Points5.add(this.createIndexedPoint(0, 3060, 0, 0));
      g5_19Slots.add(new CollageSlot(g5_19Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_19", BMWBImageRes.FitType.TITLE, "template/g5_19.png", g5_19Slots,
            cornerRadius, g5_19Index, frameWidth));
      // g5_20: the g5_19 shape with the slants reversed: the upper line goes from y 829 at the
      // left border to 1126 at the right, the lower from 2188 to 1889, and the middle band breaks
      // at x 1058 and 2070. Again every x index is 0 and the two lines carry y indices 1 and 2.
      int g5_20Index = g5_19Index + 1;
      List<CollageSlot> g5_20Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_20Points1 = new ArrayList<>();
      g5_20Points1.add(this.createPoint(0, 0));
      g5_20Points1.add(this.createIndexedPoint(3060, 0, 0, 0));
      g5_20Points1.add(this.createIndexedPoint(3060, 1126, 0, 1));
      g5_20Points1.add(this.createIndexedPoint(0, 829, 0, 1));
      g5_20Slots.add(new CollageSlot(g5_20Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_20Points2 = new ArrayList<>();
      g5_20Points2.add(this.createIndexedPoint(0, 829, 0, 1));
      g5_20Points2.add(this.createIndexedPoint(1058, 933, 0, 1));
      g5_20Points2.add(this.createIndexedPoint(1058, 2084, 0, 2));
      g5_20Points2.add(this.createIndexedPoint(0, 2188, 0, 2));
      g5_20Slots.add(new CollageSlot(g5_20Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_20Points3 = new ArrayList<>();
      g5_20Points3.add(this.createIndexedPoint(1058, 933, 0, 1));
      g5_20Points3.add(this.createIndexedPoint(2070, 1031, 0, 1));
      g5_20Points3.add(this.createIndexedPoint(2070, 1986, 0, 2));
      g5_20Points3.add(this.createIndexedPoint(1058, 2084, 0, 2));
      g5_20Slots.add(new CollageSlot(g5_20Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_20Points4 = new ArrayList<>();
      g5_20Points4.add(this.createIndexedPoint(2070, 1031, 0, 1));
      g5_20Points4.add(this.createIndexedPoint(3060, 1126, 0, 1));
      g5_20Points4.add(this.createIndexedPoint(3060, 1889, 0, 2));
      g5_20Points4.add(this.createIndexedPoint(2070, 1986, 0, 2));
      g5_20Slots.add(new CollageSlot(g5_20Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_20Points5 = new ArrayList<>();
      g5_20Points5.add(this.createIndexedPoint(0, 2188, 0, 2));
      g5_20Points5.add(this.createIndexedPoint(3060, 1889, 0, 2));
      g5_20Points5.add(this.createPoint(3060, 3060));
      g5_20Points5.add(this.createIndexedPoint(0, 3060, 0, 0));
      g5_20Slots.add(new CollageSlot(g5_20Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_20", BMWBImageRes.FitType.TITLE, "template/g5_20.png", g5_20Slots,
            cornerRadius, g5_20Index, frameWidth));
      // g5_21: two rows meeting at y 1551 (y index 1). The top row is cut into three by slanted
      // lines from (869,0) to (1060,1551), x index 1, and from (2184,0) to (1992,1551), x index 2;
      // the bottom row is cut once by the line from (1593,1551) to (1324,3060), x index 3.
      int g5_21Index = g5_20Index + 1;
      List<CollageSlot> g5_21Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_21Points1 = new ArrayList<>();
      g5_21Points1.add(this.createPoint(0, 0));
      g5_21Points1.add(this.createIndexedPoint(869, 0, 1, 0));
      // The first slot widens from 869 at the top to 1060 at y 1551 as the x index 1 line slants
      // right.
      g5_21Points1.add(this.createIndexedPoint(1060, 1551, 1, 1));
      g5_21Points1.add(this.createIndexedPoint(0, 1551, 0, 1));
      g5_21Slots.add(new CollageSlot(g5_21Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_21Points2 = new ArrayList<>();
      g5_21Points2.add(this.createIndexedPoint(869, 0, 1, 0));
      g5_21Points2.add(this.createIndexedPoint(2184, 0, 2, 0));
      g5_21Points2.add(this.createIndexedPoint(1992, 1551, 2, 1));
      g5_21Points2.add(this.createIndexedPoint(1060, 1551, 1, 1));
      g5_21Slots.add(new CollageSlot(g5_21Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_21Points3 = new ArrayList<>();
      g5_21Points3.add(this.createIndexedPoint(2184, 0, 2, 0));
      g5_21Points3.add(this.createIndexedPoint(3060, 0, 0, 0));
      g5_21Points3.add(this.createIndexedPoint(3060, 1551, 0, 1));
      g5_21Points3.add(this.createIndexedPoint(1992, 1551, 2, 1));
      g5_21Slots.add(new CollageSlot(g5_21Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_21Points4 = new ArrayList<>();
      g5_21Points4.add(this.createIndexedPoint(0, 1551, 0, 1));
      g5_21Points4.add(this.createIndexedPoint(1593, 1551, 3, 1));
      g5_21Points4.add(this.createIndexedPoint(1324, 3060, 3, 0));
      g5_21Points4.add(this.createIndexedPoint(0, 3060, 0, 0));
      g5_21Slots.add(new CollageSlot(g5_21Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_21Points5 = new ArrayList<>();
      g5_21Points5.add(this.createIndexedPoint(1593, 1551, 3, 1));
      g5_21Points5.add(this.createIndexedPoint(3060, 1551, 0, 1));
      g5_21Points5.add(this.createPoint(3060, 3060));
      g5_21Points5.add(this.createIndexedPoint(1324, 3060, 3, 0));
      g5_21Slots.add(new CollageSlot(g5_21Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_21", BMWBImageRes.FitType.TITLE, "template/g5_21.png", g5_21Slots,
            cornerRadius, g5_21Index, frameWidth));
      // g5_22: a pinwheel of four quadrilaterals around a diamond with corners (1530,694),
      // (2365,1530), (1530,2365) and (694,1530), the diamond being the third slot. The outer
      // slots' inner edges run at 45 degrees along the diamond's sides extended to the border: the
      // edge from (2224,0) to (694,1530) passes through (1530,694). Only createPoint is used, so
      // no line indices are set.
      int g5_22Index = g5_21Index + 1;
      List<CollageSlot> g5_22Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_22Points1 = new ArrayList<>();
      g5_22Points1.add(this.createPoint(0, 0));
      g5_22Points1.add(this.createPoint(2224, 0));
      g5_22Points1.add(this.createPoint(694, 1530));
      g5_22Points1.add(this.createPoint(0, 835));
      g5_22Slots.add(new CollageSlot(g5_22Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_22Points2 = new ArrayList<>();
      g5_22Points2.add(this.createPoint(2224, 0));
      g5_22Points2.add(this.createPoint(3060, 0));
      g5_22Points2.add(this.createPoint(3060, 2224));
      g5_22Points2.add(this.createPoint(1530, 694));
      g5_22Slots.add(new CollageSlot(g5_22Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_22Points3 = new ArrayList<>();
      g5_22Points3.add(this.createPoint(1530, 694));
      g5_22Points3.add(this.createPoint(2365, 1530));
      g5_22Points3.add(this.createPoint(1530, 2365));
      g5_22Points3.add(this.createPoint(694, 1530));
      g5_22Slots.add(new CollageSlot(g5_22Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_22Points4 = new ArrayList<>();
      g5_22Points4.add(this.createPoint(2365, 1530));
      g5_22Points4.add(this.createPoint(3060, 2224));
      g5_22Points4.add(this.createPoint(3060, 3060));
      g5_22Points4.add(this.createPoint(834, 3060));
      g5_22Slots.add(new CollageSlot(g5_22Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_22Points5 = new ArrayList<>();
      g5_22Points5.add(this.createPoint(0, 835));
      g5_22Points5.add(this.createPoint(1530, 2365));
      g5_22Points5.add(this.createPoint(834, 3060));
      g5_22Points5.add(this.createPoint(0, 3060));
      g5_22Slots.add(new CollageSlot(g5_22Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_22", BMWBImageRes.FitType.TITLE, "template/g5_22.png", g5_22Slots,
            cornerRadius, g5_22Index, frameWidth));
      // g5_23: a pinwheel around a centre square from 965 to 2094, 1129 wide. A left column and a
      // top strip, each 965 thick, and a right column and a bottom band, each 966 thick, wrap
      // around it, each one also covering a corner of the canvas. x 965 and 2094 are x indices 1
      // and 2; y 2094 and 965 are y indices 1 and 2.
      int g5_23Index = g5_22Index + 1;
      List<CollageSlot> g5_23Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_23Points1 = new ArrayList<>();
      g5_23Points1.add(this.createPoint(0, 0));
      g5_23Points1.add(this.createIndexedPoint(965, 0, 1, 0));
      g5_23Points1.add(this.createIndexedPoint(965, 2094, 1, 1));
      g5_23Points1.add(this.createIndexedPoint(0, 2094, 0, 1));
      g5_23Slots.add(new CollageSlot(g5_23Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_23Points2 = new ArrayList<>();
      g5_23Points2.add(this.createIndexedPoint(965, 0, 1, 0));
      g5_23Points2.add(this.createPoint(3060, 0));
      g5_23Points2.add(this.createIndexedPoint(3060, 965, 0, 2));
      g5_23Points2.add(this.createIndexedPoint(965, 965, 1, 2));
      g5_23Slots.add(new CollageSlot(g5_23Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_23Points3 = new ArrayList<>();
      g5_23Points3.add(this.createIndexedPoint(965, 965, 1, 2));
      g5_23Points3.add(this.createIndexedPoint(2094, 965, 2, 2));
      g5_23Points3.add(this.createIndexedPoint(2094, 2094, 2, 1));
      g5_23Points3.add(this.createIndexedPoint(965, 2094, 1, 1));
      g5_23Slots.add(new CollageSlot(g5_23Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_23Points4 = new ArrayList<>();
      g5_23Points4.add(this.createIndexedPoint(2094, 965, 2, 2));
      g5_23Points4.add(this.createIndexedPoint(3060, 965, 0, 2));
      g5_23Points4.add(this.createPoint(3060, 3060));
      g5_23Points4.add(this.createIndexedPoint(2094, 3060, 2, 0));
      g5_23Slots.add(new CollageSlot(g5_23Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_23Points5 = new ArrayList<>();
      g5_23Points5.add(this.createIndexedPoint(0, 2094, 0, 1));
      g5_23Points5.add(this.createIndexedPoint(2094, 2094, 2, 1));
      g5_23Points5.add(this.createIndexedPoint(2094, 3060, 2, 0));
      g5_23Points5.add(this.createPoint(0, 3060));
      g5_23Slots.add(new CollageSlot(g5_23Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_23", BMWBImageRes.FitType.TITLE, "template/g5_23.png", g5_23Slots,
            cornerRadius, g5_23Index, frameWidth));
      // g5_24: a diamond through the midpoints of the four sides, (1530,0), (3060,1530),
      // (1530,3060) and (0,1530), with a right triangle in each corner. The triangles have three
      // points each, so a slot's point list need not hold four; no point here gets line indices.
      int g5_24Index = g5_23Index + 1;
      List<CollageSlot> g5_24Slots = new ArrayList<>();
      List<LibBMCollagePoint> g5_24Points1 = new ArrayList<>();
      g5_24Points1.add(this.createPoint(0, 0));
      g5_24Points1.add(this.createPoint(1530, 0));
      g5_24Points1.add(this.createPoint(0, 1530));
      // A three-point list goes to the same four-argument CollageSlot constructor as the
      // four-point slots elsewhere.
      g5_24Slots.add(new CollageSlot(g5_24Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_24Points2 = new ArrayList<>();
      g5_24Points2.add(this.createPoint(1530, 0));
      g5_24Points2.add(this.createPoint(3060, 0));
      g5_24Points2.add(this.createPoint(3060, 1530));
      g5_24Slots.add(new CollageSlot(g5_24Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_24Points3 = new ArrayList<>();
      g5_24Points3.add(this.createPoint(1530, 0));
      g5_24Points3.add(this.createPoint(3060, 1530));
      g5_24Points3.add(this.createPoint(1530, 3060));
      g5_24Points3.add(this.createPoint(0, 1530));
      g5_24Slots.add(new CollageSlot(g5_24Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_24Points4 = new ArrayList<>();
      g5_24Points4.add(this.createPoint(3060, 1530));
      g5_24Points4.add(this.createPoint(3060, 3060));
      g5_24Points4.add(this.createPoint(1530, 3060));
      g5_24Slots.add(new CollageSlot(g5_24Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g5_24Points5 = new ArrayList<>();
      g5_24Points5.add(this.createPoint(0, 1530));
      g5_24Points5.add(this.createPoint(1530, 3060));
      g5_24Points5.add(this.createPoint(0, 3060));
      g5_24Slots.add(new CollageSlot(g5_24Points5, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g5_24", BMWBImageRes.FitType.TITLE, "template/g5_24.png", g5_24Slots,
            cornerRadius, g5_24Index, frameWidth));
      // g5_24 took startIndex + 23, so this returns startIndex + 24, one past the last index used.
      return g5_24Index + 1;
   }

   /**
    * Wraps slots built in code into a CollageTemplate. The one imagePath serves as both icon file
    * and image file, both of LocationType.ASSERT, and frameWidth is written to the outer, inner
    * and default frame widths alike. Every caller passes FitType.TITLE and a slot list built just
    * for this template and not touched afterwards.
    */
   protected CollageTemplate createTemplate(String name, BMWBImageRes.FitType fitType, String imagePath,
         List<CollageSlot> slots, int cornerRadius, int index, int frameWidth) {
      CollageTemplate template = new CollageTemplate();
      template.setName(name);
      template.setIconFileName(imagePath);
      template.setIconType(BMWBRes.LocationType.ASSERT);
      template.setOuterFrameWidth(frameWidth);
      template.setInnerFrameWidth(frameWidth);
      template.setSlots(slots);
      template.setCornerRadius(cornerRadius);
      template.setDefaultFrameWidth(frameWidth);
      template.setImageFileName(imagePath);
      template.setImageType(BMWBRes.LocationType.ASSERT);
      template.setFitType(fitType);
      return template;
   }

   // Template whose layout is read from the TemplateInfo.xml in the given asset folder.
   CollageTemplate createFolderTemplate(String name, String folderPath, int photoCount, int level, String version,
         int frameWidth, int cornerRadius) {
      // folderPath is joined to file names by plain concatenation, so it must end with a slash:
      // template/7/3/ gives template/7/3/icon.png for the icon and template/7/3/TemplateInfo.xml
      // for the layout. No slots, image file or fit type are set here, only photoCount; frame
      // widths and corner radius are set as in createTemplate, and the Context stored by the
      // constructor is attached to the template.
      CollageTemplate template = new CollageTemplate();
      template.setContext(this.context);
      template.setName(name);
      template.setFolderPath(folderPath);
      template.setIconType(BMWBRes.LocationType.ASSERT);
      template.setPhotoCount(photoCount);
      template.setIconFileName(folderPath + "icon.png");
      template.setTemplateInfoFile(folderPath + "TemplateInfo.xml");
      template.setFileLocation(BMFileLocation.ASSERT);
      template.setOuterFrameWidth(frameWidth);
      template.setInnerFrameWidth(frameWidth);
      template.setCornerRadius(cornerRadius);
      template.setDefaultFrameWidth(frameWidth);
      return template;
   }

   /**
    * Multiplying by 1.0F, adding 0.5F and casting to int rounds to the nearest whole number for
    * non-negative input, so a whole coordinate comes back unchanged: createPoint(1530, 0) gives
    * (1530, 0). For a negative input the cast truncates toward zero, so -3 becomes -2.5 and then
    * -2. The float step is exact up to 16777216, far above the 3060 grid. No line indices are set.
    */
   protected LibBMCollagePoint createPoint(int x, int y) {
      LibBMCollagePoint point = new LibBMCollagePoint();
      point.setPoint(new Point((int) ((float) x * 1.0F + 0.5F), (int) ((float) y * 1.0F + 0.5F)));
      return point;
   }

   // Creates a point tagged with the indices of the x and y lines it belongs to.
   protected LibBMCollagePoint createIndexedPoint(int x, int y, int xLineIndex, int yLineIndex) {
      // Unlike createPoint, the coordinates are stored with no float step. In the layouts above,
      // index 0 marks a coordinate on the outer border (0 or 3060) and 1, 2 and 3 number the inner
      // dividers, except that g5_19 and g5_20 give every point x index 0.
      LibBMCollagePoint point = new LibBMCollagePoint();
      point.setPoint(new Point(x, y));
      point.setXLineIndex(xLineIndex);
      point.setYLineIndex(yLineIndex);
      return point;
   }

   /**
    * Appends 13 templates in this order: folder template g6_1, the coded layouts g6_n_1 and
    * g6_n_2, then folder templates g6_4 to g6_13, and returns startIndex + 13. g6_1 gets no index
    * variable, so g6_n_1 starts at startIndex + 1, leaving startIndex to g6_1; for startIndex 30
    * the coded layouts get 31 and 32 and the method returns 43.
    */
   public int addSixPhotoTemplates(List<CollageTemplate> templates, Context context, int spacing, int frameWidth,
         int cornerRadius, int startIndex) {
      int g6_n_1Index = startIndex + 1;
      // g6_1 is added before any coded layout, so it is the first of the templates this call
      // appends; its folder is template/6/1/ with photoCount 6.
      templates.add(this.createFolderTemplate("g6_1", "template/6/1/", 6, 1, "2", frameWidth, cornerRadius));
      // g6_n_1: on the 1024 grid scaled to 3060, a centre diamond with corners at 150 and 874 on
      // the middle lines, which createScaledPoint turns into 448 and 2612 while 512 becomes 1530.
      // Four five-sided corner slots, each with two sides on the border, surround it, and the
      // diamond is split along x 512 into a left and a right triangle.
      List<CollageSlot> g6_n_1Slots = new ArrayList<>();
      List<LibBMCollagePoint> g6_n_1Points1 = new ArrayList<>();
      g6_n_1Points1.add(this.createScaledPoint(0, 0));
      g6_n_1Points1.add(this.createScaledPoint(512, 0));
      g6_n_1Points1.add(this.createScaledPoint(512, 150));
      g6_n_1Points1.add(this.createScaledPoint(150, 512));
      g6_n_1Points1.add(this.createScaledPoint(0, 512));
      g6_n_1Slots.add(new CollageSlot(g6_n_1Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g6_n_1Points2 = new ArrayList<>();
      g6_n_1Points2.add(this.createScaledPoint(512, 0));
      g6_n_1Points2.add(this.createScaledPoint(1024, 0));
      g6_n_1Points2.add(this.createScaledPoint(1024, 512));
      g6_n_1Points2.add(this.createScaledPoint(874, 512));
      g6_n_1Points2.add(this.createScaledPoint(512, 150));
      g6_n_1Slots.add(new CollageSlot(g6_n_1Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g6_n_1Points3 = new ArrayList<>();
      g6_n_1Points3.add(this.createScaledPoint(0, 512));
      g6_n_1Points3.add(this.createScaledPoint(150, 512));
      g6_n_1Points3.add(this.createScaledPoint(512, 874));
      g6_n_1Points3.add(this.createScaledPoint(512, 1024));
      g6_n_1Points3.add(this.createScaledPoint(0, 1024));
      g6_n_1Slots.add(new CollageSlot(g6_n_1Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g6_n_1Points4 = new ArrayList<>();
      g6_n_1Points4.add(this.createScaledPoint(874, 512));
      g6_n_1Points4.add(this.createScaledPoint(1024, 512));
      g6_n_1Points4.add(this.createScaledPoint(1024, 1024));
      g6_n_1Points4.add(this.createScaledPoint(512, 1024));
      g6_n_1Points4.add(this.createScaledPoint(512, 874));
      g6_n_1Slots.add(new CollageSlot(g6_n_1Points4, 10, frameWidth, spacing));
      // The two triangles share the edge from (512,150) to (512,874), so together they fill the
      // diamond left open by the corner slots.
      List<LibBMCollagePoint> g6_n_1Points5 = new ArrayList<>();
      g6_n_1Points5.add(this.createScaledPoint(512, 150));
      g6_n_1Points5.add(this.createScaledPoint(512, 874));
      g6_n_1Points5.add(this.createScaledPoint(150, 512));
      g6_n_1Slots.add(new CollageSlot(g6_n_1Points5, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g6_n_1Points6 = new ArrayList<>();
      g6_n_1Points6.add(this.createScaledPoint(512, 150));
      g6_n_1Points6.add(this.createScaledPoint(874, 512));
      g6_n_1Points6.add(this.createScaledPoint(512, 874));
      g6_n_1Slots.add(new CollageSlot(g6_n_1Points6, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g6_n_1", BMWBImageRes.FitType.TITLE, "template/g6_n_1.png", g6_n_1Slots,
            cornerRadius, g6_n_1Index, frameWidth));

      // g6_n_2: the same four corner slots as g6_n_1, but the centre diamond is split along y 512
      // into an upper triangle with apex (512,150) and a lower one with apex (512,874); only the
      // last two slots differ.
      int g6_n_2Index = g6_n_1Index + 1;
      List<CollageSlot> g6_n_2Slots = new ArrayList<>();
      List<LibBMCollagePoint> g6_n_2Points1 = new ArrayList<>();
      g6_n_2Points1.add(this.createScaledPoint(0, 0));
      g6_n_2Points1.add(this.createScaledPoint(512, 0));
      g6_n_2Points1.add(this.createScaledPoint(512, 150));
      g6_n_2Points1.add(this.createScaledPoint(150, 512));
      g6_n_2Points1.add(this.createScaledPoint(0, 512));
      g6_n_2Slots.add(new CollageSlot(g6_n_2Points1, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g6_n_2Points2 = new ArrayList<>();
      g6_n_2Points2.add(this.createScaledPoint(512, 0));
      g6_n_2Points2.add(this.createScaledPoint(1024, 0));
      g6_n_2Points2.add(this.createScaledPoint(1024, 512));
      g6_n_2Points2.add(this.createScaledPoint(874, 512));
      g6_n_2Points2.add(this.createScaledPoint(512, 150));
      g6_n_2Slots.add(new CollageSlot(g6_n_2Points2, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g6_n_2Points3 = new ArrayList<>();
      g6_n_2Points3.add(this.createScaledPoint(0, 512));
      g6_n_2Points3.add(this.createScaledPoint(150, 512));
      g6_n_2Points3.add(this.createScaledPoint(512, 874));
      g6_n_2Points3.add(this.createScaledPoint(512, 1024));
      g6_n_2Points3.add(this.createScaledPoint(0, 1024));
      g6_n_2Slots.add(new CollageSlot(g6_n_2Points3, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g6_n_2Points4 = new ArrayList<>();
      g6_n_2Points4.add(this.createScaledPoint(874, 512));
      g6_n_2Points4.add(this.createScaledPoint(1024, 512));
      g6_n_2Points4.add(this.createScaledPoint(1024, 1024));
      g6_n_2Points4.add(this.createScaledPoint(512, 1024));
      g6_n_2Points4.add(this.createScaledPoint(512, 874));
      g6_n_2Slots.add(new CollageSlot(g6_n_2Points4, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g6_n_2Points5 = new ArrayList<>();
      g6_n_2Points5.add(this.createScaledPoint(512, 150));
      g6_n_2Points5.add(this.createScaledPoint(874, 512));
      g6_n_2Points5.add(this.createScaledPoint(150, 512));
      g6_n_2Slots.add(new CollageSlot(g6_n_2Points5, 10, frameWidth, spacing));
      List<LibBMCollagePoint> g6_n_2Points6 = new ArrayList<>();
      g6_n_2Points6.add(this.createScaledPoint(150, 512));
      g6_n_2Points6.add(this.createScaledPoint(874, 512));
      g6_n_2Points6.add(this.createScaledPoint(512, 874));
      g6_n_2Slots.add(new CollageSlot(g6_n_2Points6, 10, frameWidth, spacing));
      templates.add(this.createTemplate("g6_n_2", BMWBImageRes.FitType.TITLE, "template/g6_n_2.png", g6_n_2Slots,
            cornerRadius, g6_n_2Index, frameWidth));

      // Ten more folder templates, g6_4 to g6_13, each reading from template/6/<n>/ with
      // photoCount 6.
      templates.add(this.createFolderTemplate("g6_4", "template/6/4/", 6, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g6_5", "template/6/5/", 6, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g6_6", "template/6/6/", 6, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g6_7", "template/6/7/", 6, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g6_8", "template/6/8/", 6, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g6_9", "template/6/9/", 6, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g6_10", "template/6/10/", 6, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g6_11", "template/6/11/", 6, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g6_12", "template/6/12/", 6, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g6_13", "template/6/13/", 6, 1, "2", frameWidth, cornerRadius));
      // Adds eleven ones to g6_n_2Index, which is startIndex + 2: one for g6_n_2 itself and ten
      // for the folder templates, giving startIndex + 13.
      return g6_n_2Index + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
   }

   // Scales coordinates given on a 1024 grid to the 3060 grid.
   protected LibBMCollagePoint createScaledPoint(int x, int y) {
      // The factor 2.9882812F is, in float, exactly 3060/1024 = 765/256, so multiples of 256 map
      // exactly: 256 gives 765, 512 gives 1530, 768 gives 2295 and 1024 gives 3060. Other values
      // are rounded to nearest by the +0.5F and the truncating cast: 150 gives 448.24 and then
      // 448, 874 gives 2611.76 and then 2612. No line indices are set.
      LibBMCollagePoint point = new LibBMCollagePoint();
      point.setPoint(new Point((int) ((float) x * 2.9882812F + 0.5F), (int) ((float) y * 2.9882812F + 0.5F)));
      return point;
   }

   /**
    * Appends eleven folder templates, g7_1 to g7_11, each with photoCount 7 and folder
    * template/7/<n>/, and returns startIndex + 11; no slots are built in code here.
    */
   public int addSevenPhotoTemplates(List<CollageTemplate> templates, Context context, int spacing, int frameWidth,
         int cornerRadius, int startIndex) {
      // Each call makes a separate folder template, and the order of these calls is the order the
      // layouts take in the list.
      templates.add(this.createFolderTemplate("g7_1", "template/7/1/", 7, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g7_2", "template/7/2/", 7, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g7_3", "template/7/3/", 7, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g7_4", "template/7/4/", 7, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g7_5", "template/7/5/", 7, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g7_6", "template/7/6/", 7, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g7_7", "template/7/7/", 7, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g7_8", "template/7/8/", 7, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g7_9", "template/7/9/", 7, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g7_10", "template/7/10/", 7, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g7_11", "template/7/11/", 7, 1, "2", frameWidth, cornerRadius));
      // Eleven ones for the eleven add calls above; adding or removing a template means changing
      // this sum too, or the result no longer equals startIndex plus the number appended.
      return startIndex + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
   }

   /**
    * Appends ten folder templates, g8_1 to g8_10, with photoCount 8 from template/8/<n>/, and
    * returns startIndex + 10.
    */
   public int addEightPhotoTemplates(List<CollageTemplate> templates, Context context, int spacing, int frameWidth,
         int cornerRadius, int startIndex) {
      // As with the seven-photo layouts, each template's icon is icon.png and its layout file
      // TemplateInfo.xml inside its own numbered folder.
      templates.add(this.createFolderTemplate("g8_1", "template/8/1/", 8, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g8_2", "template/8/2/", 8, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g8_3", "template/8/3/", 8, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g8_4", "template/8/4/", 8, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g8_5", "template/8/5/", 8, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g8_6", "template/8/6/", 8, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g8_7", "template/8/7/", 8, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g8_8", "template/8/8/", 8, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g8_9", "template/8/9/", 8, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g8_10", "template/8/10/", 8, 1, "2", frameWidth, cornerRadius));
      // Ten ones for ten templates, so the result stays one past the last index these templates
      // take when the first takes startIndex.
      return startIndex + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
   }

   /**
    * Appends eleven folder templates, g9_1 to g9_11, with photoCount 9 from template/9/<n>/, and
    * returns startIndex + 11.
    */
   public int addNinePhotoTemplates(List<CollageTemplate> templates, Context context, int spacing, int frameWidth,
         int cornerRadius, int startIndex) {
      // Folder numbers 1 to 11 match the name suffixes, so g9_7 reads from template/9/7/.
      templates.add(this.createFolderTemplate("g9_1", "template/9/1/", 9, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g9_2", "template/9/2/", 9, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g9_3", "template/9/3/", 9, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g9_4", "template/9/4/", 9, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g9_5", "template/9/5/", 9, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g9_6", "template/9/6/", 9, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g9_7", "template/9/7/", 9, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g9_8", "template/9/8/", 9, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g9_9", "template/9/9/", 9, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g9_10", "template/9/10/", 9, 1, "2", frameWidth, cornerRadius));
      templates.add(this.createFolderTemplate("g9_11", "template/9/11/", 9, 1, "2", frameWidth, cornerRadius));
      // Eleven ones match the eleven add calls; for startIndex 100 the result is 111.
      return startIndex + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
   }
}
