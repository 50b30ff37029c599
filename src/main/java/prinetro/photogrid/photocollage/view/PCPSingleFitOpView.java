/*
 * Panel with two tabs, fit and scale, that hosts either a PCPFitView or a ScaleView editor inside
 * a container frame and reports the user's choice through FitOpCallback. show() and the tab clicks
 * share one path: reset the editors, add the chosen editor's view to the container, then clear and
 * re-mark the tab row. The fit state, scale and aspect flag given to the constructor seed the
 * editors, and the constructor opens the fit tab right away. Switching tabs discards an unapplied
 * scale, while confirming applies it.
 */
package prinetro.photogrid.photocollage.view;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.collage.view.mainOp.ScaleView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PCPSingleFitOpView extends ConstraintLayout implements View.OnClickListener {

    @Retention(RetentionPolicy.SOURCE)
    @interface TabMode {
    }

    /**
     * Current tab, TAB_FIT (0) or TAB_SCALE (1); clicks compare against it to ignore taps on the
     * tab that is already open.
     */
    public int tabMode = TAB_FIT;
    private Context context;

    PCPFitView fitView;
    private ScaleView scaleView;

    private PCPFitView.FitState fitState;

    /**
     * Scale of the current image; the scale editor starts at its reciprocal.
     */
    float scale;
    private boolean fitShown = false;
    private boolean scaleShown = false;
    private boolean keepAspect = true;
    private View rootView;
    private FrameLayout container;
    private View tabLayout;
    private View cropTabView;
    private View fitTabView;
    private View scaleTabView;
    /**
     * May stay null; every call site in this class checks it before use.
     */
    FitOpCallback listener;

    /**
     * The fields are assigned before initViews because initViews immediately builds the fit editor
     * from fitState and keepAspect.
     */
    public PCPSingleFitOpView(Context _c, PCPFitView.FitState fs, float s, boolean ka) {
        super(_c);
        this.context = _c;
        keepAspect = ka;
        this.fitState = fs;
        this.scale = s;
        initViews(_c);
    }

    /**
     * Marks the fit editor as shown and hides any editor already open, then reuses or creates the
     * PCPFitView and adds its freshly created view to the container.
     */
    private void showFitView(Context _c) {

        fitShown = true;
        resetEditors();

        if (fitView == null) {
            fitView = new PCPFitView();

        }

        // The listener is replaced on every show, so a reused fitView always reports to this
        // panel.
        fitView.setListener(new SingleFitStateListener(this));
        if (container != null) {
            View view = fitView.createView(_c, fitState, container, keepAspect);
            if (view.getParent() != null) {
                Log.e("tag", "22:" + view.getParent().toString());
            }
            if (view != null) {
                container.addView(view);
            }
        }


    }

    /**
     * Installs a LayoutTransition on the container whose APPEARING animation slides the next added
     * view in horizontally. With toLeft the view starts one container width to the right and moves
     * left into place; otherwise it comes in from the left. Nothing happens before the container
     * exists, and a width of 0 before layout gives no visible slide.
     */
    private void setSlideAnimation(boolean toLeft) {
        if (container == null) {
            return;
        }
        LayoutTransition mLayoutTransition = new LayoutTransition();
        Animator animIn = null;
        if (toLeft) {
            animIn = ObjectAnimator.ofFloat(null, "translationX", container.getWidth(), 0);
        } else {
            animIn = ObjectAnimator.ofFloat(null, "translationX", -container.getWidth(), 0);
        }
        mLayoutTransition.setAnimator(LayoutTransition.APPEARING, animIn);
        container.setLayoutTransition(mLayoutTransition);
    }


    /**
     * Mirrors showFitView for the scale editor; the ScaleView is created once and then reused.
     */
    private void showScaleView(Context _c) {
        scaleShown = true;
        resetEditors();

        if (scaleView == null) {
            scaleView = new ScaleView(new SingleFitScaleListener(this));

        }

        if (container != null) {
            View view = scaleView.createView(_c, container);
            // Unless the fit state is ORIGINAL, the editor starts at 1/scale; for example, a scale
            // of 0.8 shows as 1.25.
            if(fitState!= PCPFitView.FitState.ORIGINAL){
                scaleView.setScale(1f/scale);
            }
            if (view != null) {
                container.addView(view);
            }
        }


    }

    /**
     * Inflates the layout with attachToRoot true, so rootView is this panel; a null context leaves
     * every view null.
     */
    private void initViews(Context _c) {
        if (_c != null) {
            LayoutInflater vi = LayoutInflater.from(_c);
            rootView = vi.inflate(R.layout.c1, this,true);
            container = rootView.findViewById(R.id.rz);
            rootView.findViewById(R.id.pi).setOnClickListener(this);
            rootView.findViewById(R.id.pp).setOnClickListener(this);
            rootView.findViewById(R.id.rw).setOnClickListener(this);
            rootView.findViewById(R.id.s0).setOnClickListener(this);

            tabLayout = rootView.findViewById(R.id.pj);
            cropTabView = rootView.findViewById(R.id.uc);
            fitTabView = rootView.findViewById(R.id.zu);
            scaleTabView = rootView.findViewById(R.id.ud);
            // Opens the fit tab as the initial state.
            show(_c, container, TAB_FIT);
        }

    }

    /**
     * Confirm path: if the scale editor is open, it is hidden and its scale applied; otherwise the
     * panel is detached from its parent and both shown flags are cleared.
     */
    private void hideScaleView() {
        if (scaleView != null && scaleView.isShowing()) {
            scaleView.hide();
            scaleView.applyScale();
        } else {
            if (rootView != null) {
                if (rootView.getParent() != null) {
                    ((ViewGroup) rootView.getParent()).removeView(rootView);
                }
            }
            fitShown = false;
            scaleShown = false;
        }
    }

    /**
     * Hides both editors; an open scale editor is rolled back with restoreScale, so leaving the
     * scale tab without confirming discards the change.
     */
    private void resetEditors() {
        if (fitView != null) {
            fitView.hide();
        }

        if (scaleView != null && scaleView.isShowing()) {
            scaleView.hide();
            scaleView.restoreScale();
        }
    }

    private static final int TAB_FIT = 0;
    private static final int TAB_SCALE = 1;

    /**
     * Clears tab visibility and selection so that setTabState can then mark exactly one tab.
     */
    private void hideTabs() {

        if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }

        if (cropTabView != null) {
            cropTabView.setVisibility(View.GONE);
        }
        if (fitTabView != null) {
            fitTabView.setSelected(false);
        }
        if (scaleTabView != null) {
            scaleTabView.setSelected(false);
        }
    }

    /**
     * The fit case shows the tab row and selects the fit tab; the scale case shows the crop tab
     * view and selects the scale tab. Any other value changes nothing.
     */
    private void setTabState(int m) {
        switch (m) {
            case TAB_FIT:
                if (tabLayout != null) {
                    tabLayout.setVisibility(View.VISIBLE);
                }
                if (fitTabView != null) {
                    fitTabView.setSelected(true);
                }
                break;
            case TAB_SCALE:
                if (cropTabView != null) {
                    cropTabView.setVisibility(View.VISIBLE);
                }
                if (scaleTabView != null) {
                    scaleTabView.setSelected(true);
                }
                break;
        }
    }

    /**
     * Switches to the given tab and returns the panel, after detaching it from any current parent
     * so the caller can add it elsewhere; adding a view that already has a parent throws.
     */
    public View show(Context _c, ViewGroup _r, int fitMode) {
        tabMode = fitMode;
        if(rootView==null){
            initViews(_c);
        }
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        switch (fitMode) {
            case TAB_FIT:
                showFitView(_c);
                break;
            case TAB_SCALE:
                showScaleView(_c);
                break;
        }
        hideTabs();
        setTabState(fitMode);
        return rootView;
    }

    /**
     * Returns null until a fit editor exists.
     */
    public PCPFitView.FitState getCurrentFitState() {
        if (fitView != null) {
            return fitView.getFitState();
        }
        return null;
    }


    /**
     * The fit and scale tab buttons act only when the other tab is open; confirm and cancel
     * forward to the listener.
     */
    @Override
    public void onClick(View v) {
        int _id = v.getId();
        switch (_id) {
            case R.id.pi:
                if (container != null) {
                    if (tabMode != TAB_FIT) {
                        tabMode = TAB_FIT;
                        // Going back to the fit tab always slides the editor in from the left.
                        setSlideAnimation(false);
                        showFitView(container.getContext());
                        hideTabs();
                        setTabState(TAB_FIT);
                    }
                }
                break;
            case R.id.pp:
                if (container != null) {
                    if (tabMode != TAB_SCALE) {
                        // Decided before tabMode changes: from TAB_FIT (0), 1 > 0 is true, so the
                        // scale editor slides in from the right.
                        setSlideAnimation(TAB_SCALE > tabMode);
                        tabMode = TAB_SCALE;
                        showScaleView(container.getContext());
                        hideTabs();
                        setTabState(TAB_SCALE);
                    }
                }
                break;
            case R.id.rw:
                // Applies a pending scale before notifying, or detaches the panel if no scale
                // editor is open.
                hideScaleView();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.s0:
                // Cancel only clears the shown flags; by itself it hides no editor and restores no
                // scale.
                fitShown = false;
                scaleShown = false;
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
    }

    public void setOnSingleFitLayoutViewListener(FitOpCallback l) {
        listener = l;
    }

    /**
     * Only onConfirm and onCancel are called from this class's own code.
     */
    public interface FitOpCallback {
        void onConfirm();

        void onFitStateSelected(PCPFitView.FitState s);

        void onFitScaleChanged(float f);

        void onCancel();

        void onZoomProgressChanged(int f);
    }
}
