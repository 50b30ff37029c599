/*
 * Inflates a bar of five tappable views plus a blur preview and an add indicator. Each tappable
 * view gets its own CommonBarClickListener carrying an index from 0 to 4. Callers register an
 * OnCommonClickListener through setOnCommonClickedListener, and can swap the preview bitmap or
 * toggle the indicator. All child lookups happen in initView, which both constructors call, so the
 * setters rely on that inflation having run first.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.PCPBorderImageView;

public class CommonBarView extends RelativeLayout {

    public CommonBarView(Context context) {
        super(context);
        initView(context);
    }

    public CommonBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Receives the 0-based index bound to the tapped view, counted in order from firstView to
     * fifthView.
     */
    public interface OnCommonClickListener {
        public void onCommonClick(int index);
    }

    public OnCommonClickListener listener;

    /**
     * Inflating with attachToRoot true makes the layout's views children of this bar, which is why
     * findViewById on this view finds them straight after.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.f0, this, true);

        firstView = findViewById(R.id.nl);
        bindClickListener(firstView, 0);

        secondView = findViewById(R.id.nt);
        bindClickListener(secondView, 1);

        thirdView = findViewById(R.id.mq);
        bindClickListener(thirdView, 2);

        fourthView = findViewById(R.id.n2);
        bindClickListener(fourthView, 3);

        fifthView = findViewById(R.id.nw);
        bindClickListener(fifthView, 4);

        blurView = (PCPBorderImageView)findViewById(R.id.kt);
        imgAddView = findViewById(R.id.kn);
    }

    /**
     * Each view gets a new listener that holds this bar and its own position, so the five views
     * can be told apart by index.
     */
    private void bindClickListener(View view, int position) {
        view.setOnClickListener(new CommonBarClickListener(this, position));
    }

    private View firstView;
    private View secondView;
    private View thirdView;
    private View fourthView;
    private View fifthView;
    private PCPBorderImageView blurView;
    private View imgAddView;

    public void setBlurImage(Bitmap bm) {
        blurView.setImageBitmap(bm);
    }

    public void setImgAddVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the indicator's space, so hiding it does not shift the
        // rest of the bar.
        imgAddView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

    }

    public void setOnCommonClickedListener(OnCommonClickListener l) {
        listener = l;
    }
}
