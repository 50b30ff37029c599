/*
 * A LinearLayout that shows five labelled preview thumbnails (original, full, fit, left and
 * right), each loaded from a drawable, with every title in one shared colour. The alternate flag
 * picks which drawable and title pair fill the left and right slots. setInitImageBitmap is the
 * only method that fills the Bitmap fields and the views. It needs context and every ImageView and
 * TextView field assigned first, or its first dereference throws a NullPointerException.
 * getCurrentFitState exposes fitState, and a SquareFitListener can be registered, though that
 * interface declares no callbacks.
 */
package prinetro.photogrid.photocollage.square.fit;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;
import prinetro.photogrid.photocollage.callback.FitViewCallback;

public class SquareFitLayoutView extends LinearLayout implements FitViewCallback
{

    /**
     * Each Bitmap field keeps a reference to the image shown in the matching ImageView, so the
     * decoded bitmap stays reachable alongside its view.
     */
    private Bitmap originalBitmap;
    private Bitmap fullBitmap;
    private Bitmap fitBitmap;
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    private FitState fitState;
    private boolean alternate;
    private ImageView originalImage;
    private ImageView fullImage;
    private ImageView fitImage;
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView originalTitle;
    private TextView fullTitle;
    private TextView fitTitle;
    private TextView leftTitle;
    private TextView rightTitle;
    private Context context;
    private SquareFitListener listener;

    public FitState getCurrentFitState()
    {
        return fitState;
    }

    public void setInitImageBitmap()
    {
        // Loads, shows and labels the original, full and fit slots in that order, handing each
        // bitmap to its ImageView straight after decoding.
        originalBitmap = BitmapLoader3.loadBitmap(context.getResources(), R.drawable.t5);
        originalImage.setImageBitmap(originalBitmap);
        originalTitle.setText(R.string.ii);
        fullBitmap = BitmapLoader3.loadBitmap(context.getResources(), R.drawable.t3);
        fullImage.setImageBitmap(fullBitmap);
        this.fullTitle.setText(R.string.ig);
        fitBitmap = BitmapLoader3.loadBitmap(context.getResources(), R.drawable.t2);
        fitImage.setImageBitmap(fitBitmap);
        this.fitTitle.setText(2131558766);
        // With alternate true the left slot gets t4 and title ih; with it false it gets t7 and ik.
        // The right slot below follows the same flag (t6/ij versus t1/ie), so both sides always
        // switch together.
        if (alternate)
        {
            leftBitmap = BitmapLoader3.loadBitmap(context.getResources(), R.drawable.t4);
            this.leftTitle.setText(R.string.ih);
        }
        else
        {
            leftBitmap = BitmapLoader3.loadBitmap(context.getResources(), R.drawable.t7);
            this.leftTitle.setText(R.string.ik);
        }
        leftImage.setImageBitmap(leftBitmap);
        if (alternate)
        {
            rightBitmap = BitmapLoader3.loadBitmap(context.getResources(), R.drawable.t6);
            this.rightTitle.setText(R.string.ij);
        }
        else
        {
            rightBitmap = BitmapLoader3.loadBitmap(context.getResources(), R.drawable.t1);
            this.rightTitle.setText(R.string.ie);
        }
        rightImage.setImageBitmap(rightBitmap);
        // All five titles get the same colour, looked up again for each title.
        originalTitle.setTextColor(context.getResources().getColor(R.color.mj));
        this.fullTitle.setTextColor(context.getResources().getColor(R.color.mj));
        this.fitTitle.setTextColor(context.getResources().getColor(R.color.mj));
        this.leftTitle.setTextColor(context.getResources().getColor(R.color.mj));
        this.rightTitle.setTextColor(context.getResources().getColor(R.color.mj));
    }


    /**
     * One value per preview slot.
     */
    public enum FitState
    {
        ORIGINAL, FULL, FIT, LEFT, RIGHT
    }

    public interface SquareFitListener
    {

    }

    /**
     * Stores the listener for later use; passing null clears it.
     */
    public void setOnSquareFitLayoutViewListener(SquareFitListener listener)
    {
        this.listener = listener;
    }

    /**
     * Only calls the superclass constructor, leaving context and every view field null.
     */
    protected SquareFitLayoutView(Context context)
    {
        super(context);
    }
}
