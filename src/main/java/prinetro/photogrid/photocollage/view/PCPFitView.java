package prinetro.photogrid.photocollage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;

/**
 * The fit tab of the single-photo fit panel: the photo kept as it is, filling the canvas, fitted
 * inside it, or set against one edge or the other (left and right for an upright photo, top and
 * bottom for a wide one).
 */
public class PCPFitView {

    /** One value per choice, in the order the choices are shown. */
    public enum FitState {
        ORIGINAL, FULL, FIT, LEFT, RIGHT
    }

    /** Told each choice the user makes. */
    public interface FitStateListener {
        void onFitStateChanged(FitState state);
    }

    private ViewGroup view;
    private FitState fitState;
    private FitStateListener listener;

    /** Builds the choices for container (not added to it), with state marked. */
    public View createView(Context context, FitState state, ViewGroup container, boolean keepAspect) {
        fitState = state;
        view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.square_fit_view, container, false);
        int[] icons = keepAspect ? new int[]{R.drawable.t5, R.drawable.t3, R.drawable.t2, R.drawable.t4, R.drawable.t6}
                : new int[]{R.drawable.t5, R.drawable.t3, R.drawable.t2, R.drawable.t7, R.drawable.t1};
        int[] titles = keepAspect ? new int[]{R.string.ii, R.string.ig, R.string.square_fit, R.string.ih, R.string.ij}
                : new int[]{R.string.ii, R.string.ig, R.string.square_fit, R.string.ik, R.string.ie};
        for (int i = 0; i < icons.length; i++) {
            ViewGroup item = (ViewGroup) view.getChildAt(i);
            ((ImageView) item.getChildAt(0)).setImageResource(icons[i]);
            ((TextView) item.getChildAt(1)).setText(titles[i]);
            item.setOnClickListener(new ChoiceClickListener(FitState.values()[i]));
        }
        mark();
        return view;
    }

    private void mark() {
        for (int i = 0; i < view.getChildCount(); i++) {
            TextView title = (TextView) ((ViewGroup) view.getChildAt(i)).getChildAt(1);
            title.setTextColor(view.getResources().getColor(FitState.values()[i] == fitState ? R.color.mk : R.color.mj));
        }
    }

    public void hide() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public FitState getFitState() {
        return fitState;
    }

    public void setListener(FitStateListener listener) {
        this.listener = listener;
    }

    private class ChoiceClickListener implements View.OnClickListener {
        private final FitState state;

        ChoiceClickListener(FitState state) {
            this.state = state;
        }

        @Override
        public void onClick(View v) {
            fitState = state;
            mark();
            if (listener != null) {
                listener.onFitStateChanged(state);
            }
        }
    }
}
