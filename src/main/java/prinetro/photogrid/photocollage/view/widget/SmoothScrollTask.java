/*
 * Runnable that smooth-scrolls RuleView's scroll view to the x offset fixed at construction, with
 * y always 0.
 */
package prinetro.photogrid.photocollage.view.widget;

class SmoothScrollTask implements Runnable {
    final RuleView ruleView;
    final int position;

    SmoothScrollTask(RuleView ruleView, int position) {
        this.ruleView = ruleView;
        this.position = position;
    }

    @Override
    public void run() {
        ruleView.scrollView.smoothScrollTo(this.position, 0);
    }
}
