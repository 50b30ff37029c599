/*
 * Panel for adjusting a blurred background. It inflates layout ij and sends container taps,
 * preview taps and seek bar changes to small listener classes, which report through
 * blurStyleListener. The owner sets the preview bitmap, the seek bar position and whether the
 * add-image view shows. Those listener classes read seekBar, blurStyleListener and blurProgress
 * directly, which is why these fields are package-private.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.common.edit.BgEditable;
import prinetro.photogrid.photocollage.view.widget.NoRecycleImageView;

public class ViewBgImageBlur extends RelativeLayout implements BgEditable{
  private Context context;

    private FrameLayout container;

    /**
     * BlurSeekBarListener reads the progress as a ratio out of 100; for example, 35 becomes 0.35.
     * While dragging it reports only a ratio of 0, and it reports any other value when the touch
     * is released.
     */
    SeekBar seekBar;

    private NoRecycleImageView blurImage;

    private View addImageView;

    OnBlurStyleListener blurStyleListener;

    /**
     * Set to the seek bar's progress each time a drag ends; starts at 20.
     */
    int blurProgress = 20;

    public ViewBgImageBlur(Context context)
    {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ij, this, true);

        container = (FrameLayout)findViewById(R.id.rb);
        container.setOnClickListener(new BlurFrameClickListener(this));

        seekBar = (SeekBar) findViewById(R.id.bu);
        seekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));

        blurImage = (NoRecycleImageView) findViewById(R.id.kt);
        blurImage.setOnClickListener(new BlurImageClickListener(this));

        addImageView = findViewById(R.id.kn);
    }

    public void setBlurImage(Bitmap bitmap)
    {
        blurImage.setImageBitmap(bitmap);
    }

    /**
     * When the progress changes to 0, the seek bar's change callback makes BlurSeekBarListener
     * report a ratio of 0 at once; other values set here are not reported.
     */
    public void setBlurSeekBarRatio(int value)
    {
        seekBar.setProgress(value);
    }

    public void setImgAddVisible(boolean visible)
    {
        if (visible)
        {
            addImageView.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE keeps the view's layout space, so the panel does not shift when the hint
            // hides.
            addImageView.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnFreedomBlurStyleListener(OnBlurStyleListener commonClickListener)
    {
        this.blurStyleListener = commonClickListener;
    }

    public interface OnBlurStyleListener
    {
        void onBlurChanged(float ratio);
        void onContainerClick();
        void onImageClick();

    }

    public void release(){
     
    }
}
