/*
 * Draws a row of page-indicator dots near the bottom of the view, with the selected dot red and
 * the others grey.
 */
package prinetro.photogrid.photocollage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class PointView extends View {

    /**
     * Set from outside; onMeasure reports exactly these sizes, and setPoint centres the row using
     * width.
     */
    int width;
    int height;
    int selectedIndex;
    Paint paint;
    int count;
    int radius;
    int spacing;
    int startX;

    public PointView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for(int i =0;i<count;i++){
            if(i==selectedIndex) {
                paint.setColor(Color.RED);
            } else{
                paint.setColor(Color.GRAY);
            }
            // Dots sit spacing pixels apart at 90 percent of the height; a selectedIndex outside
            // 0..count-1 leaves every dot grey.
            canvas.drawCircle(startX+spacing*i,height*0.9f,radius,paint);
        }
    }
    public void setPoint(int imageIndex, int total) {
        selectedIndex = imageIndex;
        count = total;
        // Centres the row. For width 300, spacing 10, radius 5 and total 3: (300 - 20) / 2 =
        // 140. width must be set before this call.
        startX = (width - spacing*(total-1))/2;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(width,height);

    }
}
