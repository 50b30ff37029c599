/*
 * A tip overlay that decides at inflation whether to appear. It reads an id and an optional image
 * from XML attributes and looks up a stored marker for that id through PrefsHelper. If nothing is
 * stored, the tip is shown with the id as its text, its image sized as a square, and a close
 * button wired to TipsCloseClickListener.
 */
package prinetro.photogrid.photocollage.square;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;
import prinetro.photogrid.photocollage.model.StickerCache;
import prinetro.photogrid.photocollage.callback.ViewCallback;

public class TipsViewaSD extends FrameLayout implements StickerCache, ViewCallback {

    /**
     * Package-visible, like tipsId, so TipsCloseClickListener can write the preference for this
     * tip.
     */
    Context context;
    String tipsId;


    /**
     * Consumes every key while focused. Back only hides the tip without storing the marker, so it
     * appears again on the next inflation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setVisibility(View.GONE);
                break;
        }
        return true;
    }

    public TipsViewaSD(Context context) {
        super(context);
        init(context, null);
    }

    public TipsViewaSD(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TipsViewaSD(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // With attachToRoot true, inflate returns this view itself, so the focus calls below act
        // on the tip.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.je, this, true);
        // Views built in code without attributes stop here, with no id, no close handler and
        // visibility left as it was.
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, prinetro.photogird.photocollage.R.styleable.TipsViewaSD);
        tipsId = a.getString(1);
        // a stored value means the tips were already closed once
        String status = PrefsHelper.getValue(this.context, "libui_tips_window_show_manager", tipsId);
        if (status == null || status.equals("")) {
            setVisibility(View.VISIBLE);
            if (tipsId != null) {
                ((TextView) findViewById(R.id.a0d)).setText(tipsId);
            }
            Drawable drawable = a.getDrawable(0);

            if (drawable != null) {
                ImageView tipsImageView = (ImageView) findViewById(R.id.la);
                // If the screen is 1080 px wide and dip2px returns 180 for 60dp, the image becomes
                // 900 by 900.
                int imageWidth = DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 60.0F);
                tipsImageView.getLayoutParams().height = imageWidth;
                tipsImageView.getLayoutParams().width = imageWidth;
                tipsImageView.setImageDrawable(drawable);
            }

            findViewById(R.id.a1z).setOnClickListener(new TipsCloseClickListener(this));
            // Taking focus lets onKeyDown receive the back key.
            view.setFocusableInTouchMode(true);
            view.requestFocusFromTouch();
        } else {
            setVisibility(View.GONE);
        }
        a.recycle();
    }


}
