/*
 * Runnable that samples RuleView's scroll x every 50 ms, keeping the last sample in RuleView's
 * lastScrollX. Once two samples match, it scrolls to a position rebuilt from the formatted unit
 * count.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.util.Log;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

// Waits until scrolling stops, then snaps the scroll position to the nearest unit.
class ScrollSettleTask implements Runnable {
    final RuleView ruleView;
    ScrollSettleTask(RuleView ruleView) {
        this.ruleView = ruleView;
    }

    @Override
    public void run() {
        Log.i("RuleView", "" + ruleView.scrollView.getScrollX());
        // If the view moved since the last sample, record the new x and re-post this task 50 ms
        // later instead of snapping mid-scroll.
        if (ruleView.lastScrollX != ruleView.scrollView.getScrollX()) {
            ruleView.lastScrollX = ruleView.scrollView.getScrollX();
            ruleView.handler.postDelayed(this, 50L);
            return;
        }
        int targetX;
        try {
            double units;
            // Units are scrollX / (unitSpacing * unitScale), rounded by decimalFormat's pattern.
            // For example, 235 / (10 * 2) = 11.75, and a format keeping no decimals gives 12 and a
            // target of 240.
            units = Double.parseDouble(ruleView.decimalFormat.format((float) ruleView.scrollView.getScrollX() / (ruleView.unitSpacing * ruleView.unitScale)));
            targetX = (int) (units * (double) ruleView.unitSpacing * (double) ruleView.unitScale);
            DisplayUtil.getScreenWidth(ruleView.getContext());
            ruleView.scrollView.smoothScrollTo(targetX, 0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Drops any queued copies of this task so it does not run again after snapping.
        ruleView.handler.removeCallbacks(this);
    }
}
