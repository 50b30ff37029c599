/*
 * Builds a repeating pattern from one bitmap and shows it in a zoomable view, with a bottom
 * toolbar of five buttons and swappable option panels. Data flows one way: buildTiledBitmap pads
 * sourceBitmap by spaceValue and, unless rotateValue is 30, rotates and shrinks it into
 * tileBitmap. setStyle then arranges tileBitmap into a 2x2 styledBitmap that imageView displays.
 * buildTiledBitmap must therefore run before setStyle, because every style builder reads
 * tileBitmap. The style and adjust panels are created on demand inside panelContainer, each
 * replacing the last through removePanels, and selectMenuButton marks the active toolbar button by
 * tinting its icon and colouring its label.
 */
package prinetro.photogrid.photocollage.editor.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.activity.BaseActivity;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.editor.callback.PhotoEditCallback;
import prinetro.photogrid.photocollage.insta.lib.filter.cpu.blur.CpuBlurFilter;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.config.Configurable;
import prinetro.photogrid.photocollage.libpattern.widget.bg.ViewbgBar;
import prinetro.photogrid.photocollage.libpattern.widget.imagezoom.PatterImageViewTouch;
import prinetro.photogrid.photocollage.libpattern.widget.view.ViewAdjustBar;
import prinetro.photogrid.photocollage.libpattern.widget.view.ViewMenuBar;
import prinetro.photogrid.photocollage.libpattern.widget.view.ViewStyleBar;
import prinetro.photogrid.photocollage.libpattern.widget.view.ViewStyleBar.StyleItem;
import prinetro.photogrid.photocollage.model.StickerModel;

public class PatternActivity extends BaseActivity
        implements PhotoEditCallback, Configurable, StickerModel {

    public PatterImageViewTouch imageView;
    /**
     * Unpadded input image, read by buildTiledBitmap but never changed by it; it is recycled in
     * onDestroy.
     */
    public Bitmap sourceBitmap;
    /**
     * Padded, possibly rotated tile that each style builder draws four or five times;
     * buildTiledBitmap recycles and replaces it unless it is the same object as sourceBitmap.
     */
    public Bitmap tileBitmap;
    public View loadingView;
    public ViewbgBar bgBar;
    protected View previewContainer;
    protected ImageView previewView;
    protected FrameLayout panelContainer;
    ViewStyleBar styleBar;
    ViewAdjustBar adjustBar;
    ViewMenuBar menuBar;
    /**
     * Transparent margin in pixels added on each side of the source, so the default 50 makes the
     * tile 100 px wider and taller; 0 skips padding.
     */
    int spaceValue = 50;
    /**
     * Rotation setting in which 30 means no rotation: the tile turns by rotateValue - 30 degrees,
     * so 0 gives -30 and 60 gives +30.
     */
    int rotateValue = 30;
    /**
     * Cleared by removePanels whenever the panel area is emptied.
     */
    protected boolean isPanelShown = false;
    /**
     * Width-to-height ratio used by onCreate to size the preview container; 1.0 makes it square.
     */
    protected float scale = 1.0f;
    protected boolean blurEnabled = false;

    protected ImageView styleButton;
    protected ImageView themeImageButton;
    protected ImageView themeStickerButton;
    protected ImageView adjustButton;
    protected ImageView backgroundButton;

    protected TextView styleLabel;
    protected TextView themeImageLabel;
    protected TextView themeStickerLabel;
    protected TextView adjustLabel;
    protected TextView backgroundLabel;
    protected BMWBImageRes resource;
    /**
     * Current 2x2 composition shown in imageView; setStyle rebuilds it after recycleStyled frees
     * the previous one.
     */
    Bitmap styledBitmap;
    /**
     * Angle in degrees that applyTransform rotates by, set from rotateValue in buildTiledBitmap.
     */
    private float rotation = 0;
    private float unusedScale = 1.0f;
    /**
     * Style applied in onCreate; Style4 maps to staggerTile(0.5f).
     */
    public StyleItem selectedStyle = StyleItem.Style4;
    /**
     * Length in milliseconds of each slide animation.
     */
    int animDuration = 300;
    private String shareInfo = "null";
    /**
     * Name of the bottom menu item chosen last: style, photo, sticker, adjust or bg.
     */
    protected String currentMenu;
    protected int currentIndex = 0;
    protected View emptyView;
    /**
     * Unblurred snapshot of previewView taken when blur is turned on, shown again when it is
     * turned off.
     */
    private Bitmap blurredBitmap;
    /**
     * Written by computeFitScale as a side effect and read by applyTransform's translate, so the
     * fit scale must be computed before that translate.
     */
    private int offsetX;
    private int offsetY;

    // 2x2 block; the lower row is shifted by half a tile width
    private Bitmap buildHalfOffsetRowStyle() {
        // The lower row needs three copies at x = -w/2, w/2 and w/2 + w so that the canvas, which
        // clips to 0..2w, is covered without a gap; with w = 100 they start at -50, 50 and 150.
        int w = this.tileBitmap.getWidth();
        int h = this.tileBitmap.getHeight();
        Bitmap compressedBitmap = Bitmap.createBitmap(w * 2, h * 2, Config.ARGB_8888);
        Canvas newCanvas = new Canvas(compressedBitmap);
        newCanvas.drawBitmap(this.tileBitmap, 0.0f, 0.0f, null);
        newCanvas.drawBitmap(this.tileBitmap, (float) w, 0.0f, null);
        newCanvas.drawBitmap(this.tileBitmap, (float) (-(w / 2)), (float) h, null);
        newCanvas.drawBitmap(this.tileBitmap, (float) (w / 2), (float) h, null);
        newCanvas.drawBitmap(this.tileBitmap, (float) ((w / 2) + w), (float) h, null);
        return compressedBitmap;
    }

    // 2x2 block; the lower row is flipped vertically and shifted by half a tile width
    private Bitmap buildHalfOffsetFlipRowStyle() {
        int w = this.tileBitmap.getWidth();
        int h = this.tileBitmap.getHeight();
        Bitmap compressedBitmap = Bitmap.createBitmap(w * 2, h * 2, Config.ARGB_8888);
        Canvas newCanvas = new Canvas(compressedBitmap);
        Matrix matriax = new Matrix();
        matriax.postScale(1.0f, -1.0f);
        // The matrix flips the tile upside down; the copy is recycled once drawn, since the canvas
        // has already painted its pixels into the result.
        Bitmap rotatedBitmap = Bitmap.createBitmap(this.tileBitmap, 0, 0, w, h, matriax, true);
        newCanvas.drawBitmap(this.tileBitmap, 0.0f, 0.0f, null);
        newCanvas.drawBitmap(this.tileBitmap, (float) w, 0.0f, null);
        newCanvas.drawBitmap(rotatedBitmap, (float) (-(w / 2)), (float) h, null);
        newCanvas.drawBitmap(rotatedBitmap, (float) (w / 2), (float) h, null);
        newCanvas.drawBitmap(rotatedBitmap, (float) ((w / 2) + w), (float) h, null);
        rotatedBitmap.recycle();
        return compressedBitmap;
    }

    // 2x2 block; the right column is mirrored
    private Bitmap buildMirrorColumnStyle() {
        int w = this.tileBitmap.getWidth();
        int h = this.tileBitmap.getHeight();
        Bitmap compressedBitmap = Bitmap.createBitmap(w * 2, h * 2, Config.ARGB_8888);
        Canvas newCanvas = new Canvas(compressedBitmap);
        Matrix matriax = new Matrix();
        // Flipping y and then rotating 180 degrees maps (x, y) to (-x, y), a left-right mirror;
        // Bitmap.createBitmap shifts the result back so it is again w by h.
        matriax.postScale(1.0f, -1.0f);
        matriax.postRotate(180.0f);
        Bitmap rotatedBitmap = Bitmap.createBitmap(this.tileBitmap, 0, 0, w, h, matriax, true);
        newCanvas.drawBitmap(this.tileBitmap, 0.0f, 0.0f, null);
        newCanvas.drawBitmap(rotatedBitmap, (float) w, 0.0f, null);
        newCanvas.drawBitmap(this.tileBitmap, 0.0f, (float) h, null);
        newCanvas.drawBitmap(rotatedBitmap, (float) w, (float) h, null);
        rotatedBitmap.recycle();
        return compressedBitmap;
    }

    // plain 2x2 grid
    private Bitmap buildGridStyle() {
        int w = this.tileBitmap.getWidth();
        int h = this.tileBitmap.getHeight();
        Bitmap compressedBitmap = Bitmap.createBitmap(w * 2, h * 2, Config.ARGB_8888);
        Canvas newCanvas = new Canvas(compressedBitmap);
        newCanvas.drawBitmap(this.tileBitmap, 0.0f, 0.0f, null);
        newCanvas.drawBitmap(this.tileBitmap, (float) w, 0.0f, null);
        newCanvas.drawBitmap(this.tileBitmap, 0.0f, (float) h, null);
        newCanvas.drawBitmap(this.tileBitmap, (float) w, (float) h, null);
        return compressedBitmap;
    }

    // 2x2 block; the lower row is flipped vertically
    private Bitmap buildFlipRowStyle() {
        int w = this.tileBitmap.getWidth();
        int h = this.tileBitmap.getHeight();
        Bitmap compressedBitmap = Bitmap.createBitmap(w * 2, h * 2, Config.ARGB_8888);
        Canvas newCanvas = new Canvas(compressedBitmap);
        newCanvas.drawBitmap(this.tileBitmap, 0.0f, 0.0f, null);
        newCanvas.drawBitmap(this.tileBitmap, (float) w, 0.0f, null);
        Matrix matriax = new Matrix();
        matriax.postScale(1.0f, -1.0f);
        Bitmap rotatedBitmap = Bitmap.createBitmap(this.tileBitmap, 0, 0, w, h, matriax, true);
        newCanvas.drawBitmap(rotatedBitmap, 0.0f, (float) h, null);
        newCanvas.drawBitmap(rotatedBitmap, (float) w, (float) h, null);
        rotatedBitmap.recycle();
        return compressedBitmap;
    }

    // 2x2 block; the right column is flipped vertically and shifted by half a tile height
    private Bitmap buildStaggerFlipColumnStyle() {
        int w = this.tileBitmap.getWidth();
        int h = this.tileBitmap.getHeight();
        Bitmap compressedBitmap = Bitmap.createBitmap(w * 2, h * 2, Config.ARGB_8888);
        Canvas newCanvas = new Canvas(compressedBitmap);
        Matrix matriax = new Matrix();
        matriax.postScale(1.0f, -1.0f);
        Bitmap rotatedBitmap = Bitmap.createBitmap(this.tileBitmap, 0, 0, w, h, matriax, true);
        newCanvas.drawBitmap(this.tileBitmap, 0.0f, 0.0f, null);
        // The right column starts half a tile up, so with h = 80 the three flipped copies sit at y
        // = -40, 40 and 120 and fill the 0..160 range after clipping.
        newCanvas.drawBitmap(rotatedBitmap, (float) w, (float) (-(h / 2)), null);
        newCanvas.drawBitmap(this.tileBitmap, 0.0f, (float) h, null);
        newCanvas.drawBitmap(rotatedBitmap, (float) w, (float) (h / 2), null);
        newCanvas.drawBitmap(rotatedBitmap, (float) w, (float) ((h / 2) + h), null);
        rotatedBitmap.recycle();
        return compressedBitmap;
    }

    /**
     * Must run after setContentView in onCreate, since it looks the buttons up in the inflated
     * layout; it ends in the unselected look from applyToolbarIcons.
     */
    private void bindViews() {
        this.styleButton = (ImageView) findViewById(R.id.ox);
        this.themeImageButton = (ImageView) findViewById(R.id.oj);
        this.themeStickerButton = (ImageView) findViewById(R.id.ow);
        this.adjustButton = (ImageView) findViewById(R.id.o8);
        this.backgroundButton = (ImageView) findViewById(R.id.oc);
        this.styleLabel = (TextView) findViewById(R.id.a1v);
        this.themeImageLabel = (TextView) findViewById(R.id.a1m);
        this.themeStickerLabel = (TextView) findViewById(R.id.a1t);
        this.adjustLabel = (TextView) findViewById(R.id.a1d);
        this.backgroundLabel = (TextView) findViewById(R.id.a1f);
        applyToolbarIcons();
    }

    /**
     * Restores the idle look: every icon is loaded fresh from assets and every label gets color
     * ab, while selectMenuButton gives the chosen one color a9. slideDown calls this to drop the
     * highlight.
     */
    private void applyToolbarIcons() {
        this.styleButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_style.png"));
        this.themeImageButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_theme_image.png"));
        this.themeStickerButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_theme_sticker.png"));
        this.adjustButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_adjust.png"));
        this.backgroundButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_background.png"));
        this.styleLabel.setTextColor(getResources().getColor(R.color.ab));
        this.themeImageLabel.setTextColor(getResources().getColor(R.color.ab));
        this.themeStickerLabel.setTextColor(getResources().getColor(R.color.ab));
        this.adjustLabel.setTextColor(getResources().getColor(R.color.ab));
        this.backgroundLabel.setTextColor(getResources().getColor(R.color.ab));
    }

    // Scale that keeps the rotated rectangle inside its original bounds; also stores the translation offsets
    private float computeFitScale(float angle, float width, float height) {
        // Rotates the four corners about the centre with rotatePoint, which truncates each result
        // to whole pixels, then measures their spread. Example, a 100 by 100 tile at 45 degrees:
        // the corners land near (50,-20), (120,50), (50,120) and (-20,50), so allw = 140, scale =
        // 100 / 140 ≈ 0.714 and both offsets are (int)(20 + 0.5) = 20.
        PointF vtx00 = new PointF(0.0f, 0.0f);
        PointF vtx01 = new PointF(width / 2.0f, height / 2.0f);
        Point rvtx00 = rotatePoint(vtx00, vtx01, (double) angle);
        Point rvtx10 = rotatePoint(new PointF(width, 0.0f), vtx01, (double) angle);
        Point rvtx11 = rotatePoint(new PointF(width, height), vtx01, (double) angle);
        Point rvtx12 = rotatePoint(new PointF(0.0f, height), vtx01, (double) angle);
        float scale;
        // A landscape rectangle is limited by its rotated height, any other shape, squares
        // included, by its rotated width; the offsets stretch the other side by the same ratio and
        // take half of the growth, rounded by adding 0.5.
        if (width > height) {
            float allh = Math.max(Math.max(rvtx00.y, rvtx10.y), Math.max(rvtx11.y, rvtx12.y)) - Math.min(Math.min(rvtx00.y, rvtx10.y), Math.min(rvtx11.y, rvtx12.y));
            scale = height / allh;
            this.offsetX = (int) ((((width * allh) / height) - width) /  2.0f +  0.5f);
            this.offsetY = (int) (( (allh - height) / 2.0f) + 0.5f);
        } else {
            float allw = Math.max(Math.max(rvtx00.x, rvtx10.x), Math.max(rvtx11.x, rvtx12.x)) - Math.min(Math.min(rvtx00.x, rvtx10.x), Math.min(rvtx11.x, rvtx12.x));
            scale = width / allw;
            this.offsetX = (int) (( (allw - width) / 2.0f) + 0.5f);
            this.offsetY = (int) ((  ((height * allw) / width - height) / 2.0f) + 0.5f);
        }
        return scale;
    }

    private Point rotatePoint(PointF vtx, PointF axis, double angle) {
        // Standard 2D rotation about axis with the angle in degrees; since screen y grows
        // downward, positive angles turn clockwise on screen. The int casts truncate toward zero,
        // so -20.7 becomes -20.
        double radian = Math.toRadians(angle);
        return new Point((int) ((((vtx.x - axis.x) * ((float) Math.cos(radian))) - ((vtx.y - axis.y) * ((float) Math.sin(radian)))) + axis.x), (int) ((((vtx.x - axis.x) * ((float) Math.sin(radian))) + ((vtx.y - axis.y) * ((float) Math.cos(radian)))) + axis.y));
    }

    static void logEvent(Context ct, String s) {
    }

    /**
     * Buttons are matched by reference, and a view that is none of the five changes nothing. Each
     * branch reloads all five icons from assets, tints only the chosen one, and gives its label
     * color a9 and the others ab; fresh copies are needed because tintBitmap recycles the bitmap
     * it is given.
     */
    void selectMenuButton(ImageView imageView) {
        if (imageView == this.styleButton) {
            this.styleButton.setImageBitmap(tintBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_style.png")));
            this.themeImageButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_theme_image.png"));
            this.themeStickerButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_theme_sticker.png"));
            this.adjustButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_adjust.png"));
            this.backgroundButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_background.png"));
            this.styleLabel.setTextColor(getResources().getColor(R.color.a9));
            this.themeImageLabel.setTextColor(getResources().getColor(R.color.ab));
            this.themeStickerLabel.setTextColor(getResources().getColor(R.color.ab));
            this.adjustLabel.setTextColor(getResources().getColor(R.color.ab));
            this.backgroundLabel.setTextColor(getResources().getColor(R.color.ab));
        }
        if (imageView == this.themeImageButton) {
            this.styleButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_style.png"));
            this.themeImageButton.setImageBitmap(tintBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_theme_image.png")));
            this.themeStickerButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_theme_sticker.png"));
            this.adjustButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_adjust.png"));
            this.backgroundButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_background.png"));
            this.styleLabel.setTextColor(getResources().getColor(R.color.ab));
            this.themeImageLabel.setTextColor(getResources().getColor(R.color.a9));
            this.themeStickerLabel.setTextColor(getResources().getColor(R.color.ab));
            this.adjustLabel.setTextColor(getResources().getColor(R.color.ab));
            this.backgroundLabel.setTextColor(getResources().getColor(R.color.ab));
        }
        if (imageView == this.themeStickerButton) {
            this.styleButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_style.png"));
            this.themeImageButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_theme_image.png"));
            this.themeStickerButton.setImageBitmap(tintBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_theme_sticker.png")));
            this.adjustButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_adjust.png"));
            this.backgroundButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_background.png"));
            this.styleLabel.setTextColor(getResources().getColor(R.color.ab));
            this.themeImageLabel.setTextColor(getResources().getColor(R.color.ab));
            this.themeStickerLabel.setTextColor(getResources().getColor(R.color.a9));
            this.adjustLabel.setTextColor(getResources().getColor(R.color.ab));
            this.backgroundLabel.setTextColor(getResources().getColor(R.color.ab));
        }
        if (imageView == this.adjustButton) {
            this.styleButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_style.png"));
            this.themeImageButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_theme_image.png"));
            this.themeStickerButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_theme_sticker.png"));
            this.adjustButton.setImageBitmap(tintBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_adjust.png")));
            this.backgroundButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_background.png"));
            this.styleLabel.setTextColor(getResources().getColor(R.color.ab));
            this.themeImageLabel.setTextColor(getResources().getColor(R.color.ab));
            this.themeStickerLabel.setTextColor(getResources().getColor(R.color.ab));
            this.adjustLabel.setTextColor(getResources().getColor(R.color.a9));
            this.backgroundLabel.setTextColor(getResources().getColor(R.color.ab));
        }
        if (imageView == this.backgroundButton) {
            this.styleButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_style.png"));
            this.themeImageButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_theme_image.png"));
            this.themeStickerButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_theme_sticker.png"));
            this.adjustButton.setImageBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_adjust.png"));
            this.backgroundButton.setImageBitmap(tintBitmap(BitmapLoader3.loadFromAssets(getResources(), "pattern/pcp_img_background.png")));
            this.styleLabel.setTextColor(getResources().getColor(R.color.ab));
            this.themeImageLabel.setTextColor(getResources().getColor(R.color.ab));
            this.themeStickerLabel.setTextColor(getResources().getColor(R.color.ab));
            this.adjustLabel.setTextColor(getResources().getColor(R.color.ab));
            this.backgroundLabel.setTextColor(getResources().getColor(R.color.a9));
        }
    }

    /**
     * The left column sits at y = 0 and h; the right column is pushed down by ratio * h with three
     * copies at h(ratio - 1), h * ratio and h(1 + ratio). Any ratio from 0 to 1 keeps 0..2h
     * covered; with h = 80 and ratio 0.5 they start at -40, 40 and 120.
     */
    private Bitmap staggerTile(float ratio) {
        int w = this.tileBitmap.getWidth();
        int h = this.tileBitmap.getHeight();
        Bitmap compressedBitmap = Bitmap.createBitmap(w * 2, h * 2, Config.ARGB_8888);
        Canvas newCanvas = new Canvas(compressedBitmap);
        newCanvas.drawBitmap(this.tileBitmap, 0.0f, 0.0f, null);
        newCanvas.drawBitmap(this.tileBitmap, (float) w, h * (ratio - 1.0f), null);
        newCanvas.drawBitmap(this.tileBitmap, 0.0f, (float) h, null);
        newCanvas.drawBitmap(this.tileBitmap, (float) w, ((float) h) * ratio, null);
        newCanvas.drawBitmap(this.tileBitmap, (float) w, ((float) h) * (1.0f + ratio), null);
        return compressedBitmap;
    }

    /**
     * Output keeps the input's size. Canvas operations apply to drawn content in reverse order, so
     * the bitmap is first moved by the offsets, then scaled, then rotated about the centre: in the
     * 100 by 100, 45 degree case it is moved to 20..120, scaled to about 14..86 around 50, and
     * turned so its corners come to or near the edges.
     */
    private Bitmap applyTransform(Bitmap bitmap_org) {
        int iw = bitmap_org.getWidth();
        int ih = bitmap_org.getHeight();
        Bitmap bitmap_dst = Bitmap.createBitmap(iw, ih, Config.ARGB_8888);
        Canvas cv = new Canvas(bitmap_dst);
        float sc = computeFitScale(this.rotation, (float) iw, (float) ih);
        cv.rotate(this.rotation, (float) (iw / 2), (float) (ih / 2));
        cv.scale(sc, sc);
        cv.translate((float) this.offsetX, (float) this.offsetY);
        computeFitScale(this.rotation, (float) iw, (float) ih);
        cv.drawBitmap(bitmap_org, 0.0f, 0.0f, null);
        return bitmap_dst;
    }

    protected void resetPanels() {
        removePanels();
    }

    public void onPanelShown() {
    }

    public void onPanelHidden() {
    }

    /**
     * Replaces whatever panel is open with a new style bar, 150 dp tall and full width (-1 is
     * MATCH_PARENT), and slides it up from 150 dp below its place; clicks go to StyleBarListener.
     */
    public void showStylePanel() {
        removePanels();
        this.styleBar = new ViewStyleBar(this, null);
        ViewGroup.LayoutParams lp = this.styleBar.getLayoutParams();
        // A freshly built view has no layout params yet, so this default is what normally applies.
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(-1, DisplayUtil.dip2px(this, (float) 150));
        }
        this.styleBar.setLayoutParams(lp);
        this.panelContainer.addView(this.styleBar);
        this.styleBar.setOnMenuBarItemClickListener(new StyleBarListener(this));
        slideInView(this.styleBar, DisplayUtil.dip2px(this, (float) 150));
    }

    /**
     * Null fields are skipped, so this can run with no panel open; the bg bar is also released,
     * and removeAllViews clears any other child left in the container.
     */
    protected void removePanels() {
        if (this.styleBar != null) {
            this.panelContainer.removeView(this.styleBar);
            this.styleBar = null;
        }
        if (this.adjustBar != null) {
            this.panelContainer.removeView(this.adjustBar);
            this.adjustBar = null;
        }
        if (this.bgBar != null) {
            this.panelContainer.removeView(this.bgBar);
            this.bgBar.release();
            this.bgBar = null;
        }
        this.panelContainer.removeAllViews();
        this.isPanelShown = false;
    }

    /**
     * hn and vn round up, so a 250 by 120 target from a 100 by 100 bitmap needs 3 columns and 2
     * rows, and the canvas clips the overhang. The bitmap must have nonzero width and height, or
     * the division fails.
     */
    protected Bitmap tileToSize(int width, int height, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int hn = (width + w - 1) / w;
        int vn = (height + h - 1) / h;
        Bitmap compressedBitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas newCanvas = new Canvas(compressedBitmap);
        for (int i = 0; i < hn; i++) {
            // The outer loop draws the top row; the inner loop starts at j = 1 for the rows below
            // it.
            newCanvas.drawBitmap(bitmap, (float) (w * i), 0.0f, null);
            for (int j = 1; j < vn; j++) {
                newCanvas.drawBitmap(bitmap, (float) (w * i), (float) (h * j), null);
            }
        }
        return compressedBitmap;
    }

    protected Bitmap scaleBackgroundBitmap(int width, int height, Bitmap bitmap, boolean isTile) {
        if (isTile) {
            return tileToSize(width, height, bitmap);
        }
        int sw;
        int sh;
        // Picks a source size with the target's aspect ratio, keeping the bitmap's width for
        // landscape targets and its height otherwise; e.g. a 400 by 200 target and a
        // 300-pixel-wide bitmap give sw = 300, sh = 150. The scaled result is then stretched into
        // the full width by height rect.
        if (width > height) {
            sw = bitmap.getWidth();
            sh = bitmap.getWidth() * height / width;
        } else {
            sw = bitmap.getHeight() * width / height;
            sh = bitmap.getHeight();
        }
        Bitmap sourceBitmap2 = BitmapLoader2.scaleBitmap(bitmap, sw, sh);
        Bitmap compressedBitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas newCanvas = new Canvas(compressedBitmap);
        newCanvas.drawBitmap(sourceBitmap2, null, new Rect(0, 0, width, height), null);
        return compressedBitmap;
    }

    /**
     * Flips vertically, then rotates by angle about the centre, into a new bitmap without changing
     * source. With 180 the two steps add up to a left-right mirror, as in buildMirrorColumnStyle.
     */
    public Bitmap rotateBitmap(Bitmap source, int angle) {
        int w = source.getWidth();
        int h = source.getHeight();
        Matrix matriax = new Matrix();
        matriax.postScale(1.0f, -1.0f, (float) (w / 2), (float) (h / 2));
        matriax.postRotate((float) angle, (float) (w / 2), (float) (h / 2));
        return Bitmap.createBitmap(source, 0, 0, w, h, matriax, true);
    }

    protected void slideInView(View contentView, int height) {
        // A view animation from height pixels below up to the laid-out position; it moves only
        // what is drawn, not the layout.
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, (float) height, 0.0f);
        animation.setDuration((long) this.animDuration);
        contentView.startAnimation(animation);
    }

    public void slideUp(ViewGroup view, int height, @Nullable Animator.AnimatorListener animatorListener, @Nullable ValueAnimator.AnimatorUpdateListener valueAnimator) {
        // Property animation of translationY from 0 to -height, so the view ends raised by height
        // pixels; either listener may be null.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0f, (float) (-height)});
        animator.setDuration((long) this.animDuration);
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        if (valueAnimator != null) {
            animator.addUpdateListener(valueAnimator);
        }
        animator.start();
    }

    /**
     * Stores the style and frees the old composition before building the new one. Style1 to Style7
     * map to grid, mirrored column, flipped row, staggerTile(0.5f), staggered flipped column,
     * half-offset row and half-offset flipped row.
     */
    public void setStyle(StyleItem style) {
        StyleItem cstyle = style;
        this.selectedStyle = cstyle;
        recycleStyled();
        if (cstyle == StyleItem.Style1) {
            this.styledBitmap = buildGridStyle();
        } else if (cstyle == StyleItem.Style2) {
            this.styledBitmap = buildMirrorColumnStyle();
        } else if (cstyle == StyleItem.Style3) {
            this.styledBitmap = buildFlipRowStyle();
        } else if (cstyle == StyleItem.Style4) {
            this.styledBitmap = staggerTile(0.5f);
        } else if (cstyle == StyleItem.Style5) {
            this.styledBitmap = buildStaggerFlipColumnStyle();
        } else if (cstyle == StyleItem.Style6) {
            this.styledBitmap = buildHalfOffsetRowStyle();
        } else if (cstyle == StyleItem.Style7) {
            this.styledBitmap = buildHalfOffsetFlipRowStyle();
        } else {
            // Any other value leaves styledBitmap null after recycleStyled, so the view is given
            // null.
            this.imageView.setImageBitmap(this.styledBitmap, false);
            return;
        }
        this.imageView.setImageBitmap(this.styledBitmap, false);
    }

    public void setShareInfo(String info) {
        this.shareInfo = info;
    }

    public void setCurrentMenu(String menu) {
        this.currentMenu = menu;
    }

    protected void applyBlur(boolean blur) {
        // With blur on, snapshots previewView through its drawing cache, keeps that snapshot in
        // blurredBitmap, and shows a 300 by 300 scaled copy passed to CpuBlurFilter with 27 and
        // true. With blur off, shows the snapshot kept by the last call with blur on.
        this.blurEnabled = blur;
        int width = (blur) ? 300 : this.previewView.getWidth();
        int height = (this.blurEnabled) ? 300 : this.previewView.getHeight();
        this.previewView.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(this.previewView.getDrawingCache());
        this.previewView.setDrawingCacheEnabled(false);
        // Keeping the unblurred snapshot is what lets a later call with false restore it; only the
        // true path writes it.
        if (blur) {
            this.blurredBitmap = bmp;
        }
        Log.i("blur", "BlurStart");
        Bitmap sourceBitmap;
        if (blur) {
            sourceBitmap = CpuBlurFilter.blur(BitmapLoader2.scaleBitmap(bmp, width, height), 27, true);
        } else {
            sourceBitmap = this.blurredBitmap;
        }
        Log.i("blur", "BlurEnd");
        this.previewView.setImageBitmap(sourceBitmap);
    }

    public Bitmap rotate90(Bitmap source, int direction) {
        // Rotates about the centre by direction degrees; createBitmap sizes the result to the
        // rotated bounds, so 90 or -90 swaps width and height.
        Matrix matrix = new Matrix();
        int w = source.getWidth();
        int h = source.getHeight();
        matrix.postRotate((float) direction, (float) (w / 2), (float) (h / 2));
        return Bitmap.createBitmap(source, 0, 0, w, h, matrix, true);
    }

    public void slideDown(ViewGroup view, int height, @Nullable Animator.AnimatorListener animatorListener, @Nullable ValueAnimator.AnimatorUpdateListener valueAnimator) {
        // Reverse of slideUp, from -height back to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{(float) (-height), 0.0f});
        animator.setDuration((long) this.animDuration);
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        if (valueAnimator != null) {
            animator.addUpdateListener(valueAnimator);
        }
        animator.start();
        // Runs right after the animation starts, not when it ends, and returns all toolbar buttons
        // to the idle look.
        applyToolbarIcons();
    }

    public Bitmap tintBitmap(Bitmap bmp) {
        if (bmp == null || bmp.isRecycled()) {
            return null;
        }
        // Draws the icon onto a blank ARGB_8888 bitmap, then SRC_IN paints color a9 only where the
        // icon has alpha, keeping that alpha, which gives a one-colour silhouette.
        Bitmap maskBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        canvas.drawBitmap(bmp, 0.0f, 0.0f, null);
        canvas.drawColor(getResources().getColor(R.color.a9), PorterDuff.Mode.SRC_IN);
        // The input is recycled, so callers must pass a bitmap they no longer need; selectMenuButton
        // reloads each icon for this reason. Returns null for null or recycled input.
        bmp.recycle();
        return maskBitmap;
    }

    public void jumpToShare(Bitmap bitmap) {
        // Logs the text stored by setShareInfo, the string "null" until that is called.
        Log.d("PCPPatternActivity", "jumpToShare: " + getShareInfo());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bo);
        this.imageView = (PatterImageViewTouch) findViewById(R.id.ld);
        this.previewView = (ImageView) findViewById(R.id.kr);
        findViewById(R.id.lp).setOnClickListener(new ExportClickListener(this));
        this.menuBar = (ViewMenuBar) findViewById(R.id.sa);
        this.menuBar.setOnMenuBarItemClickListener(new MenuBarListener(this));
        // tileBitmap starts as a mutable copy of the asset, which buildTiledBitmap recycles and
        // replaces because it is a different object from sourceBitmap.
        this.sourceBitmap = BitmapLoader3.loadFromAssets(getResources(), "sticker/emoji/2.png");
        this.tileBitmap = this.sourceBitmap.copy(Config.ARGB_8888, true);
        buildTiledBitmap();
        // Must follow buildTiledBitmap, since setStyle composes from tileBitmap and needs
        // imageView bound above.
        setStyle(this.selectedStyle);
        this.panelContainer = (FrameLayout) findViewById(R.id.toolbar);
        // -1 is 0xFFFFFFFF, opaque white.
        this.previewView.setImageDrawable(new ColorDrawable(-1));
        this.imageView.setScaleLimits(0.65f, 100.0f);
        // pickerW holds the available height (screen height minus 170 dp) and pickerH the
        // available width (screen width minus 20 dp), as lp.height and lp.width below show.
        int pickerW = DisplayUtil.getScreenHeight(this) - DisplayUtil.dip2px(this, 170.0f);
        int pickerH = DisplayUtil.getScreenWidth(this) - DisplayUtil.dip2px(this, 20.0f);
        this.previewContainer = findViewById(R.id.ru);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.previewContainer.getLayoutParams();
        // Fits a box with width/height = scale into the available area. Example with scale 1 and
        // dip2px giving 510 and 60 on a 1080 by 1920 screen: pickerW = 1410, pickerH = 1020, and
        // 1410 > 1020, so the container becomes 1020 by 1020; a shorter area makes height the
        // limit and width = height * scale.
        if (pickerW > ((int) (((1.0f * ((float) pickerH)) / this.scale) + 0.5f))) {
            lp.width = pickerH;
            pickerW = (int) (((1.0f * ((float) pickerH)) / this.scale) + 0.5f);
        } else {
            lp.width = (int) ((((float) pickerW) * this.scale) + 0.5f);
        }
        lp.height = pickerW;
        this.previewContainer.setLayoutParams(lp);
        findViewById(R.id.o9).setOnClickListener(new ResetClickListener(this));
        this.emptyView = findViewById(R.id.a31);
        this.emptyView.setVisibility(View.GONE);
        findViewById(R.id.ci).setOnClickListener(new RandomStyleClickListener(this));
        this.loadingView = findViewById(R.id.a32);
        bindViews();
    }

    public void onBack() {
        throw null;
    }

    @Override
    protected void onDestroy() {
        // Recycles the three bitmaps after null and recycled checks and clears the fields; the
        // isRecycled check also avoids recycling twice a bitmap reached through two fields.
        super.onDestroy();
        if (!(this.tileBitmap == null || this.tileBitmap.isRecycled())) {
            this.tileBitmap.recycle();
        }
        this.tileBitmap = null;
        if (!(this.sourceBitmap == null || this.sourceBitmap.isRecycled())) {
            this.sourceBitmap.recycle();
        }
        this.sourceBitmap = null;
        if (!(this.styledBitmap == null || this.styledBitmap.isRecycled())) {
            this.styledBitmap.recycle();
        }
        this.styledBitmap = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys return false, reporting them as not handled, without calling the superclass;
        // back is consumed and goes to onBack.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        onBack();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Does nothing when sourceBitmap is null or recycled. Example: a 200 by 150 source with
     * spaceValue 50 becomes a 300 by 250 transparent bitmap with the source drawn at (50, 50). The
     * displayed pattern changes only when setStyle rebuilds it from the new tile, as onCreate does
     * next.
     */
    public void buildTiledBitmap() {
        if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
            if (!(this.tileBitmap == null || this.tileBitmap.isRecycled())) {
                // The old tile is recycled only if it is a separate bitmap, so sourceBitmap is
                // never freed here.
                if (this.tileBitmap != this.sourceBitmap) {
                    this.tileBitmap.recycle();
                    this.tileBitmap = null;
                }
            }
            Bitmap compressedBitmap;
            if (this.spaceValue != 0) {
                compressedBitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth() + (this.spaceValue * 2), this.sourceBitmap.getHeight() + (this.spaceValue * 2), Config.ARGB_8888);
                Canvas newCanvas = new Canvas(compressedBitmap);
                newCanvas.drawBitmap(this.sourceBitmap, (float) this.spaceValue, (float) this.spaceValue, null);
            } else {
                compressedBitmap = this.sourceBitmap.copy(Config.ARGB_8888, true);
            }
            // A non-default rotation goes through applyTransform, which returns a new bitmap of
            // the same size, so the padded intermediate is recycled; at 30 the padded bitmap
            // itself becomes the tile.
            if (this.rotateValue - 30 != 0) {
                this.rotation = (float) (this.rotateValue - 30);
                this.tileBitmap = applyTransform(compressedBitmap);
                if (!(compressedBitmap == null || compressedBitmap.isRecycled())) {
                    compressedBitmap.recycle();
                }
            } else {
                this.tileBitmap = compressedBitmap;
            }
        }
    }

    public void recycleStyled() {
        // imageView is handed null before the bitmap is recycled, and a styled bitmap that is the
        // tile itself is never recycled here. The field is nulled in every case.
        if (!(this.styledBitmap == null || this.styledBitmap.isRecycled() || this.styledBitmap == this.tileBitmap)) {
            this.imageView.setImageBitmapWithStatKeep(null);
            this.styledBitmap.recycle();
        }
        this.styledBitmap = null;
    }

    public String getShareInfo() {
        return this.shareInfo;
    }

    public void showAdjustPanel() {
        // Same panel setup as showStylePanel, then seeds the bar from the current settings:
        // spaceValue is doubled and rotateValue scaled by 100/60 with integer division, so the
        // defaults 50 and 30 show as 100 and 50, and 31 shows as 51.
        removePanels();
        this.adjustBar = new ViewAdjustBar(this, null);
        ViewGroup.LayoutParams lp = this.adjustBar.getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(-1, DisplayUtil.dip2px(this, (float) 150));
        }
        this.adjustBar.setLayoutParams(lp);
        this.panelContainer.addView(this.adjustBar);
        this.adjustBar.setOnAdjustChangeListener(new AdjustBarListener(this));
        this.adjustBar.setSpaceValue(this.spaceValue * 2);
        this.adjustBar.setRotateValue(this.rotateValue * 100 / 60);
        slideInView(this.adjustBar, DisplayUtil.dip2px(this, (float) 150));
    }

}
