/*
 * Text view that paints a solid color band behind its text, spanning the full width. setColor
 * changes the band's color and triggers a redraw.
 */
package prinetro.photogrid.photocollage.activity.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class PCPColorTextView extends AppCompatTextView {

	private int color = Color.RED;

	private Paint colorPaint = new Paint();

	public PCPColorTextView(Context context) {
		super(context);
	}

	public PCPColorTextView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public PCPColorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		colorPaint.setColor(color);
		// The band runs from 7/12 to 5/6 of the height. For a 120 px tall view, that is y=70 to
		// y=100.
		Rect rect = new Rect(0, getHeight() * 7 / 12, getWidth(), getHeight() * 5 / 6);
		canvas.drawRect(rect, colorPaint);
		// The band is drawn before super.onDraw, so the text is painted on top of it.
		super.onDraw(canvas);
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}
}
