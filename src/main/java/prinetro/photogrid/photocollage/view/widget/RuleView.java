/*
 * Builds a horizontal ruler: a HorizontalScrollView inside this frame holds one Ticks child that
 * draws the ruler, so the scroll offset in pixels stands for a unit count times unitSpacing times
 * unitScale. Ticks and setValue read the same unitSpacing, unitScale and unitCount, so the drawn
 * ticks and the scroll targets stay in step. Lifting a finger posts a ScrollSettleTask, and
 * setValue posts a SmoothScrollTask, both through the same handler.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import java.text.DecimalFormat;

/**
 * A ruler scrolled sideways: a tick every unit, a long one every tenth; let go, it settles on the
 * nearest unit.
 */
public class RuleView extends FrameLayout {
    /**
     * The only child of this frame; its scroll offset is the ruler's value in pixels.
     */
    final HorizontalScrollView scrollView;
    final Handler handler = new Handler();
    final DecimalFormat decimalFormat = new DecimalFormat("0");
    int lastScrollX = -1;
    float unitSpacing;
    float unitScale = 1f;
    private final int unitCount;

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ten density-independent pixels, so on a density-2 screen one unit is 20 px.
        unitSpacing = 10f * getResources().getDisplayMetrics().density;
        unitCount = 100;
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(new Ticks(context));
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls and flings
        // by itself.
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    lastScrollX = -1;
                    // The settle task runs 50 ms after release, not at once, and lastScrollX is
                    // reset just before it is posted.
                    handler.postDelayed(new ScrollSettleTask(RuleView.this), 50L);
                }
                return false;
            }
        });
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Scrolls to the given unit. */
    public void setValue(int unit) {
        // With 20 px per unit and scale 1, unit 25 scrolls to x = 500; posting runs it after the
        // work already queued on the handler.
        handler.post(new SmoothScrollTask(this, (int) (unit * unitSpacing * unitScale)));
    }

    private class Ticks extends View {
        private final Paint paint = new Paint();

        Ticks(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The ruler is drawn from half the frame's width, so the extra width lets tick 0 sit
            // at the centre at scroll 0 and tick 100 at the end: 100 × 20 + 1080 = 3080 wide, max
            // scroll 2000, tick 100 at 540 + 2000.
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // The scroll view hands on its own width, as the ruler has none before its first layout.
            setMeasuredDimension((int) (unitCount * unitSpacing * unitScale) + MeasureSpec.getSize(widthMeasureSpec), height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float start = RuleView.this.getWidth() / 2f;
            // The loop includes unitCount, so there are 101 ticks, and every tenth reaches 0.6 of
            // the height.
            for (int i = 0; i <= unitCount; i++) {
                float x = start + i * unitSpacing * unitScale;
                canvas.drawLine(x, 0, x, getHeight() * (i % 10 == 0 ? 0.6f : 0.3f), paint);
            }
        }
    }
}
