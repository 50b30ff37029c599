/*
 * Draws a crop frame: a one-pixel stroked rectangle, rule-of-thirds lines, a corner image at each
 * corner and, when enabled, a handle at the middle of each edge. setBounds widens the given
 * rectangle by half a corner image on every side, and draw subtracts the same half again. The
 * frame therefore lies on the caller's rectangle, while the corner images sit centered on its
 * corners inside the drawable's bounds.
 */
package prinetro.photogrid.photocollage.view.widget.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import prinetro.photogird.photocollage.R;

public class CropGridDrawable extends Drawable {
	private Drawable verticalHandle;
	private Drawable horizontalHandle;
	private Drawable cornerDrawable;
	private boolean showMidHandles = false;
	private Context context;
	private Paint paint = new Paint();

	public CropGridDrawable(Context context) {
		paint.setARGB(200, 50, 50, 50);
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		// This replaces the ARGB value set above, so lines are drawn opaque white.
		paint.setColor(0xffffffff);
		this.context = context;
		this.loadHandleDrawables();
	}

	private void loadHandleDrawables() {
		// The images are loaded once here. Their intrinsic sizes drive both the bounds padding and
		// every drawing position.
		cornerDrawable = context.getResources().getDrawable(R.drawable.u8);
		horizontalHandle = context.getResources().getDrawable(R.drawable.u7);
		verticalHandle = context.getResources().getDrawable(R.drawable.u9);
	}

	public int getCornerHeight() {
		return cornerDrawable.getIntrinsicHeight();
	}

	public int getCornerWidth() {
		return cornerDrawable.getIntrinsicWidth();
	}

	public int getHorizontalHandleHeight() {
		return (int) horizontalHandle.getIntrinsicHeight();
	}

	public int getHorizontalHandleWidth() {
		return (int) horizontalHandle.getIntrinsicWidth();
	}

	@Override
	public void draw(Canvas canvas) {

		int left = this.getBounds().left;
		int top = this.getBounds().top;
		int right = this.getBounds().right;
		int bottom = this.getBounds().bottom;
        
		// This undoes the padding added in setBounds. Caller bounds 100,100,400,300 with a 40 by
		// 40 corner are stored as 80,80,420,320, and come back here as origin 100,100 and opposite
		// corner 400,300.
		int originX=left + cornerDrawable.getIntrinsicWidth() / 2;
		int originY = top + cornerDrawable.getIntrinsicHeight() / 2;
		int otherX=right - cornerDrawable.getIntrinsicWidth() / 2;
		int otherY = bottom - cornerDrawable.getIntrinsicHeight() / 2;
		int width =otherX-originX;
		int height = otherY-originY;
		
		canvas.drawRect(new Rect(
				originX,
				originY,
				otherX,
				otherY
				), paint);

		// rule-of-thirds grid lines
		canvas.drawLine((float) (originX + width / 3),
				 originY, (float) (originX + width / 3),
				(float) (otherY), paint);
		// Multiplying before dividing keeps this line at two thirds. Width 300 gives lines at x
		// 200 and 300; height 200 gives y 166 and 233 after integer truncation.
		canvas.drawLine((float) (originX + width * 2 / 3),
				(float)  originY, (float) (originX + width * 2 / 3),
				(float) (otherY), paint);
		canvas.drawLine((float) (originX), (float) (originY + height / 3),
							otherX, (float) (originY + height / 3),
																paint);
		canvas.drawLine((float) (originX), (float) (originY + height * 2 / 3),
							otherX, (float) (originY + height * 2 / 3),
																paint);

		// top-left corner
		cornerDrawable.setBounds(left, top,
				left + cornerDrawable.getIntrinsicWidth(),
				top + cornerDrawable.getIntrinsicHeight());
		// One corner drawable is moved and drawn four times, so each draw uses only the bounds set
		// just before it.
		cornerDrawable.draw(canvas);

		// top-right corner
		cornerDrawable.setBounds(right - cornerDrawable.getIntrinsicWidth(),
				top, right,
				top + cornerDrawable.getIntrinsicHeight());
		cornerDrawable.draw(canvas);

		// bottom-left corner
		cornerDrawable.setBounds(left,
				bottom - cornerDrawable.getIntrinsicHeight(),
				left + cornerDrawable.getIntrinsicWidth(), bottom);
		cornerDrawable.draw(canvas);

		// bottom-right corner
		cornerDrawable.setBounds(right - cornerDrawable.getIntrinsicWidth(),
				bottom - cornerDrawable.getIntrinsicHeight(), right, bottom);
		cornerDrawable.draw(canvas);

		if (showMidHandles) {
			// Top-edge handle
			int horizontalXCentre = (originX + otherX) / 2;
			int verticalYCentre = (originY + otherY) / 2;
			// Half-extents are a third of the intrinsic size. A 60 by 30 handle image is drawn 40
			// by 20, centered on the edge midpoint.
			int horizontalWidth=getHorizontalHandleWidth() / 3;
			int horizontalHeight=getHorizontalHandleHeight() / 3;
			horizontalHandle.setBounds(horizontalXCentre - horizontalWidth, originY-horizontalHeight, horizontalXCentre + horizontalWidth,originY+horizontalHeight);
			horizontalHandle.draw(canvas);

			// Bottom-edge handle
			horizontalHandle.setBounds(horizontalXCentre - horizontalWidth, otherY-horizontalHeight, horizontalXCentre + horizontalWidth,otherY+horizontalHeight);
			horizontalHandle.draw(canvas);

			// Left-edge handle
			verticalHandle.setBounds(originX-horizontalHeight, verticalYCentre - horizontalWidth, originX+horizontalHeight,
					verticalYCentre + horizontalWidth);
            // The vertical handle uses the horizontal handle's half-extents swapped, giving a tall
            // shape of the same size; its own intrinsic size is not read.
            verticalHandle.draw(canvas);
			// Right-edge handle
			verticalHandle.setBounds(otherX-horizontalHeight, verticalYCentre - horizontalWidth, otherX+horizontalHeight,
					verticalYCentre + horizontalWidth);
			verticalHandle.draw(canvas);
		}

	}

	public boolean isShowMidHandles() {
		return showMidHandles;
	}
	/**
	 * The change shows only on the next draw, because nothing here requests a redraw.
	 */
	public void setShowMidHandles(boolean showMidHandles) {
		this.showMidHandles = showMidHandles;
	}
	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public void setBounds(Rect bounds) {
		// Padding by half a corner on each side lets the corner images center on the requested
		// corners. draw relies on this padding and removes it again.
		super.setBounds(new Rect(bounds.left - this.getCornerWidth() / 2,
				bounds.top - this.getCornerHeight() / 2, bounds.right
						+ this.getCornerWidth() / 2, bounds.bottom
						+ this.getCornerHeight() / 2));
	}

}
