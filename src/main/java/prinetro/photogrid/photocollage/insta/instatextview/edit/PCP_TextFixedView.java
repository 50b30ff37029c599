/*
 * An EditText that keeps its text in a BMTextDrawer and paints only through that drawer, so the
 * field looks as the finished text will. Typing reaches the drawer through a TextWatcher, and
 * setTextDrawer loads a drawer's text into the field. The colour, alpha, underline and spacing
 * setters pass their values to the drawer. onDraw shrinks the drawer's block to fit the padded
 * area, centres it, and draws a caret line at its right edge while the caret flag is on and the
 * field has focus.
 */
package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * The editor's text field. It takes the typed text into its text drawer and shows the text as
 * the drawer draws it, centred, with a caret after it while the caret flag is on.
 */
public class PCP_TextFixedView extends EditText {
    private BMTextDrawer textDrawer;
    private boolean showCaret = true;
    private final Paint caretPaint = new Paint();

    public PCP_TextFixedView(Context context) {
        super(context);
        init();
    }

    public PCP_TextFixedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Removing the background keeps the default EditText underline from showing under the
        // drawn text.
        setBackground(null);
        // The caret is 2 dp wide, for example 6 px at density 3.
        caretPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until a drawer is set, typed text stays only in the EditText.
                if (textDrawer != null) {
                    textDrawer.setText(s.toString());
                    invalidate();
                }
            }
        });
    }

    public BMTextDrawer getTextDrawer() {
        return textDrawer;
    }

    /** Takes the drawer's text into the field; null leaves the field empty. */
    public void setTextDrawer(BMTextDrawer textDrawer) {
        // The drawer is cleared first because setText below fires the TextWatcher; otherwise the
        // previous drawer would be overwritten with the new drawer's text.
        this.textDrawer = null;
        setText(textDrawer == null ? "" : textDrawer.getText());
        // The cursor goes to the end so that typing appends.
        setSelection(length());
        this.textDrawer = textDrawer;
        if (textDrawer != null) {
            textDrawer.setEditMode(true);
        }
        invalidate();
    }

    public boolean isShowCaret() {
        return showCaret;
    }

    public void setShowCaretFlag(boolean showCaret) {
        this.showCaret = showCaret;
        invalidate();
    }

    public void onShow() {
        setShowCaretFlag(true);
    }

    public void onHide() {
        setShowCaretFlag(false);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        if (textDrawer != null) {
            textDrawer.setTextColor(color);
            invalidate();
        }
    }

    public Paint.Align getTextAlign() {
        // Unlike the alpha getters, this and the setters below call the drawer without a null
        // check, so they require setTextDrawer with a drawer first.
        return textDrawer.getTextAlign();
    }

    public int getTextAlpha() {
        // With no drawer, both alphas report 255, fully opaque.
        return textDrawer == null ? 255 : textDrawer.getTextAlpha();
    }

    public int getBgAlpha() {
        return textDrawer == null ? 255 : textDrawer.getBgAlpha();
    }

    public void setBgAlpha(int alpha) {
        textDrawer.setBgAlpha(alpha);
        invalidate();
    }

    public boolean isShowSideTraces() {
        return textDrawer != null && textDrawer.isShowSideTraces();
    }

    public void setShowSideTraces(boolean show) {
        textDrawer.setShowSideTraces(show);
    }

    public BMTextDrawer.UNDERLINES_STYLE getTextUnderlinesStyle() {
        return textDrawer.getTextUnderlinesStyle();
    }

    public void setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE style) {
        textDrawer.setTextUnderlinesStyle(style);
        invalidate();
    }

    public void setTextSpaceOffset(int offset) {
        textDrawer.setTextSpaceOffset(offset);
    }

    public void setLineSpaceOffset(int offset) {
        textDrawer.setLineSpaceOffset(offset);
    }

    /** Draws the drawer's block at its own size, shrunk only where it would not fit. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (textDrawer == null) {
            return;
        }
        int width = textDrawer.getWidth();
        int height = textDrawer.getHeight();
        int roomW = getWidth() - getPaddingLeft() - getPaddingRight();
        int roomH = getHeight() - getPaddingTop() - getPaddingBottom();
        // A zero-sized block or no room leaves nothing to draw; the check also keeps the divisions
        // below off zero.
        if (width == 0 || height == 0 || roomW <= 0 || roomH <= 0) {
            return;
        }
        // The scale never exceeds 1. A 400x100 block in 300x200 of room gives min(1, min(0.75, 2))
        // = 0.75, so the block takes 300x75 and is offset (200 - 75) / 2 = 62.5 px down.
        float scale = Math.min(1f, Math.min(roomW / (float) width, roomH / (float) height));
        canvas.save();
        canvas.translate(getPaddingLeft() + (roomW - width * scale) / 2, getPaddingTop() + (roomH - height * scale) / 2);
        canvas.scale(scale, scale);
        textDrawer.draw(canvas);
        if (showCaret && isFocused()) {
            caretPaint.setColor(textDrawer.getTextColor());
            // The caret is drawn in the drawer's own coordinates at x = block width, so it scales
            // with the text and uses the text colour.
            canvas.drawLine(width, 0, width, height, caretPaint);
        }
        canvas.restore();
    }
}
