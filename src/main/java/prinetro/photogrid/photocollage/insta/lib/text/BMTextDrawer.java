/*
 * Keeps the text style in plain fields and lays the text out on demand. Every getWidth, getHeight
 * and draw call first runs layout, which prepares the paint, splits the text on newlines, measures
 * the widest line, and computes a text rect and a block rect grown by padding and by any decor
 * rects. The block is then shifted so its top left sits at 0,0. draw paints the background decor,
 * then the bubble, then each line's shadow, outline, fill and underline, and last the four side
 * decors. drawInRect scales that block uniformly into a target rect. The paint is shared and reset
 * by layout, so every draw step sets style, colour and alpha before it uses the paint.
 */
package prinetro.photogrid.photocollage.insta.lib.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;

import prinetro.photogrid.photocollage.insta.lib.text.decor.TextDecor;

/**
 * Draws a text with its typeface, colour, alpha, shadow, stroke, underline, alignment, spacing,
 * bubble and decor images. The drawn block has a natural size (getWidth, getHeight); draw puts it
 * at the origin and drawInRect fits it into a rect.
 */
public class BMTextDrawer {

    /**
     * Where the shadow lies relative to the text; draw turns each value into an x and y offset.
     */
    public enum SHADOWALIGN {
        LEFT_TOP, TOP, RIGHT_TOP, RIGHT_BOTTOM, BOTTOM, LEFT_BOTTOM
    }

    public enum UNDERLINES_STYLE {
        NONE, SINGLE, DOUBLE, DASHED
    }

    /** Bubble styles: 0 none, 1 rectangle, 2 rounded rectangle, 3 oval. */
    public static final int BUBBLE_COUNT = 4;

    /**
     * Shared by layout and draw; preparePaint resets it on each layout, so style, colour, alpha
     * and effects never carry over between calls.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private float textSize;
    private Typeface typeface = Typeface.DEFAULT;
    /**
     * The index fields (-1 when unset) record choices for an editor; drawing reads only the actual
     * typeface and colours.
     */
    private int typefaceIndex = -1;
    private int textColor = Color.WHITE;
    private int colorIndex = -1;
    /**
     * 0 to 255; multiplied into the alpha of the text and shadow colours and used directly for the
     * outline.
     */
    private int textAlpha = 255;
    private boolean shadowOn = false;
    private SHADOWALIGN shadowAlign = SHADOWALIGN.RIGHT_BOTTOM;
    private int shadowColor = Color.DKGRAY;
    private int shadowColorIndex = -1;
    private boolean showSideTraces = false;
    private UNDERLINES_STYLE underlinesStyle = UNDERLINES_STYLE.NONE;
    private Paint.Align textAlign = Paint.Align.LEFT;
    private float textSpaceOffset = 0;
    private float lineSpaceOffset = 0;
    /**
     * 0 or below draws no bubble, 1 a rectangle, 2 a rounded rectangle, and 3 or any larger value
     * an oval.
     */
    private int bubbleStyle = 0;
    private int bgAlpha = 255;
    /**
     * Defaults to true, so an empty text keeps a size until edit mode is turned off.
     */
    private boolean editMode = true;
    /**
     * Slots: 0 background, 1 left, 2 top, 3 right, 4 bottom; anchor() gives each slot its
     * reference rect.
     */
    private final TextDecor[] decors = new TextDecor[5];

    /**
     * Both rects are rebuilt by every layout; textRect is where the lines go, and blockRect is the
     * whole drawn area including padding and decors.
     */
    private final RectF textRect = new RectF();
    private final RectF blockRect = new RectF();

    public BMTextDrawer(Context context, String text) {
        this.text = text == null ? "" : text;
        // Default size is 30 dp in pixels, for example 90 px at density 3.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        // Null falls back to Typeface.DEFAULT.
        this.typeface = typeface == null ? Typeface.DEFAULT : typeface;
    }

    public int getTypefaceIndex() {
        return typefaceIndex;
    }

    public void setTypefaceIndex(int typefaceIndex) {
        this.typefaceIndex = typefaceIndex;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Index of the text colour in the colour palette, -1 when none is chosen. */
    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public void setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
    }

    public boolean isShadowOn() {
        return shadowOn;
    }

    public void setShadowOn(boolean shadowOn) {
        this.shadowOn = shadowOn;
    }

    public SHADOWALIGN getShadowAlign() {
        return shadowAlign;
    }

    /** Choosing a direction turns the shadow on. */
    public void setShadowAlign(SHADOWALIGN shadowAlign) {
        this.shadowAlign = shadowAlign;
        this.shadowOn = true;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getShadowColorIndex() {
        return shadowColorIndex;
    }

    public void setShadowColorIndex(int shadowColorIndex) {
        this.shadowColorIndex = shadowColorIndex;
    }

    /** Whether the letters get an outline stroke. */
    public boolean isShowSideTraces() {
        return showSideTraces;
    }

    public void setShowSideTraces(boolean showSideTraces) {
        this.showSideTraces = showSideTraces;
    }

    public UNDERLINES_STYLE getTextUnderlinesStyle() {
        return underlinesStyle;
    }

    public void setTextUnderlinesStyle(UNDERLINES_STYLE style) {
        // Null is stored as NONE, so drawUnderline can compare without a null check.
        this.underlinesStyle = style == null ? UNDERLINES_STYLE.NONE : style;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Paint.Align textAlign) {
        this.textAlign = textAlign;
    }

    /** Extra space between letters, in pixels. */
    public float getTextSpaceOffset() {
        return textSpaceOffset;
    }

    public void setTextSpaceOffset(float textSpaceOffset) {
        this.textSpaceOffset = textSpaceOffset;
    }

    /** Extra space between lines, in pixels. */
    public float getLineSpaceOffset() {
        return lineSpaceOffset;
    }

    public void setLineSpaceOffset(float lineSpaceOffset) {
        this.lineSpaceOffset = lineSpaceOffset;
    }

    public int getBubbleStyle() {
        return bubbleStyle;
    }

    public void setBubbleStyle(int bubbleStyle) {
        this.bubbleStyle = bubbleStyle;
    }

    /** Alpha of the bubble and of the background decor. */
    public int getBgAlpha() {
        return bgAlpha;
    }

    public void setBgAlpha(int bgAlpha) {
        this.bgAlpha = bgAlpha;
    }

    /** In edit mode an empty text still takes one line, so the editor has room for its caret. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** Decor images: behind the text, and at its left, top, right and bottom side. */
    public void setDecors(TextDecor background, TextDecor left, TextDecor top, TextDecor right,
                          TextDecor bottom) {
        decors[0] = background;
        decors[1] = left;
        decors[2] = top;
        decors[3] = right;
        decors[4] = bottom;
    }

    /** Colour of the bubble and the stroke: black behind a light text, white behind a dark one. */
    private int contrastColor() {
        // Weighted brightness from 0 to 255, ignoring alpha: yellow (255,255,0) gives 225930/1000
        // = 225 and gets black, while blue (0,0,255) gives 29 and gets white.
        int lum = (Color.red(textColor) * 299 + Color.green(textColor) * 587 + Color.blue(textColor) * 114) / 1000;
        return lum > 140 ? Color.BLACK : Color.WHITE;
    }

    private String[] lines() {
        // Limit -1 keeps trailing empty strings, so "ab" followed by a newline gives two lines,
        // "ab" and "", and an empty text gives one empty line.
        return text.split("\n", -1);
    }

    private float lineHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full font height; lineSpaceOffset is
        // added to every line, the last one included.
        return fm.descent - fm.ascent + lineSpaceOffset;
    }

    private float lineWidth(String line) {
        if (line.length() == 0) {
            return 0;
        }
        // Spacing is added only between letters: a 5-char line with offset 4 measures its text
        // width plus 16.
        return paint.measureText(line) + textSpaceOffset * (line.length() - 1);
    }

    private float padding() {
        // Padding round the text is a quarter of the text size, for example 20 px for 80 px text.
        return textSize / 4;
    }

    private void preparePaint() {
        // Reset clears any style, stroke, path effect and colour left over from the previous draw.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
    }

    /**
     * Side slots get a zero-width or zero-height rect along one edge of textRect: left for 1, top
     * for 2, right for 3, bottom for 4. Slot 0, and any other slot, gets the whole textRect. The
     * result depends on textRect from the latest layout.
     */
    private RectF anchor(int slot) {
        switch (slot) {
            case 1:
                return new RectF(textRect.left, textRect.top, textRect.left, textRect.bottom);
            case 2:
                return new RectF(textRect.left, textRect.top, textRect.right, textRect.top);
            case 3:
                return new RectF(textRect.right, textRect.top, textRect.right, textRect.bottom);
            case 4:
                return new RectF(textRect.left, textRect.bottom, textRect.right, textRect.bottom);
            default:
                return new RectF(textRect);
        }
    }

    /** Lays out the text rect and the whole block, with the block's top left corner at 0,0. */
    private void layout() {
        preparePaint();
        String[] lines = lines();
        float width = 0;
        for (String line : lines) {
            // The widest line sets the text width; empty lines count as 0.
            width = Math.max(width, lineWidth(line));
        }
        boolean empty = text.length() == 0;
        // Outside edit mode an empty text gets empty rects, so getWidth and getHeight return 0 and
        // draw paints nothing.
        if (empty && !editMode) {
            textRect.setEmpty();
            blockRect.setEmpty();
            return;
        }
        if (empty) {
            // In edit mode an empty text is half the text size wide and one line high, because
            // split gives one empty line.
            width = textSize / 2;
        }
        float pad = padding();
        // One lineHeight per line: 3 lines with a 40 px font height and 5 px spacing give 135.
        textRect.set(0, 0, width, lineHeight() * lines.length);
        blockRect.set(-pad, -pad, width + pad, textRect.bottom + pad);
        for (int i = 0; i < decors.length; i++) {
            if (decors[i] != null) {
                // Each decor rect is computed against textRect while it still starts at 0,0, and
                // it may grow the block on any side, into negative coordinates too.
                blockRect.union(decors[i].getDecorRect(anchor(i)));
            }
        }
        // textRect must be shifted first, because offsetTo overwrites the left and top it reads;
        // with pad 10 and no decors, textRect moves to 10,10.
        textRect.offset(-blockRect.left, -blockRect.top);
        blockRect.offsetTo(0, 0);
    }

    public int getWidth() {
        layout();
        // Rounded up so the whole block fits into a size given in whole pixels.
        return (int) Math.ceil(blockRect.width());
    }

    public int getHeight() {
        layout();
        return (int) Math.ceil(blockRect.height());
    }

    /** Draws the block at its natural size with its top left corner at 0,0. */
    public void draw(Canvas canvas) {
        layout();
        // An empty block, as from an empty text outside edit mode, draws nothing.
        if (blockRect.isEmpty()) {
            return;
        }
        if (decors[0] != null) {
            // The background decor goes first so the bubble and the text are painted over it.
            decors[0].draw(canvas, anchor(0));
        }
        drawBubble(canvas);
        String[] lines = lines();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = lineHeight();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            float x = textRect.left;
            float w = lineWidth(line);
            if (textAlign == Paint.Align.CENTER) {
                // Alignment is within the widest line's width: a 60 px line in a 100 px text rect
                // starts 20 px in when centred and 40 px in when right-aligned.
                x += (textRect.width() - w) / 2;
            } else if (textAlign == Paint.Align.RIGHT) {
                x += textRect.width() - w;
            }
            // Subtracting the negative ascent moves from the line's top down to its baseline.
            float baseline = textRect.top + i * lineHeight - fm.ascent;
            if (shadowOn) {
                // The shadow is offset by a fifteenth of the text size in each direction that
                // applies, so 4 px for 60 px text.
                float d = textSize / 15;
                float dx = 0;
                float dy = 0;
                switch (shadowAlign) {
                    case LEFT_TOP:
                        dx = -d;
                        dy = -d;
                        break;
                    case TOP:
                        dy = -d;
                        break;
                    case RIGHT_TOP:
                        dx = d;
                        dy = -d;
                        break;
                    case RIGHT_BOTTOM:
                        dx = d;
                        dy = d;
                        break;
                    case BOTTOM:
                        dy = d;
                        break;
                    case LEFT_BOTTOM:
                        dx = -d;
                        dy = d;
                        break;
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(shadowColor);
                // The shadow colour's own alpha is scaled by textAlpha: alpha 200 with textAlpha
                // 128 gives 100.
                paint.setAlpha(Color.alpha(shadowColor) * textAlpha / 255);
                drawLine(canvas, line, x + dx, baseline + dy);
            }
            // The outline is drawn before the fill, so the fill covers its inner half and only an
            // outline shows round the letters.
            if (showSideTraces) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(textSize / 12);
                paint.setColor(contrastColor());
                // Replaces the opaque contrast colour's alpha with textAlpha.
                paint.setAlpha(textAlpha);
                drawLine(canvas, line, x, baseline);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setAlpha(Color.alpha(textColor) * textAlpha / 255);
            drawLine(canvas, line, x, baseline);
            // The underline sits halfway down the descent below the baseline and spans the
            // measured line width.
            drawUnderline(canvas, x, baseline + fm.descent / 2, w);
        }
        // The side decors start at slot 1, after the text, so they are painted on top of it.
        for (int i = 1; i < decors.length; i++) {
            if (decors[i] != null) {
                decors[i].draw(canvas, anchor(i));
            }
        }
    }

    /** Draws the block scaled to fit rect, keeping its proportions, centred in rect. */
    public void drawInRect(Canvas canvas, Rect rect) {
        int w = getWidth();
        int h = getHeight();
        // A zero-sized block or an empty target draws nothing, which also avoids dividing by zero.
        if (w == 0 || h == 0 || rect.isEmpty()) {
            return;
        }
        // The smaller ratio keeps the proportions: a 200x100 block in a 100x100 rect scales by 0.5
        // and is centred with 25 px above and below.
        float scale = Math.min(rect.width() / (float) w, rect.height() / (float) h);
        // save and restore keep this translate and scale from affecting the caller's later
        // drawing.
        canvas.save();
        canvas.translate(rect.left + (rect.width() - w * scale) / 2, rect.top + (rect.height() - h * scale) / 2);
        canvas.scale(scale, scale);
        draw(canvas);
        canvas.restore();
    }

    private void drawLine(Canvas canvas, String line, float x, float baseline) {
        // Without letter spacing the line is drawn in one call, which keeps the font's own spacing
        // between letters.
        if (textSpaceOffset == 0) {
            canvas.drawText(line, x, baseline, paint);
            return;
        }
        // With spacing, each char is drawn alone and the pen moves on by that char's width plus
        // the offset.
        for (int i = 0; i < line.length(); i++) {
            String c = line.substring(i, i + 1);
            canvas.drawText(c, x, baseline, paint);
            x += paint.measureText(c) + textSpaceOffset;
        }
    }

    private void drawUnderline(Canvas canvas, float x, float y, float width) {
        if (underlinesStyle == UNDERLINES_STYLE.NONE || width == 0) {
            return;
        }
        // Thickness is a twentieth of the text size but at least 1 px, so 3 px for 60 px text.
        float stroke = Math.max(1, textSize / 20);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        if (underlinesStyle == UNDERLINES_STYLE.DASHED) {
            // Dashes are three strokes long, with gaps two strokes long.
            paint.setPathEffect(new DashPathEffect(new float[]{stroke * 3, stroke * 2}, 0));
        }
        canvas.drawLine(x, y, x + width, y, paint);
        if (underlinesStyle == UNDERLINES_STYLE.DOUBLE) {
            // The second line sits two stroke widths below the first.
            canvas.drawLine(x, y + stroke * 2, x + width, y + stroke * 2, paint);
        }
        // Clearing the effect and the style keeps the next line's fill from being dashed or
        // stroked.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawBubble(Canvas canvas) {
        if (bubbleStyle <= 0) {
            return;
        }
        // The bubble uses 80% of the padding, so it stays inside the block's padding, for example
        // 16 px for 80 px text.
        float pad = padding() * 0.8f;
        RectF r = new RectF(textRect.left - pad, textRect.top - pad, textRect.right + pad, textRect.bottom + pad);
        Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setColor(contrastColor());
        // The contrast colour is fully opaque, so bgAlpha alone sets the bubble's alpha.
        bubblePaint.setAlpha(bgAlpha);
        if (bubbleStyle == 1) {
            canvas.drawRect(r, bubblePaint);
        } else if (bubbleStyle == 2) {
            // Half the shorter side as the radius gives round ends: a 200x60 bubble has 30 px
            // corners.
            float radius = Math.min(r.width(), r.height()) / 2;
            canvas.drawRoundRect(r, radius, radius, bubblePaint);
        } else {
            // Style 3 and any larger value draw an oval.
            canvas.drawOval(r, bubblePaint);
        }
    }
}
